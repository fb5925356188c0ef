/*
 * Binds MailDetailActivity's views and click handlers. The constructors look up two required
 * LinearLayouts and two clickable views in the source view, which defaults to the window's decor
 * view. Clicks on both views go through debounced listeners to target.myOnClick. unbind clears the
 * activity fields and the listeners, and may run only once.
 */
package com.sp.appplatform.activity.mail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class MailDetailActivity_ViewBinding implements Unbinder {
  private MailDetailActivity target;

  private View viewIbRight;

  private View viewTvRight;

  public MailDetailActivity_ViewBinding(MailDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MailDetailActivity_ViewBinding(final MailDetailActivity target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRightMenus, "field 'llRight'", LinearLayout.class);
    View view;
    // Both clickable views are kept in fields so that unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.ibRight, "method 'myOnClick'");
    viewIbRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'myOnClick'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MailDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.llRight = null;

    viewIbRight.setOnClickListener(null);
    viewIbRight = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
