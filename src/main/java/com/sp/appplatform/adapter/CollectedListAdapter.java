/*
 * Binds the user's collected items to rows showing a title, a time and a type icon; each item is
 * tagged by a numeric type string. showData parses the type once and uses it to choose the icon.
 * The row click reuses the same value to open a mail detail, a flow detail or a table record
 * detail, using the ids from the entity.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.mail.MailDetailActivity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.CollectEntity;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.List;

public class CollectedListAdapter extends BaseBaseQuickAdapter {

    public CollectedListAdapter(Activity acty, List data) {
        super(R.layout.item_collected, data);
        this.acty = acty;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        // Every item is cast to CollectEntity, so the list must hold only that type.
        CollectEntity entity = (CollectEntity) item;
        showData(baseViewHolder, entity);
    }

    private void showData(BaseViewHolder baseViewHolder, final CollectEntity entity) {
        // Appending an empty string passes the value's string form to setText.
        baseViewHolder.setText(R.id.tvTitle, entity.getTitle() + "");
        baseViewHolder.setText(R.id.tvTime, entity.getTime() + "");

        String type = entity.getType(); // 1.邮件	2.流程	3.表中心
        int itemType = 0;
        // A type that is not a number leaves itemType at 0, which matches no case. No icon is set
        // and the row click does nothing.
        try {
            itemType = Integer.parseInt(type);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        switch (itemType) {
            case 1:
                baseViewHolder.setImageResource(R.id.ivFlowType, R.mipmap.ic_mail_home);
                break;
            case 2:
                baseViewHolder.setImageResource(R.id.ivFlowType, R.mipmap.ico_flow_common);
                break;
            case 3:
                baseViewHolder.setImageResource(R.id.ivFlowType, R.mipmap.ic_table_center);
                break;
        }

        // itemType is reassigned inside the try block, so it is not effectively final; this copy
        // lets the click listener capture it.
        final int finalItemType = itemType;
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (finalItemType) {
                    case 1:
                        Intent intent = new Intent(acty, MailDetailActivity.class);
                        intent.putExtra("msgId", entity.getMsgid());
                        acty.startActivity(intent);
                        break;
                    case 2:
                        // A flow detail is opened with the flow, table and record ids together,
                        // plus the title under flowTitle.
                        Intent flowDetailIntent = FlowDetailManagement.getFlowDetailActivity(acty);
                        flowDetailIntent.putExtra("fid", entity.getFid());
                        flowDetailIntent.putExtra("tid", entity.getTid());
                        flowDetailIntent.putExtra("rid", entity.getRid());
                        flowDetailIntent.putExtra("flowTitle", entity.getTitle() + "");
                        acty.startActivity(flowDetailIntent);
                        break;
                    case 3:
                        Intent tableDetailIntent = FlowDetailManagement.getTableDetailActivity(acty);
                        // The table detail screen opens in DETAIL mode for the record given by tid
                        // and rid.
                        tableDetailIntent.putExtra("ACT", "DETAIL");
                        tableDetailIntent.putExtra("tid", entity.getTid());
                        tableDetailIntent.putExtra("rid", entity.getRid());
                        tableDetailIntent.putExtra("title", entity.getTitle() + "");
                        acty.startActivity(tableDetailIntent);
                        break;
                }
            }
        });
    }
}
