package com.common.entity;

import lombok.Data;

/**
 * 查询字段
 */
@Data
public class AnalysisField {
    // 表名
    private String tableName;
    // 表别名
    private String tableAlias;
    // 字段名
    private String columnName;
    // 告警字段名（SELECT 别名）
    private String alarmColumnName;
    // 函数名
    private String fn;
    // 函数参数（jsonb）
    private Object arguments;
}
