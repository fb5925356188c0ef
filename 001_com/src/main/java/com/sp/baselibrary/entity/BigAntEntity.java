package com.sp.baselibrary.entity;

import java.io.Serializable;

/**
 * 登录信息中的 BigAnt 即时通讯配置（内容未被读取）；随 LoginInfoEntity 一起序列化。
 */
public class BigAntEntity implements Serializable {
}
