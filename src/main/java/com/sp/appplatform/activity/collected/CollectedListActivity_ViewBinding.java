/*
 * Butter Knife binding for CollectedListActivity: it finds the required etSearch EditText in a
 * root view, by default the window's decor view, and clears that field again on unbind.
 */
package com.sp.appplatform.activity.collected;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class CollectedListActivity_ViewBinding implements Unbinder {
    private CollectedListActivity target;

    public CollectedListActivity_ViewBinding(CollectedListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectedListActivity_ViewBinding(CollectedListActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        CollectedListActivity target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
    }
}
