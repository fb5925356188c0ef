/*
 * Butter Knife binding that looks up the fragment's five views by id in the inflated layout and
 * assigns them to its fields, then sets them back to null on unbind.
 */
package com.sp.appplatform.activity.main.fragment.contact;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class OrgStructureFragment_ViewBinding implements Unbinder {
  private OrgStructureFragment target;

  public OrgStructureFragment_ViewBinding(OrgStructureFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, and names the field
    // in its message.
    target.rvOrgPath = Utils.findRequiredViewAsType(source, R.id.rvOrgPath, "field 'rvOrgPath'", RecyclerView.class);
    target.orgCount = Utils.findRequiredViewAsType(source, R.id.org_count, "field 'orgCount'", TextView.class);
    target.rvOrgs = Utils.findRequiredViewAsType(source, R.id.rvOrgs, "field 'rvOrgs'", RecyclerView.class);
    target.tvLabEmp = Utils.findRequiredViewAsType(source, R.id.tvLabEmp, "field 'tvLabEmp'", TextView.class);
    target.rvEmps = Utils.findRequiredViewAsType(source, R.id.rvEmps, "field 'rvEmps'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrgStructureFragment target = this.target;
    // A second unbind throws because the first call sets the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrgPath = null;
    target.orgCount = null;
    target.rvOrgs = null;
    target.tvLabEmp = null;
    target.rvEmps = null;
  }
}
