package com.common.service;

import com.common.entity.AnalysisAnalysisRule;

import java.util.List;
import java.util.Map;

/**
 * 分析引擎接口
 */
public interface AnalysisEngine {
    
    /**
     * 执行单个规则分析
     * @param rule 分析规则
     * @return 分析结果
     */
    Map<String, Object> executeRule(AnalysisAnalysisRule rule);
    
    /**
     * 批量执行规则分析
     * @param rules 分析规则列表
     * @return 分析结果列表
     */
    List<Map<String, Object>> executeRules(List<AnalysisAnalysisRule> rules);
    
    /**
     * 停止规则分析
     * @param ruleId 规则ID
     */
    void stopRule(String ruleId);
    
    /**
     * 获取当前运行模式
     * @return 运行模式
     */
    String getRunMode();
}
