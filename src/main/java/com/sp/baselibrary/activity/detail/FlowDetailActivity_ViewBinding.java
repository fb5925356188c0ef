/*
 * Binds four views of FlowDetailActivity from its layout into the activity's fields and nulls them
 * on unbind, throwing if unbind is called a second time.
 */
package com.sp.baselibrary.activity.detail;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;
import com.sp.baselibrary.iucp.tools.DragFloatActionButton;

public class FlowDetailActivity_ViewBinding implements Unbinder {
  private FlowDetailActivity target;

  public FlowDetailActivity_ViewBinding(FlowDetailActivity target) {
    // Roots the search at the window's decor view, so this binding must be built after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public FlowDetailActivity_ViewBinding(FlowDetailActivity target, View source) {
    this.target = target;

    target.llBtns = Utils.findRequiredViewAsType(source, R.id.llBtns, "field 'llBtns'", LinearLayout.class);
    target.gridViewCustom = Utils.findRequiredViewAsType(source, R.id.gridViewCustom, "field 'gridViewCustom'", GridView.class);
    // The field llRight is filled from the id llRightMenus; a missing id or a view that is not a
    // LinearLayout throws IllegalStateException naming the field.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRightMenus, "field 'llRight'", LinearLayout.class);
    target.dragFloatActionButton = Utils.findRequiredViewAsType(source, R.id.dragFloatActionButton, "field 'dragFloatActionButton'", DragFloatActionButton.class);
  }

  @Override
  public void unbind() {
    FlowDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBtns = null;
    target.gridViewCustom = null;
    target.llRight = null;
    target.dragFloatActionButton = null;
  }
}
