/*
 * ButterKnife binding for CommonMultiDataListActivity: the constructors look up tabLayout and
 * viewpager in the given view, or in the window's decor view, and assign them to the activity's
 * fields; unbind clears them again.
 */
package com.sp.baselibrary.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.baselibrary.R;

public class CommonMultiDataListActivity_ViewBinding implements Unbinder {
    private CommonMultiDataListActivity target;

    public CommonMultiDataListActivity_ViewBinding(CommonMultiDataListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommonMultiDataListActivity_ViewBinding(CommonMultiDataListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view is of another type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CommonMultiDataListActivity target = this.target;
        // unbind may run only once; the target is nulled on the first call, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewpager = null;
    }
}
