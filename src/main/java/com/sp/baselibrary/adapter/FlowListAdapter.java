/*
 * Binds a RecyclerView list that mixes workflow records with time-group header rows, using two
 * registered layouts. Each item reaching convert is a StickyHeadEntity: type 1 rows unwrap a
 * FlowListEntity and showData fills in its title, time, flow name, sender, icon, priority flag and
 * status, and wires its click handlers, while type 2 rows show only the header name. Selected
 * records are kept in lstCheckedRecords, which the checkbox binding reads, the select click
 * handler changes, and getLstCheckedRecords exposes. The header type 2 is handed to FullSpanUtil
 * when the adapter and each view are attached.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.ExpandableTextView;
import com.sp.baselibrary.customview.stickyitemdecoration.FullSpanUtil;
import com.sp.baselibrary.entity.FlowListEntity;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 流程列表适配器
 */

public class FlowListAdapter extends StickyHeadBaseAdapter<FlowListEntity, StickyHeadEntity<FlowListEntity>> {

    /**
     * Holds the same list reference given to the base adapter by the constructor and setData.
     */
    protected List<FlowListEntity> lstRecords;
    protected MyOnItemClickListener myOnItemClickListener;
    private RequestOptions options;
    private Drawable drawableDefault;
    private boolean isByChat; //是否为通过聊天搜索打开
    /**
     * Selection state that outlives row recycling; membership uses FlowListEntity equality, and
     * setData does not clear it, so selections survive a data reload.
     */
    private List<FlowListEntity> lstCheckedRecords = new ArrayList<FlowListEntity>();

    public FlowListAdapter(Activity activity, List records, boolean isByChat) {
        super(records);
        acty = activity;
        lstRecords = records;
        // Type ids 1 and 2 must match the cases in convert and the 2 passed to FullSpanUtil.
        getMultiTypeDelegate().
                registerItemType(1, R.layout.item_normal_flow_list)
                .registerItemType(2, R.layout.item_time_sticky_header);
        drawableDefault = acty.getResources().getDrawable(R.mipmap.ico_flow_common);
        // The default flow icon is shown while a remote icon loads, and Glide caches loaded icons
        // on disk.
        options = new RequestOptions()
                .placeholder(drawableDefault) //默认图标
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        this.isByChat = isByChat;
    }

    /**
     * Replaces the whole list; the current selection is kept.
     */
    public void setData(List<FlowListEntity> records) {
        lstRecords = records;
        setNewData(records);
    }

    public void addData(List<FlowListEntity> records) {
        super.addData(records);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {

        // Both row types arrive wrapped in StickyHeadEntity; the view type decides whether the
        // payload or the header name is used, and any other type binds nothing.
        StickyHeadEntity stickyHeadRecord = (StickyHeadEntity) item;
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                FlowListEntity record = (FlowListEntity) stickyHeadRecord.getData();
                showData(baseViewHolder, record);

                break;
            case 2:
                baseViewHolder.setText(R.id.tvTime, stickyHeadRecord.getStickyHeadName());
                break;
        }

    }

    /**
     * 根据状态码，设置文字提示
     */
    public void setStatusStr(BaseViewHolder helper, String status) {
        // An empty status clears the text and colour the recycled view last had.
        if (TextUtils.isEmpty(status)) {
            helper.setTextColor(R.id.tvAttr6, Color.parseColor("#000000"));
            helper.setText(R.id.tvAttr6, "");
            return;
        }

        // Codes without a case, such as "2", fall through with empty text in black.
        String sStatus = "";
        int tvColor = Color.parseColor("#000000");

        switch (status) {
            case "0":
                sStatus = "待办";
                tvColor = Color.parseColor("#F44336");
                break;
            case "1":
                sStatus = "办理中";
                tvColor = Color.parseColor("#FF9800");
                break;
            case "3":
                sStatus = "已取消";
                tvColor = Color.parseColor("#CACACA");
                break;
            case "4":
                sStatus = "已暂停";
                tvColor = Color.parseColor("#CACACA");
                break;
            case "5":
                sStatus = "已办结";
                tvColor = Color.parseColor("#4CAF50");
                break;

        }

        helper.setTextColor(R.id.tvAttr6, tvColor);
        helper.setText(R.id.tvAttr6, sStatus);
    }

    private void showData(final BaseViewHolder helper, final FlowListEntity record) {

        // The selection box is shown only when opened from chat search; otherwise it is removed
        // from the layout.
        if (isByChat)
            helper.setGone(R.id.cbSelect, true);
        else
            helper.setGone(R.id.cbSelect, false);
        // Restores the check mark on every bind, because a recycled view may still show another
        // record's state.
        helper.setChecked(R.id.checkbox, lstCheckedRecords.contains(record));

        ExpandableTextView tvCollapse = (ExpandableTextView) helper.getView(R.id.tvAttr1);
        TextView tvAttr1 = (TextView) helper.getView(R.id.tvAttr11);
        // Only one of the two title views is visible at a time, so both are toggled on every bind.
        if (record.getCollapseclick() == 1) {
            tvCollapse.setText("" + record.getMsgtitleshort());
            tvCollapse.setVisibility(View.VISIBLE);
            tvAttr1.setVisibility(View.GONE);
        } else {
            tvAttr1.setText("" + record.getMsgtitleshort());
            tvCollapse.setVisibility(View.GONE);
            tvAttr1.setVisibility(View.VISIBLE);
        }

        // With no time, "-" is shown; otherwise only the hour and minute of the parsed time
        // appear.
        if(!TextUtils.isEmpty(record.getMsgtime())){
            Date date = CommonTools.getDateTimeFromStr(record.getMsgtime());
            helper.setText(R.id.tvAttr2, CommonTools.Date2Str(date.getTime(), "HH:mm"));
        }else{
            helper.setText(R.id.tvAttr2, "-");
        }

        if (record.isRandomFlow()) { //如果是协作流程
            helper.setText(R.id.tvAttr3, "协作单");
        } else {
            helper.setText(R.id.tvAttr3, record.getFlowName());
        }

        helper.setText(R.id.tvAttr4, record.getMsgsender());

        //显示流程图标
        String iconUrl = BaseHttpRequestUtil.getFlowIcon(record.getFlowid());
        // Glide is tied to the activity's lifecycle, and options supplies the placeholder, so a
        // recycled row shows the default icon until its own icon loads.
        Glide.with(acty)
                .load(new GlideUrlWithoutSession(iconUrl))
                .apply(options)
                .into((ImageView) helper.getView(R.id.ivFlowType));
        //设置优先级
        if (!TextUtils.isEmpty(record.getPriority()) && record.getPriority().equals("2")) {
            helper.setVisible(R.id.ivPriority, true);
            helper.setImageResource(R.id.ivPriority, R.mipmap.flow_priority_2); //紧急（红旗）
        } else if (!TextUtils.isEmpty(record.getPriority()) && record.getPriority().equals("1")) {
            helper.setVisible(R.id.ivPriority, true);
            helper.setImageResource(R.id.ivPriority, R.mipmap.flow_priority_1); //重要（黄旗）
        } else {
            helper.setGone(R.id.ivPriority, false);//一般（不显示）
        }

        setStatusStr(helper, record.getStatus());

        // Taps on the row go to the listener only if one has been set.
        helper.setOnClickListener(R.id.llRoot, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnItemClickListener != null) {
                    myOnItemClickListener.onItemClick(record);
                }
            }
        });

        // Toggles the record's membership and updates the box in place, without rebinding the row.
        helper.setOnClickListener(R.id.cbSelect, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lstCheckedRecords.contains(record)) {//如果选中该项
                    lstCheckedRecords.remove(record);//则将数据从list中剔除
                    helper.setChecked(R.id.checkbox, false);
                } else {//如果没选中该项
                    lstCheckedRecords.add(record);//则将数据加入到list集合中
                    helper.setChecked(R.id.checkbox, true);
                }
            }
        });

    }

    public MyOnItemClickListener getMyOnItemClickListener() {
        return myOnItemClickListener;
    }

    /**
     * 设置监听器
     */
    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registers header type 2 with FullSpanUtil once the adapter is attached to a
        // RecyclerView.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 2);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The base adapter's method takes a BaseViewHolder, hence the cast.
        super.onViewAttachedToWindow((BaseViewHolder) holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, 2);
    }

    /**
     * 獲取被選中的元素
     */
    public List<FlowListEntity> getLstCheckedRecords() {
        // Returns the adapter's own list rather than a copy, so callers see later selection
        // changes and can change the selection themselves.
        return lstCheckedRecords;
    }

    /**
     * Callback that receives the record behind a tapped row.
     */
    public interface MyOnItemClickListener {
        public void onItemClick(FlowListEntity record);
    }
}
