package com.sp.baselibrary.entity;

/**
 * 假期余额（内容未被读取）
 */
public class VacationEntity {
}
