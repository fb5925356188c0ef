/*
 * Base for ListView adapters over a list held in lstData, with shared toast helpers. Subclasses
 * supply getView. Count and item lookups read lstData and treat null as an empty list, while
 * setData and setEmptyData change it and ask the list to redraw.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.util.List;

public abstract class BaseBaseAdapter<T> extends BaseAdapter {

    protected Activity acty;
    protected List<T> lstData;
    protected Toast toast;

    /**
     * Requires lstData to be non-null; unlike getCount, this method does not guard against null.
     */
    public void setEmptyData() {
        lstData.clear();
        notifyDataSetChanged();
    }

    public void setData(List<T> lstData) {
        this.lstData = lstData;
        notifyDataSetChanged();
    }

    public BaseBaseAdapter(Activity acty) {
        this.acty = acty;
    }

    @Override
    public int getCount() {
        return lstData == null ? 0 : lstData.size();
    }

    @Override
    public Object getItem(int position) {
        return lstData == null ? null : lstData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the row's place and not its record when
        // the data changes.
        return position;
    }

    /**
     * One Toast is created lazily and reused, so a new message replaces the text of the one
     * already showing instead of queuing another.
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
