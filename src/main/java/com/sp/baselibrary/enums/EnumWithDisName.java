/*
 * Lets callers read a display label and a name from any implementing enum.
 */
package com.sp.baselibrary.enums;

/**
 * 有显示名称的枚举接口
 */
public interface EnumWithDisName {
    String getDisName();

    String getName();
}
