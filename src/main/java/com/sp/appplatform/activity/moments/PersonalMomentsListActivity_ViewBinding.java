package com.sp.appplatform.activity.moments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

/**
 * Binds vBackground to the view with that id inside source, failing if it is not found, and the
 * one-argument constructor uses the activity window's decor view as source. unbind clears the
 * field and the target, and a second call throws because the target is already null.
 */
public class PersonalMomentsListActivity_ViewBinding implements Unbinder {
    private PersonalMomentsListActivity target;

    public PersonalMomentsListActivity_ViewBinding(PersonalMomentsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalMomentsListActivity_ViewBinding(PersonalMomentsListActivity target, View source) {
        this.target = target;

        target.vBackground = Utils.findRequiredView(source, R.id.vBackground, "field 'vBackground'");
    }

    @Override
    public void unbind() {
        PersonalMomentsListActivity target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.vBackground = null;
    }
}
