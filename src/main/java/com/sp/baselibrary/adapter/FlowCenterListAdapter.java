/*
 * Shows a mixed list of flow entries and collapsible category headers through the multi-item quick
 * adapter. Flow rows show a name, an icon loaded with Glide from a URL built from the flow id, and
 * a background colour that cycles with the row position. Category rows show their title and fold
 * state, and a tap expands or collapses the entries under them. One Toast instance is kept and
 * reused by both toast helpers.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.FlowCenterListEntity;
import com.sp.baselibrary.entity.FlowListEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;

import java.util.List;

public class FlowCenterListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The two view types are registered with addItemType in the constructor, so every item must
     * report one of them as its item type to get a layout.
     */
    public static final int TYPE_FLOW = 0;
    public static final int TYPE_CATEGORY = 1;
    /**
     * Built once in the constructor and shared by every icon load.
     */
    private RequestOptions options = new RequestOptions();


    /**
     * Created lazily by the toast helpers and reused, so a new message replaces the text of the
     * current toast instead of stacking another one.
     */
    private Toast toast;
    private Activity acty;

    public FlowCenterListAdapter(Activity acty, List<MultiItemEntity> data) {
        super(data);
        this.acty = acty;
        addItemType(TYPE_FLOW, R.layout.item_sp_flow);
        addItemType(TYPE_CATEGORY, R.layout.item_flow_category);
        // Centre-crop first, then round the corners with radius 100. The same local icon is shown
        // while loading and when the load fails.
        options = options.centerCrop()
                .transform(new RoundedCorners(100))
                .placeholder(R.mipmap.ic_flow_center)
                .error(R.mipmap.ic_flow_center);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final MultiItemEntity item) {
        switch (baseViewHolder.getItemViewType()) {
            case TYPE_FLOW:
                // Rows of type TYPE_FLOW must hold a FlowListEntity, or this cast throws.
                final FlowListEntity entity = (FlowListEntity) item;
                baseViewHolder.setText(R.id.tvName, entity.getFlowName());
                String flowIconUrl = BaseHttpRequestUtil.getFlowIcon(entity.getFlowid());
                GlideUrlWithoutSession glideUrl = new GlideUrlWithoutSession(flowIconUrl);
                Glide.with(acty).load(glideUrl).apply(options).into((ImageView) baseViewHolder.getView(R.id.ivFlow));

                // The colour repeats every five positions, counting header rows too. For example,
                // position 7 gives 7 % 5 = 2, which is red. Exactly one of the five checks matches
                // any non-negative position.
                if (baseViewHolder.getPosition() % 5 == 0) {
                    baseViewHolder.setBackgroundRes(R.id.rlFlow, R.drawable.bg_flow_icon_blue);
                }
                if (baseViewHolder.getPosition() % 5 == 1) {
                    baseViewHolder.setBackgroundRes(R.id.rlFlow, R.drawable.bg_flow_icon_yellow);
                }
                if (baseViewHolder.getPosition() % 5 == 2) {
                    baseViewHolder.setBackgroundRes(R.id.rlFlow, R.drawable.bg_flow_icon_red);
                }
                if (baseViewHolder.getPosition() % 5 == 3) {
                    baseViewHolder.setBackgroundRes(R.id.rlFlow, R.drawable.bg_flow_icon_green);
                }
                if (baseViewHolder.getPosition() % 5 == 4) {
                    baseViewHolder.setBackgroundRes(R.id.rlFlow, R.drawable.bg_flow_icon_pink);
                }
                break;
            case TYPE_CATEGORY:
                final FlowCenterListEntity flowCenterListEntity = (FlowCenterListEntity) item;
                // The arrow icon and the label show the expanded state as it is when the row is
                // bound.
                baseViewHolder.setText(R.id.tvCategory, flowCenterListEntity.getFlowClass())
                        .setImageResource(R.id.ivFold, flowCenterListEntity.isExpanded() ? R.mipmap.ic_expand : R.mipmap.ic_collapse);
                baseViewHolder.setText(R.id.tvIsExpand, flowCenterListEntity.isExpanded() ? "收起" : "全部");
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not at bind time, because expanding
                        // or collapsing other headers shifts the rows after them.
                        int pos = baseViewHolder.getAdapterPosition();
                        if (flowCenterListEntity.isExpanded()) {
                            collapse(pos, true);
                        } else {
                            expand(pos, true);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Creates the toast on the first call. Later calls update its text and reset its duration
     * before showing it again.
     */
    public void showToastShort(String sContent) {
        if (toast == null) {
            toast = Toast.makeText(acty, sContent, Toast.LENGTH_SHORT);
        } else {
            toast.setText(sContent);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Same as showToastShort but with the long duration. It shares the same toast, so a long
     * message can replace a short one.
     */
    public void showToastLong(String sContent) {
        if (toast == null) {
            toast = Toast.makeText(acty, sContent, Toast.LENGTH_LONG);
        } else {
            toast.setText(sContent);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }
}
