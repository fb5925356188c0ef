/*
 * Connects the six view fields of TeamContactListFragment to their layout views by id when
 * constructed with the root view, and unbind sets those fields back to null.
 */
package com.sp.appplatform.activity.main.fragment.contact;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;
import com.sp.baselibrary.customview.IndexBar;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyHeadContainer;

public class TeamContactListFragment_ViewBinding implements Unbinder {
    private TeamContactListFragment target;

    public TeamContactListFragment_ViewBinding(TeamContactListFragment target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has another type, naming the
        // field in the message.
        target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
        target.llIndex = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'llIndex'", LinearLayout.class);
        target.teamShc = Utils.findRequiredViewAsType(source, R.id.letter_shc, "field 'teamShc'", StickyHeadContainer.class);
        target.indexbar = Utils.findRequiredViewAsType(source, R.id.indexbar, "field 'indexbar'", IndexBar.class);
        target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.et_contact_search, "field 'tvSearch'", TextView.class);
    }

    @Override
    public void unbind() {
        TeamContactListFragment target = this.target;
        // The target is cleared after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLetter = null;
        target.llIndex = null;
        target.teamShc = null;
        target.indexbar = null;
        target.tvToast = null;
        target.tvSearch = null;

    }
}
