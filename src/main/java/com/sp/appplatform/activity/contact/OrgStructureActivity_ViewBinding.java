/*
 * Butter Knife binding for the organization screen. The constructor looks up the path list, count
 * label, child-unit list, employee label and employee list by id under the given view, or under
 * the window's decor view by default, and assigns them to the activity's fields. unbind nulls
 * those fields and throws if the binding was already cleared.
 */
package com.sp.appplatform.activity.contact;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class OrgStructureActivity_ViewBinding implements Unbinder {
  private OrgStructureActivity target;

  public OrgStructureActivity_ViewBinding(OrgStructureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrgStructureActivity_ViewBinding(OrgStructureActivity target, View source) {
    this.target = target;

    target.rvOrgPath = Utils.findRequiredViewAsType(source, R.id.rvOrgPath, "field 'rvOrgPath'", RecyclerView.class);
    target.orgCount = Utils.findRequiredViewAsType(source, R.id.org_count, "field 'orgCount'", TextView.class);
    target.rvOrgs = Utils.findRequiredViewAsType(source, R.id.rvOrgs, "field 'rvOrgs'", RecyclerView.class);
    target.tvLabEmp = Utils.findRequiredViewAsType(source, R.id.tvLabEmp, "field 'tvLabEmp'", TextView.class);
    target.rvEmps = Utils.findRequiredViewAsType(source, R.id.rvEmps, "field 'rvEmps'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrgStructureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrgPath = null;
    target.orgCount = null;
    target.rvOrgs = null;
    target.tvLabEmp = null;
    target.rvEmps = null;
  }
}
