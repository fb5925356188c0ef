/*
 * Binds each status entity in the staff grid to a name label and a head-count label.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.WarningEntity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;

import java.util.List;

/**
 * 员工状态统计：每格显示状态名称和人数
 */
public class StaffAdapter extends BaseBaseQuickAdapter {
	public StaffAdapter(Activity acty, List data) {
		super(R.layout.item_staff_list, data);
		this.acty = acty;
	}

	@Override
	protected void convert(BaseViewHolder baseViewHolder, Object e) {
		WarningEntity entity = (WarningEntity) e;
		baseViewHolder.setText(R.id.tv_name, entity.getName());
		// The unit 人 is appended to the count, so a count of 5 shows as 5人.
		baseViewHolder.setText(R.id.tv_count, entity.getCount() + "人");
	}
}
