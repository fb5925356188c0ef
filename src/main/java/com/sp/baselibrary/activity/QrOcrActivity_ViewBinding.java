/*
 * Butter Knife binder that assigns the scan screen's container and type radio group from the given
 * view. unbind clears both fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.sp.baselibrary.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class QrOcrActivity_ViewBinding implements Unbinder {
  private QrOcrActivity target;

  public QrOcrActivity_ViewBinding(QrOcrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrOcrActivity_ViewBinding(QrOcrActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message quotes the field name.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    QrOcrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.rgType = null;
  }
}
