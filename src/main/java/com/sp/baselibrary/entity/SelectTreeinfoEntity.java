/*
 * Top-level expandable row of a tree selection list. It keeps the raw child records, each a list
 * of fields, together with a parallel list of node wrappers that are used for display.
 * setLstChildren turns the raw records into nodes and hands them to the adapter base class as
 * sub-items. The two extra constructors each build an entry with a single node: one copies it from
 * an earlier entity and the other parses it from a pipe-separated string. getItemType returns 1
 * and getLevel returns 0, which mark this entity as the group level above nodes of type 0.
 */
package com.sp.baselibrary.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SelectTreeinfoEntity extends AbstractExpandableItem<SelectTreeinfoNodeEntity> implements MultiItemEntity {

	private String attr1;
	private String attr2;
	private String attr3;
	/**
	 * Both the Gson and the fastjson annotations map the JSON key "child" to this field, so either
	 * library fills it from the same payload.
	 */
	@SerializedName("child")
	@JSONField(name = "child")
	private List<List<TableListEntity.Field>> lstChildren;
	private List<SelectTreeinfoNodeEntity> lstChildren4Show;

	public SelectTreeinfoEntity() {
	}

	/**
	 * Copies only attr2 and the one node at position; attr1, attr3 and lstChildren stay null.
	 * setSubItems is not called, so the new entry has no expandable sub-items. A position outside
	 * the previous entity's list throws IndexOutOfBoundsException.
	 */
	public SelectTreeinfoEntity(SelectTreeinfoEntity preEntity, int position) {
		this.attr2 = preEntity.attr2;
		//只保留上一级中指定位置的子节点
		lstChildren4Show = new ArrayList<>();
		lstChildren4Show.add(preEntity.getLstChildren4Show().get(position));
	}

	public SelectTreeinfoEntity(String str) {
		//按 | 分隔的字符串构建单个子节点
		if (!TextUtils.isEmpty(str)) {
			// The pipe is escaped because split takes a regex. split also drops trailing empty
			// parts, so "a|b|" yields two parts and falls through the length check. In that case
			// the entity keeps a null attr2 and a null lstChildren4Show.
			String[] temp = str.split("\\|");
			// Example: "a|b|c" sets attr2 to "b" and builds a node whose fields are "a", "c" and
			// "0". "a|b|c|45%" gives the fields "a", "c" and "45".
			if (temp.length >= 3) {
				attr2 = temp[1];
				lstChildren4Show = new ArrayList<>();
				List<TableListEntity.Field> fieldList = new ArrayList<>();
				TableListEntity.Field field = new TableListEntity.Field();
				field.setVal(temp[0]);
				fieldList.add(field);
				field = new TableListEntity.Field();
				field.setVal(temp[2]);
				fieldList.add(field);
				field = new TableListEntity.Field();
				// Exactly three parts means there is no fourth value, so the third field defaults
				// to "0".
				if (temp.length == 3) {
					field.setVal("0");
				} else {
					// Removes every % character, not only a trailing one; any parts after the
					// fourth are ignored.
					field.setVal(temp[3].replace("%", ""));
				}
				fieldList.add(field);
				// Like the copy constructor, this path does not call setSubItems.
				lstChildren4Show.add(new SelectTreeinfoNodeEntity(fieldList));
			}
		}
	}

	public String getAttr1() {
		return attr1;
	}

	public void setAttr1(String attr1) {
		this.attr1 = attr1;
	}

	public String getAttr2() {
		return attr2;
	}

	public void setAttr2(String attr2) {
		this.attr2 = attr2;
	}

	public String getAttr3() {
		return attr3;
	}

	public void setAttr3(String attr3) {
		this.attr3 = attr3;
	}

	public List<List<TableListEntity.Field>> getLstChildren() {
		return lstChildren;
	}

	/**
	 * Rebuilds lstChildren4Show from scratch on each call, wrapping each field list in one node.
	 * When the input is null or empty, the display list ends up empty but setSubItems is skipped,
	 * so any sub-items set earlier stay in place.
	 */
	public void setLstChildren(List<List<TableListEntity.Field>> lstChildren) {
		this.lstChildren = lstChildren;
		lstChildren4Show = new ArrayList<>();
		if (lstChildren != null && lstChildren.size() > 0) {
			for (List<TableListEntity.Field> fieldList : lstChildren) {
				SelectTreeinfoNodeEntity entity = new SelectTreeinfoNodeEntity();
				entity.setRecord(fieldList);
				lstChildren4Show.add(entity);
			}
			setSubItems(lstChildren4Show);
		}
	}

	public List<SelectTreeinfoNodeEntity> getLstChildren4Show() {
		return lstChildren4Show;
	}

	/**
	 * Replaces only the display list. The sub-items held by the base class are not updated.
	 */
	public void setLstChildren4Show(List<SelectTreeinfoNodeEntity> lstChildren4Show) {
		this.lstChildren4Show = lstChildren4Show;
	}

	@Override
	public int getItemType() {
		// 1 separates this group row from SelectTreeinfoNodeEntity rows, which return 0.
		return 1;
	}

	@Override
	public int getLevel() {
		return 0;
	}

}
