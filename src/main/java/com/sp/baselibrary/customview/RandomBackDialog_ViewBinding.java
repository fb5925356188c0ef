/*
 * Finds btnOk and btnCancel in the inflated view and routes their clicks to
 * RandomBackDialog.myOnClick through ButterKnife debouncing listeners, which ignore rapid repeated
 * clicks. unbind detaches both listeners and drops the references, and calling it a second time
 * throws IllegalStateException.
 */
package com.sp.baselibrary.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class RandomBackDialog_ViewBinding implements Unbinder {
    private RandomBackDialog target;

    private View view10f4;
    private View view10e7;

    public RandomBackDialog_ViewBinding(final RandomBackDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks this id, so both buttons must exist in
        // random_back_dialog.
        view = Utils.findRequiredView(source, R.id.btnOk, "method 'myOnClick'");
        view10f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'myOnClick'");
        view10e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag: it is null only after the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view10f4.setOnClickListener(null);
        view10f4 = null;
        view10e7.setOnClickListener(null);
        view10e7 = null;
    }
}
