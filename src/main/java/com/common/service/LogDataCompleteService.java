/*
 * Fills missing fields of a log record from a JSON completion rule whose complete_columns array
 * lists entries with column_name, value, conditions and filters_relation. processDataCompletion
 * parses the rule, runs every entry in order against the same map and reports whether any field
 * was written; the map is changed in place. An entry writes its fixed value only when the target
 * field is absent or null and its conditions hold, combined by AND unless filters_relation is or.
 * Conditions compare the string form of the record field with the rule value using six operators.
 * Failures at any level are logged and count as not completed.
 */
package com.common.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class LogDataCompleteService {
    private static final Logger log = LoggerFactory.getLogger(LogDataCompleteService.class);

    /**
     * 处理日志数据补全
     * @param ruleContent 规则内容
     * @param destMap 日志数据
     * @return 是否补全
     */
    public boolean processDataCompletion(String ruleContent, Map<String, Object> destMap) {
        // Every failure is logged and gives false; no exception reaches the caller.
        try {
            boolean hasCompleted = false;

            // 1. 执行补全规则
            if (executeCompleteRule(ruleContent, destMap)) {
                hasCompleted = true;
            }

            if (hasCompleted) {
                // The id field is read only for logging; a record without one logs null.
                log.debug("数据补全完成: {}", destMap.get("id"));
            } else {
                log.debug("数据无需补全: {}", destMap.get("id"));
            }

            return hasCompleted;
        } catch (Exception e) {
            log.error("处理数据补全时发生错误: {}", e.getMessage(), e);
            return false;
        }
    }

    /**
     * 执行补全规则
     * @param ruleContent 补全的规则内容
     * @param destMap 日志数据
     */
    private boolean executeCompleteRule(String ruleContent, Map<String, Object> destMap) {
        try {
            // A null or malformed rule, or one that is not a JSON object, ends in the catch below
            // and gives false.
            JSONObject ruleJson = JSON.parseObject(ruleContent);
            JSONArray completeColumns = ruleJson.getJSONArray("complete_columns");

            if (completeColumns == null || completeColumns.isEmpty()) {
                log.warn("补全规则为空");
                return false;
            }

            boolean hasCompleted = false;
            // Every entry is tried even after one succeeds. Because all entries share destMap, a
            // field filled by an earlier entry counts as present for later entries and is visible
            // to their conditions.
            for (int i = 0; i < completeColumns.size(); i++) {
                JSONObject completeConfig = completeColumns.getJSONObject(i);
                if (executeCompleteConfig(completeConfig, destMap)) {
                    hasCompleted = true;
                }
            }
            return hasCompleted;
        } catch (Exception e) {
            log.error("解析补全规则失败: {}", e.getMessage());
            return false;
        }
    }

    /**
     * 执行补全配置
     * @param completeConfig 补全的配置
     * @param destMap 日志数据
     * @return 是否符合补全条件
     */
    private boolean executeCompleteConfig(JSONObject completeConfig, Map<String, Object> destMap) {
        try {
            String columnName = completeConfig.getString("column_name");
            Object value = completeConfig.get("value");
            JSONArray conditions = completeConfig.getJSONArray("conditions");
            String relation = completeConfig.getString("filters_relation");

            // 检查字段是否已存在
            if (destMap.containsKey(columnName) && destMap.get(columnName) != null) {
                log.debug("字段 {} 已存在，跳过补全", columnName);
                return false;
            }

            // 评估补全条件
            boolean conditionsMet = evaluateConditions(conditions, relation, destMap);

            if (!conditionsMet) {
                return false;
            }

            // 执行补全
            destMap.put(columnName, value);
            log.debug("字段 {} 补全完成，值: {}", columnName, value);
            return true;
        } catch (Exception e) {
            log.error("执行补全配置失败: {}", e.getMessage());
            return false;
        }
    }

    /**
     * 评估过滤条件
     */
    private boolean evaluateConditions(JSONArray conditions, String relation, Map<String, Object> destMap) {
        // No conditions means the entry applies unconditionally.
        if (conditions == null || conditions.isEmpty()) {
            return true;
        }

        // Matched without regard to case; a missing or any other relation value falls back to AND.
        if ("or".equalsIgnoreCase(relation)) {
            return evaluateOrConditions(conditions, destMap);
        } else {
            return evaluateAndConditions(conditions, destMap);
        }
    }

    /**
     * 评估AND条件
     */
    private boolean evaluateAndConditions(JSONArray conditions, Map<String, Object> destMap) {
        // Stops at the first false condition, so later conditions are not evaluated.
        for (int i = 0; i < conditions.size(); i++) {
            JSONObject condition = conditions.getJSONObject(i);
            if (!evaluateCondition(condition, destMap)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 评估OR条件
     */
    private boolean evaluateOrConditions(JSONArray conditions, Map<String, Object> destMap) {
        for (int i = 0; i < conditions.size(); i++) {
            JSONObject condition = conditions.getJSONObject(i);
            if (evaluateCondition(condition, destMap)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 评估单个条件
     */
    private boolean evaluateCondition(JSONObject condition, Map<String, Object> destMap) {
        String columnName = condition.getString("column_name");
        String op = condition.getString("op");
        Object value = condition.get("value");

        Object fieldValue = destMap.get(columnName);
        // A missing or null field is compared as the empty string, so = with an empty value, or
        // zero_len with true, matches a record that lacks the field.
        if (fieldValue == null) {
            fieldValue = "";
        }

        String fieldValueStr = fieldValue.toString();

        try {
            // A null op makes the switch throw NullPointerException, which the catch turns into
            // false, just as for an unknown operator.
            switch (op) {
                case "=":
                    return equals(fieldValueStr, value);
                case "!=":
                    return notEquals(fieldValueStr, value);
                case "in":
                    return in(fieldValueStr, value);
                case "zero_len":
                    return zeroLen(fieldValueStr, value);
                case "contain":
                    return contain(fieldValueStr, value);
                case "regexp":
                    return regexp(fieldValueStr, value);
                default:
                    log.warn("未知的操作符: {}", op);
                    return false;
            }
        } catch (Exception e) {
            log.error("评估条件失败: {}{}{}, 错误: {}", columnName, op, value, e.getMessage());
            return false;
        }
    }

    // 各种操作符实现
    private boolean equals(String fieldValue, Object value) {
        // Comparison is on string forms: a field holding the integer 80 equals a rule value of 80
        // or "80", since both become "80".
        if (value == null) {
            return false;
        }
        return fieldValue.equals(value.toString());
    }

    private boolean notEquals(String fieldValue, Object value) {
        // A null rule value counts as different from every field, the mirror of equals returning
        // false.
        if (value == null) {
            return true;
        }
        return !fieldValue.equals(value.toString());
    }

    private boolean in(String fieldValue, Object value) {
        // Only a JSON array rule value is searched, with each item compared by its string form; a
        // single scalar value never matches.
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (Object item : array) {
                if (fieldValue.equals(item.toString())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    private boolean zeroLen(String fieldValue, Object value) {
        // hasText is false for empty or whitespace-only text, so a field of two spaces counts as
        // empty. The rule value is parsed ignoring case, and anything but true means false; for
        // example, a value of yes expects a non-empty field.
        boolean isEmpty = !StringUtils.hasText(fieldValue);
        boolean expected = Boolean.parseBoolean(value.toString());
        return isEmpty == expected;
    }

    private boolean contain(String fieldValue, Object value) {
        if (value == null) {
            return false;
        }
        // Case-sensitive substring test: "Login failed" contains "failed" but not "FAILED".
        return fieldValue.contains(value.toString());
    }

    private boolean regexp(String fieldValue, Object value) {
        if (value == null) {
            return false;
        }
        try {
            Pattern pattern = Pattern.compile(value.toString());
            // matches() needs the whole field to match, so the pattern err fails on "error 5"
            // while .*err.* succeeds. The pattern is compiled anew on each call.
            return pattern.matcher(fieldValue).matches();
        } catch (Exception e) {
            log.error("正则表达式编译失败: {}, 错误: {}", value, e.getMessage());
            return false;
        }
    }
}
