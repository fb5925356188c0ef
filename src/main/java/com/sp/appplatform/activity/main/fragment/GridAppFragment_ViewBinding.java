/*
 * Binds GridAppFragment's list and title views from its inflated layout and sets them back to null
 * on unbind.
 */
package com.sp.appplatform.activity.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class GridAppFragment_ViewBinding implements Unbinder {
  private GridAppFragment target;

  public GridAppFragment_ViewBinding(GridAppFragment target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view has another type.
    target.rvUserApp = Utils.findRequiredViewAsType(source, R.id.rv_app, "field 'rvUserApp'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    GridAppFragment target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUserApp = null;
    target.tvName = null;
  }
}
