package com.sp.baselibrary.entity;

/**
 * 功能描述：查询条件字段
 */
public class ConditionFieldEntity {


}
