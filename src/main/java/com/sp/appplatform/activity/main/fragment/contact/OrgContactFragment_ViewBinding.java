/*
 * Connects OrgContactFragment to its layout. The constructor finds three views in source by id and
 * stores them in the fragment's fields, failing if a view is missing or of another type. unbind
 * clears them.
 */
package com.sp.appplatform.activity.main.fragment.contact;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class OrgContactFragment_ViewBinding implements Unbinder {
  private OrgContactFragment target;

  public OrgContactFragment_ViewBinding(OrgContactFragment target, View source) {
    this.target = target;

    target.rvOrg = Utils.findRequiredViewAsType(source, R.id.rv_org, "field 'rvOrg'", RecyclerView.class);
    target.rvDept = Utils.findRequiredViewAsType(source, R.id.rv_dept, "field 'rvDept'", RecyclerView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_contact_search, "field 'searchEditText'", TextView.class);
  }

  @Override
  public void unbind() {
    OrgContactFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrg = null;
    target.rvDept = null;
    target.searchEditText = null;
  }
}
