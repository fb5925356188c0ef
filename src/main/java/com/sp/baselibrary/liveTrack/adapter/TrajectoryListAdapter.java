/*
 * Binds location records into a RecyclerView with two row types: summary tag rows that show stay
 * time and address, and plain rows that show an upload time and address. Each tag row can also
 * carry a heading with the trajectory time and total mileage. The constructor registers one layout
 * per type. setTotalMileage stores the figure that is read at bind time. convert picks the branch
 * from each entity's getItemType, then styles tag rows from their dataType and isOnlyOne flags.
 */
package com.sp.baselibrary.liveTrack.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.liveTrack.entity.LocationTrackingEntity;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.tools.CommonTools;

import java.util.List;

public class TrajectoryListAdapter extends BaseMultiItemQuickAdapter<LocationTrackingEntity, BaseViewHolder> {

    /**
     * These codes must match what entities return from getItemType. An entity left at its default
     * of 1 binds as a plain trajectory row.
     */
    public final static int TYPE_TRAJECTORY_TAG = 0;
    public final static int TYPE_TRAJECTORY = 1;

    private String totalMileage = "0";

    private String trajectorytime;
    private Activity acty;


    public TrajectoryListAdapter(Activity acty, String trajectorytime, List<LocationTrackingEntity> data) {
        super(data);
        this.acty = acty;
        this.trajectorytime = trajectorytime;

        addItemType(TYPE_TRAJECTORY_TAG, R.layout.item_trajectory_tag);
        addItemType(TYPE_TRAJECTORY, R.layout.item_trajectory);

    }


    public void setTotalMileage(String totalMileage) {
        // Null or empty input falls back to "0", so the heading shows 0 rather than an empty
        // highlighted span.
        this.totalMileage = StringUtils.isEmpty(totalMileage) ? "0" : totalMileage;
    }


    @Override
    protected void convert(BaseViewHolder helper, LocationTrackingEntity item) {

        String address = item.getLocation();
        if (StringUtils.isEmpty(address))
            address = "未知位置";


        switch (item.getItemType()) {
            case TYPE_TRAJECTORY_TAG:

                int captionTypeTag = item.getDataType();
                boolean isOnlyOne = item.isOnlyOne();

                //设置总里程是否显示（只有最上面一个item需要显示）
                helper.setGone(R.id.layoutTotalMileage, false);

                //设置分割线
                helper.setGone(R.id.viewDividerLine, true);

                // Margin, padding, background and both visibility flags are reset to middle-row
                // values on every bind, before the branches below change them. RecyclerView reuses
                // holders, so without this a top row's margin or background would carry over into
                // a recycled middle row.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
                int topMargin = CommonTools.dip2px(acty, 16f);//顶部间隔
                int padding8 = CommonTools.dip2px(acty, 8f);

                layoutParams.topMargin = 0;
                LinearLayout layoutTag = helper.getView(R.id.layoutTag);
                layoutTag.setPadding(padding8, 0, padding8, 0);
                // The default background is a plain color resource. It is kept for dataType 1 and
                // for any dataType other than 0 or 2.
                Drawable background = acty.getDrawable(R.color.item_trajectory_bg_color);

                //第一层」最上层
                if (captionTypeTag == 0) {

                    layoutTag.setPadding(padding8, padding8, padding8, 0);
                    layoutParams.topMargin = topMargin;
                    background = acty.getDrawable(R.drawable.item_trajectory_bg1);

                    //设置总里程是否显示
                    helper.setGone(R.id.layoutTotalMileage, true);


                }
                //第二层」中间
                else if (captionTypeTag == 1) {

                }
                //第三层」底部
                else if (captionTypeTag == 2) {

                    layoutTag.setPadding(padding8, 0, padding8, padding8);
                    background = acty.getDrawable(R.drawable.item_trajectory_bg2);

                    helper.setGone(R.id.viewDividerLine, false);
                }


                //只有一个item时，使用单独的背景并显示总里程
                if (isOnlyOne) {

                    // This check runs after dataType, so it overrides it. A single row with
                    // dataType 2 still gets the 16 dp margin, 8 dp padding on all four sides, the
                    // stand-alone background, a visible heading and no divider.
                    layoutParams.topMargin = topMargin;
                    layoutTag.setPadding(padding8, padding8, padding8, padding8);
                    background = acty.getDrawable(R.drawable.item_trajectory_bg3);

                    //设置总里程是否显示
                    helper.setGone(R.id.layoutTotalMileage, true);
                    helper.setGone(R.id.viewDividerLine, false);
                }

                layoutTag.setBackground(background);
                helper.itemView.setLayoutParams(layoutParams);


                String trajectorytime = this.trajectorytime + " 停留汇总";
                helper.setText(R.id.tvTotalMileageTag, trajectorytime);

                // Html.fromHtml shows the figure in blue between the label and the unit. With
                // totalMileage "12.5", a blue 12.5 sits between them.
                String totalHtml = "总里程  <font color='#4671ff'>" + totalMileage + "</font>公里";
                helper.setText(R.id.tvTotalMileage, Html.fromHtml(totalHtml));


                String staytimeText = "停留  <font color='#4671ff'>" + item.getStaytime() + "</font>";
                helper.setText(R.id.tvDwellTime, Html.fromHtml(staytimeText));

                helper.setText(R.id.tvAddress, "" + address);


                break;

            case TYPE_TRAJECTORY:

                // Plain rows set only time and address. Tag-row styling never reaches them,
                // because each view type inflates and recycles its own layout.
                String time = item.getUptime();
                helper.setText(R.id.tvTime, "" + time);
                helper.setText(R.id.tvAddress, "" + address);

                break;


            default:

                break;

        }


    }

}
