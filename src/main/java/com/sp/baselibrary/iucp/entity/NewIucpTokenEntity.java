package com.sp.baselibrary.iucp.entity;

/**
 * 新版 IUCP 令牌（内容未被读取）
 */
public class NewIucpTokenEntity {
}
