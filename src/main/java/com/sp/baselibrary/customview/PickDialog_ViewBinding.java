/*
 * Binds nothing: both constructors and unbind have empty bodies, so binding a PickDialog attaches
 * no views or listeners.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class PickDialog_ViewBinding implements Unbinder {
    @Deprecated
  public PickDialog_ViewBinding(PickDialog target, View source) {
        this(target, source.getContext());
    }

  public PickDialog_ViewBinding(PickDialog target, Context context) {
        }

    @Override
  public void unbind() {
        }
}
