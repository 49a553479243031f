package com.common.service;

import com.common.entity.AnalysisAnalysisRule;

import java.util.List;
import java.util.Map;

/**
 * 分析规则服务接口
 */
public interface AnalysisRuleService {
    
    /**
     * 执行实时分析
     * @return 分析结果
     */
    List<Map<String, Object>> executeRealtimeAnalysis();
    
    /**
     * 执行离线分析
     * @return 分析结果
     */
    List<Map<String, Object>> executeOfflineAnalysis();
    
    /**
     * 获取所有启用的规则
     * @param runMode 运行模式
     * @return 规则列表
     */
    List<AnalysisAnalysisRule> getActiveRules(String runMode);
    
    /**
     * 停止分析规则
     * @param ruleId 规则ID
     */
    void stopRule(String ruleId);
    
    /**
     * 执行实时规则分析
     * @param ruleId 规则ID
     * @return 分析结果
     */
    Map<String, Object> executeRealtimeRule(String ruleId);
}
