/*
 * List adapter for report rows beside a pie chart. Each row shows a colour dot taken from the
 * theme's report colours by row index, the attr1 label, attr2 as a number and an optional attr3
 * line. The row at selectedItemIndex gets a highlight background. The colour fields are static, so
 * each new instance refills them and every instance shares the values set by the latest
 * constructor.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.customview.NumberAnimTextView;
import com.sp.baselibrary.entity.ReportCommonEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ListWithPieChartDataAdapter extends BaseBaseAdapter <ReportCommonEntity>{

    //饼图色组
    private static final ArrayList<Integer> colors = new ArrayList<>();

    //文字色
    private static int colorWhite, colorBlack, colorGray;

    /**
     * -1 means no row is selected, because getView only compares it with indexes of 0 and above.
     * The setter only stores the index, and the highlight changes the next time getView runs for
     * that row.
     */
    private int selectedItemIndex = -1;

    public ListWithPieChartDataAdapter(List<ReportCommonEntity> lstData,Activity acty){
        super(acty);
        this.lstData = lstData;

        // The static list is cleared before refilling; otherwise each new adapter would append
        // another copy of the theme colours.
        colors.clear();
        List<Integer> colorList = RuntimeParams.getThemeEntity().getReportColors();
        int size = colorList.size();
        for (int i = 0; i < size; i++) {
            colors.add(colorList.get(i));
        }
        colorWhite = acty.getResources().getColor(R.color.rtp_white);
        colorBlack = acty.getResources().getColor(R.color.font_list_data_text);
        colorGray = acty.getResources().getColor(R.color.gray_f0f0f0);

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // A new view is inflated only when no recycled one is given, and its child lookups are
        // cached in a ViewHolder stored as the tag.
        if (view == null) {
            view = acty.getLayoutInflater().inflate(R.layout.item_normal_list_data_with_pie_chart, null);
            viewHolder = new ViewHolder();
            viewHolder.circleIv = (CircleImageView) view.findViewById(R.id.circleIv);
            viewHolder.tvAttr1 = (TextView) view.findViewById(R.id.tvAttr1);

            viewHolder.tvAttr2 = (NumberAnimTextView) view.findViewById(R.id.tvAttr2);
            viewHolder.tvAttr2.setEnableAnim(false);

            viewHolder.tvAttr3 = (TextView) view.findViewById(R.id.tvAttr3);

            viewHolder.llRoot = (LinearLayout) view.findViewById(R.id.llRoot);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        ReportCommonEntity bean = lstData.get(i);

        // Colours cycle every ten rows: row 12 uses entry 2. The theme list therefore needs at
        // least as many entries as the smaller of ten and the row count.
        viewHolder.circleIv.setImageResource(colors.get(i % 10));
        viewHolder.tvAttr1.setText(bean.getAttr1());

        // Animation is off for this view, set when it was inflated, so the number is shown
        // directly.
        viewHolder.tvAttr2.setNumberString(bean.getAttr2());

        // Visibility is set in both branches, so a recycled row does not keep attr3 hidden or
        // shown from an earlier item.
        if (!TextUtils.isEmpty(bean.getAttr3())) {
            viewHolder.tvAttr3.setVisibility(View.VISIBLE);
            viewHolder.tvAttr3.setText(bean.getAttr3());
        } else {
            viewHolder.tvAttr3.setVisibility(View.GONE);
        }

        view.setBackgroundColor(Color.TRANSPARENT);

        //被选中的item效果
        if (selectedItemIndex == i) {
            viewHolder.llRoot.setBackgroundResource(R.drawable.shape_circle_gray_bg);
        } else {
            viewHolder.llRoot.setBackgroundResource(R.color.translate);
        }

        return view;
    }

    private void setTextColor(ViewHolder v, int color) {
        v.tvAttr1.setTextColor(color);
        v.tvAttr2.setTextColor(color);
        v.tvAttr3.setTextColor(color);
    }

    /**
     * Caches the child views of one row so getView skips findViewById on reuse.
     */
    class ViewHolder {
        CircleImageView circleIv;
        LinearLayout llRoot;
        TextView tvAttr1;
        NumberAnimTextView tvAttr2;
        TextView tvAttr3;
    }

    public int getSelectedItemIndex() {
        return selectedItemIndex;
    }

    public void setSelectedItemIndex(int selectedItemIndex) {
        this.selectedItemIndex = selectedItemIndex;
    }
}
