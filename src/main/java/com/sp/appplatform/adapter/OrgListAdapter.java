/*
 * Shows the name of each organization description in a contact group list. setData keeps the new
 * list and hands it to setNewData to replace the rows.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.OrgDescriptionEntity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;

import java.util.List;

public class OrgListAdapter extends BaseBaseQuickAdapter<OrgDescriptionEntity,BaseViewHolder> {

    private List<OrgDescriptionEntity> lstOrgDesc;

    public OrgListAdapter(Activity acty, List data) {
        super(R.layout.item_contact_group_org,data);
        lstOrgDesc= data;
        this.acty = acty;

    }

    @Override
    protected void convert(final BaseViewHolder holder, Object item) {
        OrgDescriptionEntity data = (OrgDescriptionEntity) item;
        holder.setText(R.id.orgname,data.getName());
        // The count is blanked on every bind, so a recycled row never keeps text from an earlier
        // item.
        holder.setText(R.id.orgcount,"");
    }

    public void setData(List<OrgDescriptionEntity> lstOrgDesc) {
        this.lstOrgDesc = lstOrgDesc;
        setNewData(lstOrgDesc);
    }
}
