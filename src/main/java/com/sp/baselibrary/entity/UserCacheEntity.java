/*
 * Extends the user entity for storage through an xUtils table annotation, adding a numeric id and
 * a communication key. The constants give column names for the communication key and eNum
 * properties.
 */
package com.sp.baselibrary.entity;

import com.lidroid.xutils.db.annotation.Table;

@Table
public class UserCacheEntity extends UserEntity {
    private Long id;

    public static final String COL_COMMUNICATIONKEY = "communicationKey";
    public static final String COL_ENUM = "eNum";

    public UserCacheEntity() {

    }

    /**
     * Copies eleven profile properties from the given user; id and communicationKey stay null for
     * the caller to set.
     */
    public UserCacheEntity(UserEntity entity) {
        super();
        seteNum(entity.geteNum());
        setName(entity.getName());
        setCellphone(entity.getCellphone());
        setPostname(entity.getPostname());
        setSex(entity.getSex());
        setUserId(entity.getUserId());
        setPinyin(entity.getPinyin());
        setStatus(entity.getStatus());
        setEmail(entity.getEmail());
        setDeptname(entity.getDeptname());
        setAvatar(entity.getAvatar());
    }

    private String communicationKey;//通讯匹配编码

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCommunicationKey() {
        return communicationKey;
    }

    public void setCommunicationKey(String communicationKey) {
        this.communicationKey = communicationKey;
    }
}
