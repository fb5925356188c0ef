/*
 * Binds a two-type list. Type 1 rows get a click handler on layoutDetails that shows a toast and
 * opens EmployeeBlessingsDetailsActivity. Type 2 rows show their header text in tvTime. The
 * constructor registers a layout for each type, and setData swaps the whole list.
 */
package com.sp.baselibrary.employeeBlessings.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.StickyHeadBaseAdapter;
import com.sp.baselibrary.employeeBlessings.EmployeeBlessingsDetailsActivity;
import com.sp.baselibrary.entity.StickyHeadEntity;

import java.util.List;

public class EmployeeBlessingsAdapter extends StickyHeadBaseAdapter<String, StickyHeadEntity<String>> {

    protected List<StickyHeadEntity<String>> lstRecords;

    public EmployeeBlessingsAdapter(Activity acty, List<StickyHeadEntity<String>> lstRecords) {
        super(lstRecords);
        this.acty = acty;
        this.lstRecords = lstRecords;

        // Type ids 1 and 2 match the types the details screen gives its StickyHeadEntity rows: 1
        // for content and 2 for the time header.
        getMultiTypeDelegate().registerItemType(
                1, R.layout.item_ls_demo)
                .registerItemType(2, R.layout.item_ls_demo_time_sticky_header);
    }

    public void setData(List<StickyHeadEntity<String>> lstRecords) {
        this.lstRecords = lstRecords;
        // setNewData replaces the adapter's rows, and lstRecords is pointed at the same list
        // passed in.
        setNewData(lstRecords);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        int type = helper.getItemViewType();
        StickyHeadEntity stickyHeadEntity = (StickyHeadEntity)item;

        // Rows of any other type are left unbound.
        switch (type) {
            case 1:
                showData(helper, stickyHeadEntity.getData());
                break;
            case 2:
                helper.setText(R.id.tvTime, stickyHeadEntity.getStickyHeadName());

                break;
        }
    }

    private void showData(BaseViewHolder helper, Object objData) {
        View vLayoutDetails = helper.getView(R.id.layoutDetails);
        // The listener is set again on every bind, which replaces any listener left on a recycled
        // view.
        vLayoutDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showLong("0000 1111");
                acty.startActivity(new Intent(acty, EmployeeBlessingsDetailsActivity.class));
            }
        });

    }
}
