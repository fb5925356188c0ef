/*
 * Routes clicks on btnOk and btnCancel, found in the given view, to
 * FlowCommentaryDialog.myOnClick. Both lookups are required, so a layout lacking either id fails
 * at construction. Rapid repeat clicks are dropped by the debouncing listeners. unbind removes
 * both listeners and the references; calling it a second time throws IllegalStateException.
 */
package com.sp.baselibrary.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class FlowCommentaryDialog_ViewBinding implements Unbinder {
    private FlowCommentaryDialog target;

    private View btnOkView;
    private View btnCancelView;

    public FlowCommentaryDialog_ViewBinding(FlowCommentaryDialog target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent; the string names the bound method for
        // that error message.
        btnOkView = Utils.findRequiredView(source, R.id.btnOk, "method 'myOnClick'");
        btnOkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        btnCancelView = Utils.findRequiredView(source, R.id.btnCancel, "method 'myOnClick'");
        btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
