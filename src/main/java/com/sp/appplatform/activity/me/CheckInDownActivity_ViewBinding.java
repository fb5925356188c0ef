/*
 * Assigns the five ButterKnife view fields of CheckInDownActivity from its view tree and sets them
 * back to null on unbind. Each view is looked up by id and checked against the field's type, so a
 * missing or mistyped view fails at binding time instead of on first use. The one-argument
 * constructor searches the window's decor view.
 */
package com.sp.appplatform.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.sp.appplatform.R;

public class CheckInDownActivity_ViewBinding implements Unbinder {
    private CheckInDownActivity target;

    public CheckInDownActivity_ViewBinding(CheckInDownActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckInDownActivity_ViewBinding(CheckInDownActivity target, View source) {
        this.target = target;

        target.incTop = Utils.findRequiredViewAsType(source, R.id.incTop, "field 'incTop'", RelativeLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        // The view id rv_daka is bound to the field named rvList. The description string names the
        // field, not the id, so error messages refer to rvList.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_daka, "field 'rvList'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckInDownActivity target = this.target;
        // Unbinding twice throws, because the first unbind nulls the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, all five fields are null, so any later use of them in the activity would
        // fail.
        target.incTop = null;
        target.llTop = null;
        target.calendarView = null;
        target.rvList = null;
        target.tvNoData = null;

    }
}
