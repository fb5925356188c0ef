/*
 * Shows one row per warning category with its name, a count followed by a unit suffix, and an icon
 * picked from the entity's type string.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.WarningEntity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;

import java.util.List;

public class CareAdapter extends BaseBaseQuickAdapter {
	public CareAdapter(Activity acty,List data) {
		super(R.layout.item_care, data);
		this.acty=acty;
	}

	@Override
	protected void convert(BaseViewHolder baseViewHolder, Object e) {
		WarningEntity entity = (WarningEntity) e;
		baseViewHolder.setText(R.id.tv_name, entity.getName());
		baseViewHolder.setText(R.id.tv_count, entity.getCount() + "个");
		// Only these four types set an icon. Any other type clears the icon view.
		switch (entity.getType()) {
			case "birthday":
				baseViewHolder.setImageDrawable(R.id.iv_icon, acty.getResources().getDrawable(R.mipmap.ic_birthday));
				break;
			case "contract":
				baseViewHolder.setImageDrawable(R.id.iv_icon, acty.getResources().getDrawable(R.mipmap.ic_contract));
				break;
			case "anniversary":
				baseViewHolder.setImageDrawable(R.id.iv_icon, acty.getResources().getDrawable(R.mipmap.ic_anniversary));
				break;
			case "promotion":
				baseViewHolder.setImageDrawable(R.id.iv_icon, acty.getResources().getDrawable(R.mipmap.ic_promotion));
				break;
			default:
				// Clearing matters because a recycled view may still show the icon of an earlier
				// row.
				baseViewHolder.setImageDrawable(R.id.iv_icon, null);
				break;

		}
	}
}
