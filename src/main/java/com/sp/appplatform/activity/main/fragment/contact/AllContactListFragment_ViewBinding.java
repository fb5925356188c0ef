/*
 * Connects the fragment's annotated view fields to views found by id in the inflated layout, and
 * clears them again when unbind is called. Every lookup is required: Butter Knife's
 * findRequiredView and findRequiredViewAsType fail when the id is absent or the view has the wrong
 * type, naming the field given as the third argument. The fields are written directly, so they
 * must stay non-private in the fragment.
 */
package com.sp.appplatform.activity.main.fragment.contact;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;
import com.sp.baselibrary.customview.IndexBar;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyHeadContainer;

public class AllContactListFragment_ViewBinding implements Unbinder {
    private AllContactListFragment target;

    public AllContactListFragment_ViewBinding(AllContactListFragment target, View source) {
        this.target = target;

        target.letterShc = Utils.findRequiredViewAsType(source, R.id.letter_shc, "field 'letterShc'", StickyHeadContainer.class);
        target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
        target.vFlow = Utils.findRequiredView(source, R.id.ll_index, "field 'vFlow'");
        target.indexbar =  Utils.findRequiredViewAsType(source, R.id.indexbar, "field 'indexbar'", IndexBar.class);
        target.tvToast =  Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
        target.searchEditText =  Utils.findRequiredViewAsType(source, R.id.et_contact_search, "field 'searchEditText'", TextView.class);
    }

    @Override
    public void unbind() {
        AllContactListFragment target = this.target;
        // A second unbind throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference to the fragment is dropped first, so this binding no longer holds it.
        this.target = null;

        target.letterShc = null;
        target.tvLetter = null;
        target.vFlow = null;
        target.indexbar = null;
        target.tvToast = null;
        target.searchEditText = null;
    }
}
