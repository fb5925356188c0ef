/*
 * Fills the activity's ButterKnife-annotated list and refresh-layout fields from its view tree,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view.
 * A view that is missing or of the wrong type makes the required lookup throw.
 */
package com.sp.appplatform.activity.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class AttachManageActivity_ViewBinding implements Unbinder {
    private AttachManageActivity target;

    public AttachManageActivity_ViewBinding(AttachManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AttachManageActivity_ViewBinding(AttachManageActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AttachManageActivity target = this.target;
        // A second unbind throws, because the first one nulls the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.swipeLayout = null;
    }
}
