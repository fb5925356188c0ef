/*
 * Binds and unbinds SelectPoiActivity's recyclerView field. The constructor looks the view up by
 * id in the given root, which defaults to the window's decor view, and unbind clears the field.
 */
package com.sp.baselibrary.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class SelectPoiActivity_ViewBinding implements Unbinder {
  private SelectPoiActivity target;

  public SelectPoiActivity_ViewBinding(SelectPoiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPoiActivity_ViewBinding(SelectPoiActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectPoiActivity target = this.target;
    // A second unbind call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
