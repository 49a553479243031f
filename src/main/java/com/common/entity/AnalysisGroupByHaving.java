package com.common.entity;

import lombok.Data;

/**
 * HAVING聚合分组过滤
 */
@Data
public class AnalysisGroupByHaving {
    // 字段名
    private String columnName;
    // 函数名
    private String fn;
    // 函数参数（jsonb）
    private Object arguments;
    // 判断类型
    private String operator;
    // 比较值（jsonb）
    private Object value;
}
