/*
 * Maps a remote URL to a local file path, together with who stored it and when, as a table row
 * handled by xUtils.
 */
package com.sp.baselibrary.entity;

import com.lidroid.xutils.db.annotation.Table;
import java.util.Date;

/**
 * 文件缓存记录：url 对应的本地路径（xUtils 数据库表）
 */
@Table
public class CacheEntity {
    /**
     * A boxed Long, so it can stay null until the row gets its key.
     */
    private Long id;
    private String url;
    private String path;
    private String createdBy;
    private Date created;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreated(Date created) {
        this.created = created;
    }
}
