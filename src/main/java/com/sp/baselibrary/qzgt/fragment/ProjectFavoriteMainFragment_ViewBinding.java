/*
 * Connects ProjectFavoriteMainFragment's annotated fields and click handler to views inside a
 * given root view. The constructor looks up each view by id and stores it on the fragment. It also
 * attaches debouncing click listeners to ibRight and tvRight that forward to myOnClick. unbind()
 * may run only once: it nulls the fragment's view fields and detaches both listeners.
 */
package com.sp.baselibrary.qzgt.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.NoScrollViewPager;

public class ProjectFavoriteMainFragment_ViewBinding implements Unbinder {
    /**
     * unbind() sets this to null, which is how a repeated unbind() call is detected.
     */
    private ProjectFavoriteMainFragment target;

    /**
     * These references are kept only so unbind() can remove the click listeners from the views.
     */
    private View tvRightView;
    private View ibRightView;

    public ProjectFavoriteMainFragment_ViewBinding(final ProjectFavoriteMainFragment target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is absent from the
        // layout or the view has a different type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
        // ibRight is fetched once as a plain View because it serves both as a field and as a click
        // source. castView then checks its type for the field.
        View view = Utils.findRequiredView(source, R.id.ibRight, "field 'ibRight' and method 'myOnClick'");
        target.ibRight = Utils.castView(view, R.id.ibRight, "field 'ibRight'", ImageView.class);
        ibRightView = view;
        // The debouncing listener ignores further clicks while one is being handled, so a rapid
        // double tap starts the search screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);

        // tvRight is bound for clicks only and is never stored on the fragment.
        view = Utils.findRequiredView(source, R.id.tvRight, "method 'myOnClick'");
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
    }


    @Override
    public void unbind() {
        ProjectFavoriteMainFragment target = this.target;
        // A repeated call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewpager = null;
        target.ibRight = null;
        target.ivBack = null;
        target.tvTitle = null;

        ibRightView.setOnClickListener(null);
        ibRightView = null;

        tvRightView.setOnClickListener(null);
        tvRightView = null;


    }
}
