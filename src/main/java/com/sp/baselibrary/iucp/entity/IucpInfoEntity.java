package com.sp.baselibrary.iucp.entity;

/**
 * IUCP 信息（内容未被读取）
 */
public class IucpInfoEntity {
}
