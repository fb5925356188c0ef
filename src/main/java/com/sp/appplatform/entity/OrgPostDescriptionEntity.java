/*
 * Wraps the list of employees under one post. The setter keeps the caller's list object itself
 * rather than a copy, so later changes to that list show through the getter.
 */
package com.sp.appplatform.entity;

import com.sp.baselibrary.entity.UserEntity;
import java.io.Serializable;
import java.util.List;

/**
 * 岗位及其员工
 */
public class OrgPostDescriptionEntity implements Serializable {
    private List<UserEntity> lstEmployees;

    public List<UserEntity> getLstEmployees() {
        return lstEmployees;
    }

    public void setLstEmployees(List<UserEntity> lstEmployees) {
        this.lstEmployees = lstEmployees;
    }
}
