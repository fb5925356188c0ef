/*
 * Binds ContactsMainFragment's three view fields from its inflated layout and sets them back to
 * null on unbind.
 */
package com.sp.appplatform.activity.main.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.appplatform.R;

public class ContactsMainFragment_ViewBinding implements Unbinder {
  private ContactsMainFragment target;

  public ContactsMainFragment_ViewBinding(ContactsMainFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so the
    // fragment's layout must contain all three views.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_contact_search, "field 'searchEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    ContactsMainFragment target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.slidingTabLayout = null;
    target.searchEditText = null;
  }
}
