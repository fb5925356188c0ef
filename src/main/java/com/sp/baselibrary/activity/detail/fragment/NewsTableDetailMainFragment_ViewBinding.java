/*
 * Binds the news fragment's six header views by id in the constructor and clears them in unbind.
 * Each lookup is required, so a layout missing any id fails at bind time.
 */
package com.sp.baselibrary.activity.detail.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;
import com.tencent.smtt.sdk.WebView;

public class NewsTableDetailMainFragment_ViewBinding implements Unbinder {
  private NewsTableDetailMainFragment target;

  public NewsTableDetailMainFragment_ViewBinding(NewsTableDetailMainFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAttr1 = Utils.findRequiredViewAsType(source, R.id.tvAttr1, "field 'tvAttr1'", TextView.class);
    target.tvAttr2 = Utils.findRequiredViewAsType(source, R.id.tvAttr2, "field 'tvAttr2'", TextView.class);
    target.tvAttr3 = Utils.findRequiredViewAsType(source, R.id.tvAttr3, "field 'tvAttr3'", TextView.class);
    target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webviewContent, "field 'webviewContent'", WebView.class);
    target.llNewsAttrs = Utils.findRequiredViewAsType(source, R.id.llNewsAttrs, "field 'llNewsAttrs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsTableDetailMainFragment target = this.target;
    // A second unbind call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast before it touches the fields again.
    this.target = null;

    target.tvTitle = null;
    target.tvAttr1 = null;
    target.tvAttr2 = null;
    target.tvAttr3 = null;
    target.webviewContent = null;
    target.llNewsAttrs = null;
  }
}
