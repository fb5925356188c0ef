/*
 * Fills the fragment's banner and recyclerView fields from the given view by id, failing if a view
 * is missing or of the wrong type. unbind clears both fields.
 */
package com.sp.appplatform.activity.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;
import com.youth.banner.Banner;

public class MessageListFragment_ViewBinding implements Unbinder {
    private MessageListFragment target;

    public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_todo, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MessageListFragment target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.recyclerView = null;
    }
}
