/*
 * Binds a mixed list of work-log rows and time headers to a sticky-header list. The constructor
 * maps two view-type numbers to layouts, convert picks a branch by the holder's view type, and
 * showData fills a log row by scanning its field list for known labels. Both row kinds arrive as
 * StickyHeadEntity objects wrapping a list of TableListEntity.Field.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.baselibrary.adapter.StickyHeadBaseAdapter;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.entity.TableListEntity;

import java.util.List;

public class WorkLogListAdapter extends StickyHeadBaseAdapter<List<TableListEntity.Field>, StickyHeadEntity<List<TableListEntity.Field>>> {

    public WorkLogListAdapter(Activity acty, List<StickyHeadEntity<List<TableListEntity.Field>>> data) {
        super(data);
        this.acty = acty;

        // Type 1 is a log row and type 2 a time header; convert switches on the same numbers, so
        // the two places must change together.
        getMultiTypeDelegate().registerItemType(1, R.layout.item_work_log)
                .registerItemType(2, R.layout.item_time_sticky_header);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any other view type binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                StickyHeadEntity<List<TableListEntity.Field>> logEntity = (StickyHeadEntity<List<TableListEntity.Field>>) item;
                showData(helper, logEntity.getData());
                break;

            case 2:
                // Header rows show only the sticky head name; their field list is not read.
                StickyHeadEntity<List<TableListEntity.Field>> headerEntity = (StickyHeadEntity<List<TableListEntity.Field>>) item;
                helper.setText(R.id.tvTime, headerEntity.getStickyHeadName());
                break;
        }
    }

    private void showData(BaseViewHolder helper, List<TableListEntity.Field> entity) {
        for (TableListEntity.Field field : entity) {
            // Each field is matched by its label, and fields with other labels are skipped; if a
            // label repeats, the last match sets the view.
            if (field.getCnf().equals("创建人"))
                helper.setText(R.id.tvName, field.getVal());
            if (field.getCnf().equals("日志名称"))
                helper.setText(R.id.tvLogName, field.getVal());
            if (field.getCnf().equals("日志内容"))
                helper.setText(R.id.tvContent, field.getVal().replaceAll("<(S*?)[^>]*>.*?|<.*? />", "").replaceAll("&.{2,6}?;", ""));
            // A non-empty evaluate value shows the status view; an empty or null one hides it.
            if (field.getCnf().equals("evaluate")) {
                if (!TextUtils.isEmpty(field.getVal()))
                    helper.setVisible(R.id.tvStatus, true);
                else
                    helper.setVisible(R.id.tvStatus, false);
            }
        }
    }
}
