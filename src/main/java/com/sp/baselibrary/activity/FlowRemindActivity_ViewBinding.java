/*
 * Fills FlowRemindActivity's input, button and list fields from a root view, and unbind later
 * nulls those fields again.
 */
package com.sp.baselibrary.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

/**
 * Binds three views with no click handlers, so unbind only clears the fields.
 */
public class FlowRemindActivity_ViewBinding implements Unbinder {
    private FlowRemindActivity target;

    /**
     * The decor view is the search root, so the activity's content view must already be set.
     */
    public FlowRemindActivity_ViewBinding(FlowRemindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FlowRemindActivity_ViewBinding(final FlowRemindActivity target, View source) {
        this.target = target;

        // Each lookup fails with its description text if the id is missing from the layout or has
        // another type.
        target.etRemind = Utils.findRequiredViewAsType(source, R.id.etRemind, "field 'etRemind'", EditText.class);
        target.btnConfirm= Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        target.recyclerView=Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FlowRemindActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the activity's view fields are null, so it must not use them after
        // unbind.
        target.etRemind=null;
        target.btnConfirm=null;
        target.recyclerView=null;
    }
}
