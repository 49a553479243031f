/*
 * Runs analysis rules loaded from the rule mapper on one of two injected engines, chosen by run
 * mode "realtime" or "offline". The batch methods fetch the active rules for a mode and pass the
 * whole list to that mode's engine, and engine exceptions propagate. stopRule and
 * executeRealtimeRule look a rule up by id and route it by its stored run mode.
 * executeRealtimeRule reports a missing rule, a wrong mode and an engine failure as a result map
 * with a "success" flag instead of throwing.
 */
package com.common.service.impl;

import com.common.entity.AnalysisAnalysisRule;
import com.common.mapper.AnalysisAnalysisRuleMapper;
import com.common.service.AnalysisEngine;
import com.common.service.AnalysisRuleService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class AnalysisRuleServiceImpl implements AnalysisRuleService {

    private static final Logger log = LoggerFactory.getLogger(AnalysisRuleServiceImpl.class);

    @Autowired
    private AnalysisAnalysisRuleMapper ruleMapper;

    /**
     * Both engine fields have the AnalysisEngine type, so the qualifier names decide which bean
     * each field receives.
     */
    @Autowired
    @Qualifier("realtimeAnalysisEngine")
    private AnalysisEngine realtimeAnalysisEngine;

    @Autowired
    @Qualifier("offlineAnalysisEngine")
    private AnalysisEngine offlineAnalysisEngine;

    @Override
    public List<Map<String, Object>> executeRealtimeAnalysis() {
        log.info("开始执行实时分析任务");
        // The batch path passes the exact lowercase mode string to the query. stopRule and
        // executeRealtimeRule compare the stored mode ignoring case.
        List<AnalysisAnalysisRule> rules = getActiveRules("realtime");
        log.info("查询到 {} 条实时分析规则", rules.size());
        // Any exception from the engine reaches the caller here, unlike in executeRealtimeRule,
        // which catches it.
        return realtimeAnalysisEngine.executeRules(rules);
    }

    @Override
    public List<Map<String, Object>> executeOfflineAnalysis() {
        log.info("开始执行离线分析任务");
        List<AnalysisAnalysisRule> rules = getActiveRules("offline");
        log.info("查询到 {} 条离线分析规则", rules.size());
        return offlineAnalysisEngine.executeRules(rules);
    }

    @Override
    public List<AnalysisAnalysisRule> getActiveRules(String runMode) {
        return ruleMapper.selectActiveRulesByRunMode(runMode);
    }

    @Override
    public void stopRule(String ruleId) {
        // An unknown id, or a stored mode that is neither realtime nor offline, leaves the method
        // without stopping anything and without an error.
        AnalysisAnalysisRule rule = ruleMapper.selectByRuleId(ruleId);
        if (rule != null) {
            String runMode = rule.getRunMode();
            if ("realtime".equalsIgnoreCase(runMode)) {
                realtimeAnalysisEngine.stopRule(ruleId);
            } else if ("offline".equalsIgnoreCase(runMode)) {
                offlineAnalysisEngine.stopRule(ruleId);
            }
        }
    }

    @Override
    public Map<String, Object> executeRealtimeRule(String ruleId) {
        log.info("执行实时分析规则: ruleId={}", ruleId);

        // 查询规则
        AnalysisAnalysisRule rule = ruleMapper.selectByRuleId(ruleId);
        // This failure map has only "success" and "message", with no "ruleId" key, unlike the
        // exception branch below.
        if (rule == null) {
            log.warn("规则不存在: ruleId={}", ruleId);
            Map<String, Object> result = new HashMap<>();
            result.put("success", false);
            result.put("message", "规则不存在");
            return result;
        }

        // 验证运行模式
        if (!"realtime".equalsIgnoreCase(rule.getRunMode())) {
            log.warn("规则不是实时分析模式: ruleId={}, runMode={}", ruleId, rule.getRunMode());
            Map<String, Object> result = new HashMap<>();
            result.put("success", false);
            result.put("message", "规则不是实时分析模式");
            return result;
        }

        try {
            // 只执行这一个规则
            List<AnalysisAnalysisRule> ruleList = new ArrayList<>();
            ruleList.add(rule);
            List<Map<String, Object>> results = realtimeAnalysisEngine.executeRules(ruleList);

            Map<String, Object> result = new HashMap<>();
            result.put("success", true);
            result.put("ruleId", ruleId);
            result.put("ruleName", rule.getRuleName());
            // resultCount is the size of the engine's list. For example, an engine returning 3
            // maps gives resultCount 3, with those maps under "results".
            result.put("resultCount", results.size());
            result.put("results", results);

            return result;
        } catch (Exception e) {
            log.error("执行实时分析规则失败: ruleId={}", ruleId, e);
            Map<String, Object> result = new HashMap<>();
            result.put("success", false);
            result.put("ruleId", ruleId);
            result.put("message", e.getMessage());
            return result;
        }
    }
}
