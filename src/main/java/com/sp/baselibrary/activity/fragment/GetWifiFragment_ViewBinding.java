/*
 * Connects GetWifiFragment's two labels and its button to the views with matching ids in its root
 * layout. Each lookup fails if the view is missing or of another type, and all three fields are
 * nulled on unbind.
 */
package com.sp.baselibrary.activity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class GetWifiFragment_ViewBinding implements Unbinder {
  private GetWifiFragment target;

  public GetWifiFragment_ViewBinding(GetWifiFragment target, View source) {
    this.target = target;

    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tvShow, "field 'tvShow'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.btnWifi = Utils.findRequiredViewAsType(source, R.id.btnWifi, "field 'btnWifi'", Button.class);
  }

  @Override
  public void unbind() {
    GetWifiFragment target = this.target;
    // target is cleared on the first unbind, so calling it again throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShow = null;
    target.tvId = null;
    target.btnWifi = null;
  }
}
