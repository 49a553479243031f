package com.common.entity;

import lombok.Data;

/**
 * 日志分析规则
 */
@Data
public class AnalysisAnalysisRule {
    // 规则ID
    private String ruleId;
    // 规则名称
    private String ruleName;
    // 运行模式（realtime / offline）
    private String runMode;
    // 规则表达式（HAVING 条件）
    private String ruleExpression;
}
