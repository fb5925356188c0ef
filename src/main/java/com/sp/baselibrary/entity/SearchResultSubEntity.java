/*
 * Plain holder for the seven string fields of one search result entry, each exposed through a
 * getter and a setter and nothing more. Nothing is parsed, converted or validated here, so every
 * value comes back exactly as it was set and is null until then.
 */
package com.sp.baselibrary.entity;

public class SearchResultSubEntity {
	private String creator_enum;
	private String creator;
	private String createtime;
	private String data_source;
	private String field;
	private String rid;
	private String table;

	public String getCreator_enum() {
		return creator_enum;
	}

	public void setCreator_enum(String creator_enum) {
		this.creator_enum = creator_enum;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getData_source() {
		return data_source;
	}

	public void setData_source(String data_source) {
		this.data_source = data_source;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getRid() {
		return rid;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}


}
