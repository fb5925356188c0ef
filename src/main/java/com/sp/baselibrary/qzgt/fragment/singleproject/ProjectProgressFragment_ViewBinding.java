/*
 * Connects ProjectProgressFragment's nine view fields to views in an inflated layout and later
 * clears them. The constructor looks up each field's view by id and assigns it, and unbind() nulls
 * every field and drops the fragment reference, so it works only once.
 */
package com.sp.baselibrary.qzgt.fragment.singleproject;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.MyListView;

/**
 * Holds the fragment until unbind(), which is how a second unbind is detected.
 */
public class ProjectProgressFragment_ViewBinding implements Unbinder {
  private ProjectProgressFragment target;

  public ProjectProgressFragment_ViewBinding(ProjectProgressFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; otherwise ButterKnife throws,
    // and the quoted field name appears in its message.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.myListview = Utils.findRequiredViewAsType(source, R.id.myListview, "field 'myListview'", MyListView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectProgressFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the instance cannot unbind again even though
    // the local copy is still used below.
    this.target = null;

    target.convenientBanner = null;
    target.myListview = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
