/*
 * Shows a news list interleaved with sticky time headers: items of type 1 are news rows built from
 * a list of fields, and items of type 2 are headers showing the group name. Each news row reads
 * its fields by position: the first is a date-time string shown as HH:mm or "-" when it does not
 * parse, the second the title, the third an HTML description, and the second-to-last a read flag
 * where "0" shows the unread dot. Both attach hooks pass type 2 to FullSpanUtil.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.text.Html;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.stickyitemdecoration.FullSpanUtil;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.tools.CommonTools;

import java.util.Date;
import java.util.List;

public class NewsDataListAdapter extends StickyHeadBaseAdapter<List<TableListEntity.Field>, StickyHeadEntity<List<TableListEntity.Field>>> {
    private String tid;

    /**
     * data is a raw list whose items must be StickyHeadEntity objects, since convert casts each
     * one.
     */
    public NewsDataListAdapter(Activity acty, String tid, List data) {
        super(data);
        this.acty = acty;
        this.tid = tid;
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_news)
                .registerItemType(2, R.layout.item_time_sticky_header);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        int viewType = baseViewHolder.getItemViewType();
        // The same entity type serves both row kinds; a header uses only its name, a news row only
        // its data.
        StickyHeadEntity<List<TableListEntity.Field>> entity = (StickyHeadEntity<List<TableListEntity.Field>>) o;
        switch (viewType) {
            case 1:
                List<TableListEntity.Field> fieldEntity = entity.getData();
                showData(baseViewHolder, fieldEntity);
                break;
            case 2:
                baseViewHolder.setText(R.id.tvTime, entity.getStickyHeadName());
                break;
        }
    }

    /**
     * Needs at least three fields, since indexes 0 to 2 are read directly.
     */
    private void showData(BaseViewHolder baseViewHolder, List<TableListEntity.Field> entity) {
        //"11.09 13:10",
        //        "火警",
        //        "0",
        //        "s3722ded-a236-4632-bb91-79f168f6ed10"
        if (entity.get(entity.size() - 2).getVal().equals("0")) {
            baseViewHolder.setVisible(R.id.vUnRead, true);
        } else {
            baseViewHolder.setVisible(R.id.vUnRead, false);
        }
        Date time = CommonTools.getDateTimeFromStr(entity.get(0).getVal());
        // An unparsable date shows "-" instead of a time.
        baseViewHolder.setText(R.id.tvTime, time != null ? CommonTools.Date2Str(time.getTime(), "HH:mm") : "-");
        baseViewHolder.setText(R.id.tvTitle, entity.get(1).getVal());
        // Html.fromHtml renders the description's markup as styled text.
        baseViewHolder.setText(R.id.tvDesc, Html.fromHtml(entity.get(2).getVal()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Type 2, the header type registered above, is handed to FullSpanUtil.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 2);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow((BaseViewHolder) holder);
        // Repeats the type-2 hand-off for each view holder as it is attached.
        FullSpanUtil.onViewAttachedToWindow(holder, this, 2);
    }
}
