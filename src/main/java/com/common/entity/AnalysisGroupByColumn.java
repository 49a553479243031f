package com.common.entity;

import lombok.Data;

/**
 * 分组列
 */
@Data
public class AnalysisGroupByColumn {
    // 字段名
    private String columnName;
}
