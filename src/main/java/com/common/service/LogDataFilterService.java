/*
 * Decides whether a log record passes a JSON filter rule, without changing the record. The rule's
 * filters_params.expressions array holds groups, each with its own expressions array and
 * filters_relation. The rule passes as soon as any group passes, so groups are joined by OR.
 * Inside a group, expressions are joined by AND unless the relation is or, and each expression
 * compares the field's string form with the rule value using one of six operators. A missing
 * filters_params, an empty group list, parse errors and failing expressions all yield false.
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

/**
 * 数据过滤服务
 */
@Service
public class LogDataFilterService {
    private static final Logger log = LoggerFactory.getLogger(LogDataFilterService.class);

    /**
     * 评估过滤条件是否满足
     * @param ruleContent 规则内容
     * @param destMap 日志数据
     * @return 是否满足过滤条件
     */
    public boolean evaluateFilterRule(String ruleContent, Map<String, Object> destMap) {
        try {
            JSONObject ruleJson = JSON.parseObject(ruleContent);
			// 梳理filters_params.expressions中的每个group
            if(ruleJson.containsKey("filters_params")){
            	JSONObject filtersParamsObj = ruleJson.getJSONObject("filters_params");
            	JSONArray filtersParams = filtersParamsObj.getJSONArray("expressions");
            	if(filtersParams!=null && !filtersParams.isEmpty()) {
            		for (int i = 0; i < filtersParams.size(); i++) {
						JSONObject filterGroup = filtersParams.getJSONObject(i);
						// Groups are tried in order, and the first passing group ends the loop, so
						// later groups are not evaluated.
						if(evaluateFilterGroup(filterGroup,destMap)) {
							return true;
						}
					}
            	}else {
            		log.warn("泛化规则-数据过滤规则为空，默认不处理!");
            		return false;
            	}
            	
            }
        } catch (Exception e) {
            // Errors are logged here, and control falls through to the final return false.
            log.error("解析过滤规则失败或filters_params为空: {}", e.getMessage());
        }
        return false;
    }
    
    
    /**
     * 评估单个过滤组是否满足
     */
    private boolean evaluateFilterGroup(JSONObject filterGroup,Map<String, Object> destMap) {
    	try {
    		JSONArray expressions = filterGroup.getJSONArray("expressions");
    		String relation = filterGroup.getString("filters_relation");
    		
    		 // An empty or missing expression list makes the group fail, whereas in completion
    		 // rules having no conditions means pass.
    		 if (expressions == null || expressions.isEmpty()) {
                 return false;
             }
    		 // Matched ignoring case; a missing or any other relation value means AND.
    		 if ("or".equalsIgnoreCase(relation)) {
                 return evaluateOrExpressions(expressions, destMap);
             } else {
                 return evaluateAndExpressions(expressions, destMap);
             }
		} catch (Exception e) {
			 log.error("评估过滤组evaluateFilterGroup解析json失败: {}", e.getMessage());
		}
    	return false;
    }

    /**
     * 评估AND条件
     */
    private boolean evaluateAndExpressions(JSONArray expressions, Map<String, Object> destMap) {
        for (int i = 0; i < expressions.size(); i++) {
            JSONObject expression = expressions.getJSONObject(i);
            if (!evaluateExpression(expression, destMap)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 评估OR条件
     */
    private boolean evaluateOrExpressions(JSONArray expressions, Map<String, Object> destMap) {
        for (int i = 0; i < expressions.size(); i++) {
            JSONObject expression = expressions.getJSONObject(i);
            if (evaluateExpression(expression, destMap)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 评估单个表达式
     */
    private boolean evaluateExpression(JSONObject expression, Map<String, Object> destMap) {
        String columnName = expression.getString("column_name");
        String op = expression.getString("op");
        Object value = expression.get("value");

        Object fieldValue = destMap.get(columnName);
        // A missing or null field is compared as the empty string.
        if (fieldValue == null) {
            fieldValue = "";
        }

        String fieldValueStr = fieldValue.toString();

        try {
            // A null op, or a null rule value for =, !=, zero_len or contain, throws
            // NullPointerException, and the catch turns it into false, so != with a null value is
            // false here. For regexp the helper's own catch gives the same false.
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
            log.error("评估表达式失败: {}{}{}, 错误: {}", columnName, op, value, e.getMessage());
            return false;
        }
    }

    // 各种操作符实现
    private boolean equals(String fieldValue, Object value) {
        // Compares string forms, so an Integer 3 field equals a rule value of 3 or "3".
        return fieldValue.equals(value.toString());
    }

    private boolean notEquals(String fieldValue, Object value) {
        return !fieldValue.equals(value.toString());
    }

    private boolean in(String fieldValue, Object value) {
        // Only a JSON array rule value is searched; a scalar value never matches.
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
        // Whitespace-only text counts as empty; a rule value other than true, in any case, expects
        // a non-empty field.
        boolean isEmpty = !StringUtils.hasText(fieldValue);
        boolean expected = Boolean.parseBoolean(value.toString());
        return isEmpty == expected;
    }

    private boolean contain(String fieldValue, Object value) {
        // Case-sensitive substring test on the field's string form.
        return fieldValue.contains(value.toString());
    }

    private boolean regexp(String fieldValue, Object value) {
        try {
            Pattern pattern = Pattern.compile(value.toString());
            // The whole field must match, so a fragment needs .* on both sides. The pattern is
            // compiled on every call.
            return pattern.matcher(fieldValue).matches();
        } catch (Exception e) {
            log.error("正则表达式编译失败: {}, 错误: {}", value, e.getMessage());
            return false;
        }
    }
}
