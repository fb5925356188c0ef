package com.sp.appplatform.entity;

/**
 * 讨论组信息（内容未被读取）
 */
public class GroupEntity {
}
