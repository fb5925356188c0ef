/*
 * List adapter that shows each LocationTrackingEntity's getEname() text in Android's built-in
 * one-line row layout. It keeps its own list and copies the constructor's entries into it, so
 * later changes to the caller's list stay hidden until addAllItem replaces the contents. Every
 * change to the list calls notifyDataSetChanged so the attached list view redraws.
 */
package com.sp.baselibrary.liveTrack.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sp.baselibrary.liveTrack.entity.LocationTrackingEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位人员搜索结果列表(显示姓名)
 */
public class LocationTrackingUserAdapter extends BaseAdapter {

    private Activity acty;
    /**
     * Own copy of the rows. It is never null, so a null or empty constructor argument just leaves
     * zero rows.
     */
    private List<LocationTrackingEntity> list = new ArrayList<>();

    public LocationTrackingUserAdapter(Activity acty, List<LocationTrackingEntity> list) {
        this.acty = acty;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    /**
     * 列表内容换成 list
     */
    public void addAllItem(List<LocationTrackingEntity> list) {
        this.list.clear();
        // Unlike the constructor, there is no null guard here: a null list throws from addAll
        // after the old rows have already been cleared.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clean() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LocationTrackingEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an entity when the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates a new one only when there is none.
        if (convertView == null) {
            convertView = acty.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getEname());
        return convertView;
    }
}
