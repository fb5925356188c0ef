/*
 * Connects AppCenterActivity to its layout: it sets rvSelectedMenu and routes taps on tvRight to
 * myOnClick through a debouncing listener. unbind clears both and may run only once; a second call
 * throws IllegalStateException.
 */
package com.sp.appplatform.activity.work;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class AppCenterActivity_ViewBinding implements Unbinder {
  private AppCenterActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View tvRightView;

  public AppCenterActivity_ViewBinding(AppCenterActivity target) {
    // Searches from the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public AppCenterActivity_ViewBinding(final AppCenterActivity target, View source) {
    this.target = target;

    target.rvSelectedMenu = Utils.findRequiredViewAsType(source, R.id.rv_selected_menu, "field 'rvSelectedMenu'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'myOnClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelectedMenu = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
