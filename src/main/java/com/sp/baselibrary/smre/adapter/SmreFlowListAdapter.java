/*
 * Shows a sticky-header list of flow messages. Rows of view type 1 render one SmreFlowListEntity
 * wrapped in a StickyHeadEntity, and rows of type 2 are time headers showing the entity's sticky
 * head name. The constructor registers both layouts and builds one Glide RequestOptions that every
 * data row reuses. Tapping the selection area flips the record's select flag, redraws that row and
 * reports select to the listener. Tapping the rest of the row reports details.
 */
package com.sp.baselibrary.smre.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.StickyHeadBaseAdapter;
import com.sp.baselibrary.customview.stickyitemdecoration.FullSpanUtil;
import com.sp.baselibrary.entity.SmreFlowListEntity;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CommonTools;

import java.util.Date;
import java.util.List;

public class SmreFlowListAdapter extends StickyHeadBaseAdapter<SmreFlowListEntity, StickyHeadEntity<SmreFlowListEntity>> {
    OnOnClickSelectListener onOnClickSelectListener;
    /**
     * Kept in step with the list handed to the base adapter by the constructor and by setData;
     * addData only appends through the base class and does not touch this field.
     */
    protected List<SmreFlowListEntity> lstRecords;

    private Drawable drawableDefault;
    private RequestOptions options;

    public SmreFlowListAdapter(Activity acty, List lstRecords) {
        super(lstRecords);
        this.acty = acty;
        this.lstRecords = lstRecords;

        // 1: data item, 2: sticky time header
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_smre_normal_flow_list)
                .registerItemType(2, R.layout.item_smre_time_sticky_header);

        // Loaded once and used as the Glide placeholder shown in ivFlowType while each row's icon
        // loads.
        drawableDefault = acty.getResources().getDrawable(R.mipmap.ico_flow_common);
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded images on disk, so a
        // row that scrolls back in reuses the cached icon.
        options = new RequestOptions()
                .placeholder(drawableDefault)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public void setData(List<SmreFlowListEntity> lstRecords) {
        this.lstRecords = lstRecords;
        setNewData(lstRecords);
    }

    public void addData(List<SmreFlowListEntity> lstRecords) {
        super.addData(lstRecords);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        // Every item must be a StickyHeadEntity, since both branches rely on the cast; a view type
        // other than 1 or 2 binds nothing.
        int itemViewType = baseViewHolder.getItemViewType();
        StickyHeadEntity<SmreFlowListEntity> entity = (StickyHeadEntity<SmreFlowListEntity>) item;
        switch (itemViewType) {
            case 1:
                showData(baseViewHolder, entity);
                break;
            case 2:
                baseViewHolder.setText(R.id.tvTime, entity.getStickyHeadName());
                break;
        }
    }

    private void showData(final BaseViewHolder baseViewHolder, StickyHeadEntity<SmreFlowListEntity> entity) {
        final SmreFlowListEntity record = entity.getData();

        baseViewHolder.setText(R.id.tvAttr1, record.getMsgtitleshort());

        // A null or empty msgtime shows "-". Otherwise the string is parsed and only hour and
        // minute are shown, e.g. a message stamped 14:07 shows "14:07".
        if (!TextUtils.isEmpty(record.getMsgtime())) {
            Date date = CommonTools.getDateTimeFromStr(record.getMsgtime());
            baseViewHolder.setText(R.id.tvAttr2, CommonTools.Date2Str(date.getTime(), "HH:mm"));
        } else {
            baseViewHolder.setText(R.id.tvAttr2, "-");
        }
        if (record.isRandomFlow()) {
            baseViewHolder.setText(R.id.tvAttr3, "协作单");
        } else {
            baseViewHolder.setText(R.id.tvAttr3, record.getFlowName());
        }

        baseViewHolder.setText(R.id.tvAttr4, record.getMsgsender());

        String url = BaseHttpRequestUtil.getFlowIcon(record.getFlowid());
        Glide.with(acty)
                .load(new GlideUrlWithoutSession(url))
                .apply(options)
                .into((ImageView) baseViewHolder.getView(R.id.ivFlowType));

        // The isEmpty guards keep equals off a null priority. "2" and "1" each get their own
        // badge; any other value hides ivPriority, so a recycled row does not keep an earlier
        // badge.
        if (!TextUtils.isEmpty(record.getPriority()) && record.getPriority().equals("2")) {
            baseViewHolder.setVisible(R.id.ivPriority, true);
            baseViewHolder.setImageResource(R.id.ivPriority, R.mipmap.flow_priority_2);
        } else if (!TextUtils.isEmpty(record.getPriority()) && record.getPriority().equals("1")) {
            baseViewHolder.setVisible(R.id.ivPriority, true);
            baseViewHolder.setImageResource(R.id.ivPriority, R.mipmap.flow_priority_1);
        } else {
            baseViewHolder.setGone(R.id.ivPriority, false);
        }


        // Both branches set the checkbox because holders are reused and would otherwise keep the
        // previous row's state.
        if (record.isSelect()) {
            baseViewHolder.setChecked(R.id.cbSelect, true);
        } else {
            baseViewHolder.setChecked(R.id.cbSelect, false);
        }

        // Listeners are attached on every bind so they capture this row's record. The position is
        // read at click time, so rows inserted above since binding do not produce a stale index.
        baseViewHolder.getView(R.id.layout_cb_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag lives on the record, so it survives scrolling; notifyItemChanged
                // rebinds the row, and the checkbox block above redraws from it.
                record.setSelect(!record.isSelect());

                int position = baseViewHolder.getLayoutPosition();
                entity.setData(record);
                notifyItemChanged(position);

                if (onOnClickSelectListener != null) {
                    onOnClickSelectListener.select(position, record);
                }
            }
        });

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = baseViewHolder.getLayoutPosition();

                if (onOnClickSelectListener != null) {
                    onOnClickSelectListener.details(position, record);
                }
            }
        });

    }

    public interface OnOnClickSelectListener {
        void select(int position, SmreFlowListEntity record);

        void details(int position, SmreFlowListEntity record);
    }

    public void setOnOnClickSelectListener(OnOnClickSelectListener onOnClickSelectListener) {
        this.onOnClickSelectListener = onOnClickSelectListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Type 2 is the header type registered in the constructor. It is passed to FullSpanUtil
        // both here and when each holder attaches to the window.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 2);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow((BaseViewHolder) holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, 2);
    }
}
