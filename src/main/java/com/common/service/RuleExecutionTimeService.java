package com.common.service;

import com.common.entity.AnalysisAnalysisRule;
import com.common.entity.AnalysisGroupByWindow;

import java.time.LocalDateTime;

/**
 * 规则执行时间管理服务
 * 负责管理规则的下次执行时间
 */
public interface RuleExecutionTimeService {

    /**
     * 获取规则的下次执行时间
     * @param ruleId 规则ID
     * @return 下次执行时间
     */
    LocalDateTime getNextExecuteTime(String ruleId);

    /**
     * 更新规则的下次执行时间
     * @param rule 规则对象
     * @param window 窗口配置
     */
    void updateNextExecuteTime(AnalysisAnalysisRule rule, AnalysisGroupByWindow window);

    /**
     * 初始化规则的执行时间
     * @param rule 规则对象
     * @param window 窗口配置
     */
    void initRuleExecuteTime(AnalysisAnalysisRule rule, AnalysisGroupByWindow window);

    /**
     * 删除规则的执行时间记录
     * @param ruleId 规则ID
     */
    void removeRuleExecuteTime(String ruleId);

    /**
     * 清空所有规则的执行时间记录
     */
    void clearAllRuleExecuteTime();
}
