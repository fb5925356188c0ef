/*
 * Renders report rows as a name plus five value columns, with attr1 as the name and attr2 to attr6
 * as the columns. When a row carries table ids and conditions, getView turns its columns into
 * links. Each link sends the id and condition at the column's index to CommonDataListActivity.
 * Every bind first clears the old listeners, so each row's links depend only on its own entity.
 */
package com.sp.baselibrary.qzgt.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.adapter.BaseBaseAdapter;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.TableListEntity;

import java.util.List;

/**
 * 手续办理
 *
 */
public class FormalitiesHandleListAdapter extends BaseBaseAdapter<ReportCommonEntity> {

    /**
     * The list is stored as given, not copied. Changes to it show after notifyDataSetChanged.
     */
    public FormalitiesHandleListAdapter(Activity acty, List<ReportCommonEntity> lstReportEntities) {
        super(acty);
        this.lstData = lstReportEntities;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder comes from a fresh inflate or from the tag of a recycled view. Either way it
        // points at the same six TextViews.
        ViewHolder holder;

        if (convertView == null) {
            convertView = acty.getLayoutInflater().inflate(R.layout.item_formality_handle, null);

            holder = new ViewHolder();

            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
            holder.tv2 = (TextView) convertView.findViewById(R.id.tvLab2);
            holder.tv3 = (TextView) convertView.findViewById(R.id.tv3);
            holder.tv4 = (TextView) convertView.findViewById(R.id.tv4);
            holder.tv5 = (TextView) convertView.findViewById(R.id.tv5);

            // The holder is kept in the view tag so recycled rows skip the findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the anonymous listeners below capture this row's entity. A recycled
        // view gets new listeners on its next bind, so it never keeps this capture.
        final ReportCommonEntity entity = lstData.get(position);
        // Each holder field shows the attribute one number above it. For example, tv1 shows attr2
        // and tv5 shows attr6.
        holder.tvName.setText(entity.getAttr1());
        holder.tv1.setText(entity.getAttr2());
        holder.tv2.setText(entity.getAttr3());
        holder.tv3.setText(entity.getAttr4());
        holder.tv4.setText(entity.getAttr5());
        holder.tv5.setText(entity.getAttr6());
        // A recycled view may still hold listeners from a row that had links. Without these
        // resets, a row with fewer than four table ids would open the earlier row's table when
        // tapped.
        holder.tv1.setOnClickListener(null);
        holder.tv2.setOnClickListener(null);
        holder.tv3.setOnClickListener(null);
        holder.tv4.setOnClickListener(null);
        // tv5 needs its own reset because it gets a link only under a stricter size check than the
        // other four columns.
        holder.tv5.setOnClickListener(null);

        // Column links are attached only when both lists have at least four entries. Index i of
        // tids and conditions serves column tv(i+1), so index 0 goes to tv1 and index 3 to tv4.
        if(entity.getConditions()!=null&&
                entity.getTids()!=null
                &&entity.getConditions().size()>=4
                &&entity.getTids().size()>=4){
            // Example: with four table ids and four conditions, tv1 to tv4 become links and tv5
            // stays plain. With three of either, no column gets a link.
            holder.tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new request is built on each click from the list values at that moment,
                    // not from values read during the bind.
                    TableListEntity.Request request=new TableListEntity.Request();
                    // Both lists must hold Strings. Any other element type throws
                    // ClassCastException on click.
                    request.setTableid(entity.getTids().get(0));
                    request.setCondition(entity.getConditions().get(0));
                    Intent intent = new Intent(acty,CommonDataListActivity.class);
                    // The request travels as an Intent extra. This overload compiles only because
                    // the Request type is Parcelable or Serializable.
                    intent.putExtra("request",request);
                    // The table id itself is used as the title of the opened list.
                    intent.putExtra("title", entity.getTids().get(0));
                    acty.startActivity(intent);
                }
            });
            holder.tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TableListEntity.Request request=new TableListEntity.Request();
                    request.setTableid(entity.getTids().get(1));
                    request.setCondition(entity.getConditions().get(1));
                    Intent intent = new Intent(acty,CommonDataListActivity.class);
                    intent.putExtra("request",request);
                    intent.putExtra("title", entity.getTids().get(1));
                    acty.startActivity(intent);
                }
            });
            holder.tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TableListEntity.Request request=new TableListEntity.Request();
                    request.setTableid(entity.getTids().get(2));
                    request.setCondition(entity.getConditions().get(2));
                    Intent intent = new Intent(acty,CommonDataListActivity.class);
                    intent.putExtra("request",request);
                    intent.putExtra("title", entity.getTids().get(2));
                    acty.startActivity(intent);
                }
            });
            holder.tv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TableListEntity.Request request=new TableListEntity.Request();
                    request.setTableid(entity.getTids().get(3));
                    request.setCondition(entity.getConditions().get(3));
                    Intent intent = new Intent(acty,CommonDataListActivity.class);
                    intent.putExtra("request",request);
                    intent.putExtra("title", entity.getTids().get(3));
                    acty.startActivity(intent);
                }
            });
            // the fifth column needs a fifth table id and condition
            if (entity.getConditions().size() >= 5 && entity.getTids().size() >= 5) {
                // Example: five conditions with only four table ids leave tv5 without a link,
                // because both lists must reach five.
                holder.tv5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TableListEntity.Request request=new TableListEntity.Request();
                        request.setTableid(entity.getTids().get(4));
                        request.setCondition(entity.getConditions().get(4));
                        Intent intent = new Intent(acty,CommonDataListActivity.class);
                        intent.putExtra("request",request);
                        intent.putExtra("title", entity.getTids().get(4));
                        acty.startActivity(intent);
                    }
                });
            }
        }

        // The returned view is either newly inflated or the recycled convertView, filled for this
        // position.
        return convertView;
    }

    /**
     * The holder is an inner class, so each instance keeps a reference to its adapter. It only
     * caches view lookups and holds no row data.
     */
    class ViewHolder {
        TextView tvName, tv1, tv2, tv3, tv4,tv5;
    }
}
