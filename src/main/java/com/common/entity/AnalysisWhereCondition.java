package com.common.entity;

import lombok.Data;

/**
 * WHERE条件表达式
 */
@Data
public class AnalysisWhereCondition {
    // 条件ID
    private Integer condId;
    // 父条件ID（0 或空为根条件）
    private Integer parentCondId;
    // 逻辑操作符
    private String logicalOp;
}
