/*
 * Holds a single public Date field, LovLastUpdated, with no accessors.
 */
package com.sp.baselibrary.entity;

import java.util.Date;

/**
 * App系统参数实体类
 */
public class AppParams {
    public Date LovLastUpdated;

}
