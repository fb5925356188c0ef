/*
 * Connects the formalities host fragment to its layout. It binds the pager and the two radio
 * buttons, and gives each button a debouncing click listener that calls the fragment's myOnClick.
 * unbind clears the fields and detaches those listeners, and it may run only once.
 */
package com.sp.baselibrary.qzgt.fragment.report.general.formalities;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class FormalitiesMainFragment_ViewBinding implements Unbinder {
    private FormalitiesMainFragment target;

    /**
     * The clicked views are kept so unbind can remove their listeners after the fragment's own
     * fields are cleared.
     */
    private View viewRbHandle;
    private View viewRbView;

    public FormalitiesMainFragment_ViewBinding(final FormalitiesMainFragment target, View source) {
        this.target = target;

        target.viewpagerformalities = Utils.findRequiredViewAsType(source, R.id.viewpagerformalities, "field 'viewpagerformalities'", ViewPager.class);
        View view;
        // This lookup serves both the field and the click handler, so the error text names both
        // when the id is missing.
        view = Utils.findRequiredView(source, R.id.rbHandle, "field 'rbHandle' and method 'myOnClick'");
        target.rbHandle = Utils.castView(view, R.id.rbHandle, "field 'rbHandle'", RadioButton.class);
        viewRbHandle = view;
        // The debouncing listener passes the clicked view on, and myOnClick picks the page from
        // that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbView, "field 'rbView' and method 'myOnClick'");
        target.rbView = Utils.castView(view, R.id.rbView, "field 'rbView'", RadioButton.class);
        viewRbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FormalitiesMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind throws above instead of touching
        // released views.
        this.target = null;

        target.viewpagerformalities = null;
        target.rbHandle = null;
        target.rbView = null;

        // The listeners are removed so the views no longer hold closures that call back into the
        // fragment after unbinding.
        viewRbHandle.setOnClickListener(null);
        viewRbHandle = null;
        viewRbView.setOnClickListener(null);
        viewRbView = null;
    }
}
