/*
 * Connects the formalities list fragment to its layout by looking up its spinner, count text view
 * and list view by id and storing them in the fragment. unbind clears those fields, and a second
 * call throws.
 */
package com.sp.baselibrary.qzgt.fragment.report.general.formalities;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.MyListView;

public class FormalitiesHandleFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind checks this to reject repeated calls.
     */
    private FormalitiesHandleFragment target;

    public FormalitiesHandleFragment_ViewBinding(FormalitiesHandleFragment target, View source) {
        this.target = target;

        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.tvFormalityCount = Utils.findRequiredViewAsType(source, R.id.tvFormalityCount, "field 'tvFormalityCount'", TextView.class);
        // The list view is looked up as the custom MyListView type, so the layout must use that
        // class for this id or the lookup fails.
        target.myListview = Utils.findRequiredViewAsType(source, R.id.myListview, "field 'myListview'", MyListView.class);
    }

    @Override
    public void unbind() {
        FormalitiesHandleFragment target = this.target;
        // Guards against a second unbind, which would otherwise act on bindings already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinner = null;
        target.tvFormalityCount = null;
        target.myListview = null;
    }
}
