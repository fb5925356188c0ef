/*
 * Binds five views of FlowDetailActivityV4 from its layout into the activity's fields and clears
 * them again on unbind; no click listeners are set here.
 */
package com.sp.baselibrary.activity.detail;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;
import com.sp.baselibrary.iucp.tools.DragFloatActionButton;

public class FlowDetailActivityV4_ViewBinding implements Unbinder {
  private FlowDetailActivityV4 target;

  public FlowDetailActivityV4_ViewBinding(FlowDetailActivityV4 target) {
    // Searches the window's decor view, so the ids must be in the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public FlowDetailActivityV4_ViewBinding(FlowDetailActivityV4 target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type, so the layout must contain all five ids.
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.llBtns, "field 'llBtns'", LinearLayout.class);
    target.gridViewCustom = Utils.findRequiredViewAsType(source, R.id.gridViewCustom, "field 'gridViewCustom'", GridView.class);
    // The field llRight is filled from the id llRightMenus.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRightMenus, "field 'llRight'", LinearLayout.class);
    target.layoutFragments = Utils.findRequiredViewAsType(source, R.id.layoutFragments, "field 'layoutFragments'", LinearLayout.class);
    target.dragFloatActionButton = Utils.findRequiredViewAsType(source, R.id.dragFloatActionButton, "field 'dragFloatActionButton'", DragFloatActionButton.class);
  }

  @Override
  public void unbind() {
    FlowDetailActivityV4 target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBtns = null;
    target.gridViewCustom = null;
    target.llRight = null;
    target.layoutFragments = null;
    target.dragFloatActionButton = null;
  }
}
