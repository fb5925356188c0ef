package com.sp.appplatform.activity.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class MomentsFragment_ViewBinding implements Unbinder {
  private MomentsFragment target;

  public MomentsFragment_ViewBinding(MomentsFragment target, View source) {
    this.target = target;

    target.vBackground = Utils.findRequiredView(source, R.id.vBackground, "field 'vBackground'");
  }

  @Override
  public void unbind() {
    MomentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBackground = null;
  }
}
