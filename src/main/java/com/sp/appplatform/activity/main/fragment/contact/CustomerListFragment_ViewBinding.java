/*
 * Binds the fragment's annotated view fields from an inflated layout, in the style of
 * ButterKnife's generated bindings. The constructor looks up each view by id and assigns it into
 * the fragment's package-visible fields. unbind later sets every one of those fields back to null.
 * Each lookup fails if its view is missing or of the wrong type.
 */
package com.sp.appplatform.activity.main.fragment.contact;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;
import com.sp.baselibrary.customview.IndexBar;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyHeadContainer;

public class CustomerListFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled; null once unbind has run.
     */
    private CustomerListFragment target;

    /**
     * The description strings name the field in the error raised when a lookup fails.
     */
    public CustomerListFragment_ViewBinding(CustomerListFragment target, View source) {
        this.target = target;

        target.letterShc = Utils.findRequiredViewAsType(source, R.id.letter_shc, "field 'letterShc'", StickyHeadContainer.class);
        target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
        target.vFlow = Utils.findRequiredView(source, R.id.ll_index, "field 'vFlow'");
        target.indexbar = Utils.findRequiredViewAsType(source, R.id.indexbar, "field 'indexbar'", IndexBar.class);
        target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
        target.ocrButton = Utils.findRequiredViewAsType(source,R.id.btn_add, "field 'ocrButton'", Button.class);
        target.addButton = Utils.findRequiredViewAsType(source,R.id.btn_new, "field 'addButton'", Button.class);
        target.linearLayout = Utils.findRequiredViewAsType(source,R.id.ll_btn,"field 'linearLayout'", LinearLayout.class);
        target.searchEditText = Utils.findRequiredViewAsType(source,R.id.et_contact_search,"field 'searchEditText'", EditText.class);

    }

    @Override
    public void unbind() {
        CustomerListFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the fragment.
        this.target = null;

        target.letterShc = null;
        target.tvLetter = null;
        target.vFlow = null;
        target.indexbar = null;
        target.tvToast = null;
        target.ocrButton = null;
        target.addButton = null;
        target.linearLayout = null;
        target.searchEditText = null;

    }
}
