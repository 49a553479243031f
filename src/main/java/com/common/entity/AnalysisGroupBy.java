package com.common.entity;

import lombok.Data;

/**
 * 分组统计
 */
@Data
public class AnalysisGroupBy {
    // 主键
    private Long id;
}
