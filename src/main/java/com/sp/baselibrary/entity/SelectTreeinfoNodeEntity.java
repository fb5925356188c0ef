/*
 * Wraps one child record, a list of fields, as a row of the tree list. getItemType returns 0,
 * which separates it from the group entity's type 1. The list reference is stored exactly as
 * passed in.
 */
package com.sp.baselibrary.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SelectTreeinfoNodeEntity implements MultiItemEntity {
	private List<TableListEntity.Field> record;

	public SelectTreeinfoNodeEntity() {

	}

	public SelectTreeinfoNodeEntity(List<TableListEntity.Field> record) {
		this.record = record;
	}

	public List<TableListEntity.Field> getRecord() {
		return record;
	}

	public void setRecord(List<TableListEntity.Field> record) {
		this.record = record;
	}

	@Override
	public int getItemType() {
		return 0;
	}
}
