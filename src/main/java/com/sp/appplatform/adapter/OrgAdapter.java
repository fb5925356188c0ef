/*
 * Lists organization names and colors the selected one with the primary color, while the rest are
 * gray. setSelected marks one position as selected and clears all others, then redraws the list.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.OrgEntity;

import java.util.List;

public class OrgAdapter extends BaseBaseQuickAdapter<OrgEntity,BaseViewHolder> {

    private List<OrgEntity> lstData;
    private int selectNum;

    public OrgAdapter(Activity acty, List data) {
        super(R.layout.item_org,data);
        // This is the same list the base adapter renders, so selection flags set through it show
        // up in convert.
        lstData = data;
        this.acty = acty;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        OrgEntity org = (OrgEntity) item;
        holder.setText(R.id.tvName,org.getOrgName());
        if(org.isSelected()) {
            holder.setTextColor(R.id.tvName,acty.getResources().getColor(R.color.primary));
        } else {
            holder.setTextColor(R.id.tvName,acty.getResources().getColor(R.color.font_main_gray));
        }
    }

    /**
     * Only index pos is flagged true. A pos outside 0..size-1 leaves every entry unselected, but
     * is still stored as selectNum.
     */
    public void setSelected(int pos) {
        selectNum = pos;
        for(int i = 0 ;i < lstData.size();i++){
            if(selectNum == i)
                lstData.get(i).setSelected(true);
            else {
                lstData.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectNum() {
        return selectNum;
    }
}
