/*
 * Carries an organization lookup result: lists of departments, organizations and posts, plus one
 * description object. Each field has both a fastjson and a Gson name annotation with the same key,
 * so either library maps the same JSON key to it.
 */
package com.sp.appplatform.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the element objects, which then must be
 * serializable themselves.
 */
public class OrganizationEntity implements Serializable {
    /**
     * 部门
     */
    @JSONField(name = "dept")
    @SerializedName("dept")
    private List<OrgDescriptionEntity> deptList;

    /**
     * 机构
     */
    @JSONField(name = "org")
    @SerializedName("org")
    private List<OrgDescriptionEntity> orgList;

    /**
     * 岗位
     */
    @JSONField(name = "post")
    @SerializedName("post")
    private List<OrgPostDescriptionEntity> postList;


    /**
     * Unlike the other keys, this one maps to a single object, not a list.
     */
    @JSONField(name = "description")
    @SerializedName("description")
    private OrgDescriptionEntity orgDescriptionEntity;


    /**
     * Returns null if the key was absent from the parsed JSON.
     */
    public List<OrgDescriptionEntity> getDeptList() {
        return deptList;
    }

    public void setDeptList(List<OrgDescriptionEntity> deptList) {
        this.deptList = deptList;
    }

    public List<OrgDescriptionEntity> getOrgList() {
        return orgList;
    }

    public void setOrgList(List<OrgDescriptionEntity> orgList) {
        this.orgList = orgList;
    }

    public List<OrgPostDescriptionEntity> getPostList() {
        return postList;
    }

    public void setPostList(List<OrgPostDescriptionEntity> postList) {
        this.postList = postList;
    }

    public OrgDescriptionEntity getOrgDescriptionEntity() {
        return orgDescriptionEntity;
    }

    public void setOrgDescriptionEntity(OrgDescriptionEntity orgDescriptionEntity) {
        this.orgDescriptionEntity = orgDescriptionEntity;
    }
}
