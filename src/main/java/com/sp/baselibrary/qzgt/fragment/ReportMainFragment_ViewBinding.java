/*
 * Connects ReportMainFragment's two pager fields to views in a given root view and clears them
 * again. The constructor looks up each view by id and fails if either is missing or of another
 * type. unbind() nulls both fields and may run only once; a repeated call throws.
 */
package com.sp.baselibrary.qzgt.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.baselibrary.R;

public class ReportMainFragment_ViewBinding implements Unbinder {
    private ReportMainFragment target;

    public ReportMainFragment_ViewBinding(ReportMainFragment target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        ReportMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.slidingTabLayout = null;
    }
}
