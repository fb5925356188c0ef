package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.ExpandableTextView;
import com.sp.baselibrary.entity.FlowListEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CommonTools;

import java.util.List;

/**
 * A click passes the bound FlowListEntity itself to the listener, not a position.
 */
public class UnreadFlowAdapter extends BaseBaseQuickAdapter<FlowListEntity, BaseViewHolder> {
    public UnreadFlowAdapter.MyOnItemClickListener myOnItemClickListener;
    private RequestOptions options = new RequestOptions();
    private Drawable drawableDefault;
    private List<FlowListEntity> lstData;

    /**
     * These two constructors leave acty, lstData and the rounding transform unset, and convert
     * uses acty for resources and Glide.
     */
    public UnreadFlowAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public UnreadFlowAdapter(List data) {
        super(data);
    }

    public UnreadFlowAdapter(Activity acty, List data) {
        super(R.layout.item_normal_flow_list, data);
        this.lstData = data;
        // RoundedCorners takes a radius in pixels, applied after the center crop. Icons up to 200
        // px across come out round.
        options = options.transform(new MultiTransformation <>(new CenterCrop(), new RoundedCorners(100)));
        this.acty = acty;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        final FlowListEntity record = (FlowListEntity) o;

        ExpandableTextView tvExpandableTitle = baseViewHolder.getView(R.id.tvAttr1);
        TextView tvTitle = baseViewHolder.getView(R.id.tvAttr11);
        // Collapseclick 1 uses the expandable view, and any other value uses the plain TextView.
        // The "" + prefix shows a null title as "null".
        if (record.getCollapseclick() == 1) {
            tvExpandableTitle.setText("" + record.getMsgtitleshort());
            tvExpandableTitle.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText("" + record.getMsgtitleshort());
            tvExpandableTitle.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
        }

        // A null or empty time shows "-".
        if (!TextUtils.isEmpty(record.getMsgtime())) {
            baseViewHolder.setText(R.id.tvAttr2, CommonTools.getTime(record.getMsgtime()));
        } else {
            baseViewHolder.setText(R.id.tvAttr2, "-");
        }

        if (record.isRandomFlow()) {
            // Random flows get a fixed label instead of the flow name.
            baseViewHolder.setText(R.id.tvAttr3, "协作单");
        } else {
            baseViewHolder.setText(R.id.tvAttr3, record.getFlowName());
        }

        baseViewHolder.setText(R.id.tvAttr4, record.getMsgsender());
        //加载图标
        String flowIconUrl = BaseHttpRequestUtil.getFlowIcon(record.getFlowid());
        // The default icon is shown while the flow icon loads.
        drawableDefault = acty.getResources().getDrawable(R.mipmap.ico_flow_common);
        Glide.with(acty).load(new GlideUrlWithoutSession(flowIconUrl)).apply(options).placeholder(drawableDefault).into((ImageView) baseViewHolder.getView(R.id.ivFlowType));

        // Priority "2" and "1" each get their own icon. Anything else, including null, hides it
        // with GONE.
        if (!TextUtils.isEmpty(record.getPriority()) && record.getPriority().equals("2")) {
            baseViewHolder.setVisible(R.id.ivPriority, true);
            baseViewHolder.setImageResource(R.id.ivPriority, R.mipmap.flow_priority_2);
        } else if (!TextUtils.isEmpty(record.getPriority()) && record.getPriority().equals("1")) {
            baseViewHolder.setVisible(R.id.ivPriority, true);
            baseViewHolder.setImageResource(R.id.ivPriority, R.mipmap.flow_priority_1);
        } else {
            baseViewHolder.setGone(R.id.ivPriority, false);
        }

        baseViewHolder.setOnClickListener(R.id.llRoot, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnItemClickListener != null)
                    myOnItemClickListener.onItemClick(record);
            }
        });
    }

    public MyOnItemClickListener getMyOnItemClickListener() {
        return myOnItemClickListener;
    }

    public void setMyOnItemClickListener(UnreadFlowAdapter.MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public void setData(List<FlowListEntity> lstRecords) {
        // Replaces both the kept list and the adapter's data.
        this.lstData = lstRecords;
        setNewData(lstRecords);
    }

    public interface MyOnItemClickListener {
        void onItemClick(FlowListEntity flowListEntity);
    }
}
