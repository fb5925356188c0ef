/*
 * Fills ListView rows from ReportCommonEntity items, showing attr1 as the name and attr2 as the
 * status. It reuses recycled rows by storing a holder as the row's tag, so the views are looked up
 * only when a row is first inflated.
 */
package com.sp.baselibrary.qzgt.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.BaseBaseAdapter;
import com.sp.baselibrary.entity.ReportCommonEntity;

import java.util.List;

public class ProjectProgressAdapter extends BaseBaseAdapter<ReportCommonEntity> {

    public ProjectProgressAdapter(Activity acty, List<ReportCommonEntity> lstData) {
        super(acty);
        this.lstData = lstData;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoder viewHoder;
        // A view is inflated only when there is none to recycle; a recycled view already carries
        // its holder in its tag.
        if (convertView == null) {
            convertView = acty.getLayoutInflater().inflate(R.layout.item_project_progress, null);
            viewHoder = new ViewHoder();
            viewHoder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            viewHoder.tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);
            convertView.setTag(viewHoder);
        } else {
            viewHoder = (ViewHoder) convertView.getTag();
        }
        ReportCommonEntity reportCommonEntity = lstData.get(position);
        viewHoder.tvName.setText(reportCommonEntity.getAttr1());
        viewHoder.tvStatus.setText(reportCommonEntity.getAttr2());
        return convertView;
    }

    /**
     * Caches the two TextViews so that rebinding a recycled row needs no findViewById calls.
     */
    class ViewHoder {
        TextView tvName;
        TextView tvStatus;
    }
}
