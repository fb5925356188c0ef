package com.sp.appplatform.entity;

/**
 * 假期明细（内容未被读取）
 */
public class VacationDetailEntity {
}
