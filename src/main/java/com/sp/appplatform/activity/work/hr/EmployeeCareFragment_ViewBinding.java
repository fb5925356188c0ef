/*
 * Binds EmployeeCareFragment's tvRemind and swipeLayout fields to views looked up in the source
 * view, failing at once if either id is missing or has the wrong type; unbind clears both fields
 * again.
 */
package com.sp.appplatform.activity.work.hr;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class EmployeeCareFragment_ViewBinding implements Unbinder {
    private EmployeeCareFragment target;

    public EmployeeCareFragment_ViewBinding(EmployeeCareFragment target, View source) {
        this.target = target;

        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        EmployeeCareFragment target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRemind = null;
        target.swipeLayout = null;
    }
}
