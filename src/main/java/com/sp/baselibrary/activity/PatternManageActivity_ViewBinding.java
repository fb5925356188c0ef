/*
 * Butter Knife binder for the pattern screen. It finds both rows, casts them to LinearLayout,
 * stores them on the activity, and gives each row a debouncing click listener that forwards to
 * onViewClicked. The raw views are also kept in this binder, so unbind can still remove the
 * listeners after it clears the activity's fields. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.sp.baselibrary.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class PatternManageActivity_ViewBinding implements Unbinder {
  private PatternManageActivity target;

  /**
   * Held separately from target.llSetPattern, so the listener can still be removed after that
   * field is nulled in unbind.
   */
  private View setPatternView;

  private View clearPatternView;

  public PatternManageActivity_ViewBinding(PatternManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatternManageActivity_ViewBinding(final PatternManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the message names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.llSetPattern, "field 'llSetPattern' and method 'onViewClicked'");
    target.llSetPattern = Utils.castView(view, R.id.llSetPattern, "field 'llSetPattern'", LinearLayout.class);
    setPatternView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not start SetPatternActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClearPattern, "field 'llClearPattern' and method 'onViewClicked'");
    target.llClearPattern = Utils.castView(view, R.id.llClearPattern, "field 'llClearPattern'", LinearLayout.class);
    clearPatternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatternManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSetPattern = null;
    target.llClearPattern = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes, which capture target.
    setPatternView.setOnClickListener(null);
    setPatternView = null;
    clearPatternView.setOnClickListener(null);
    clearPatternView = null;
  }
}
