package com.common.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 嵌套JSON工具类，提供嵌套数据的安全访问和提取
 */
public class NestedJsonUtils {

    private static final Logger logger = LoggerFactory.getLogger(NestedJsonUtils.class);

    /**
     * 安全获取嵌套值，支持多级路径
     * 
     * @param data 数据源
     * @param path 点分隔的路径，如 "host.os"
     * @return 获取的值，不存在返回null
     */
    public static Object getNestedValue(Map<String, Object> data, String path) {
        // Missing data, a missing path or a blank path all return the default rather than
        // throwing.
        return getNestedValue(data, path, null);
    }

    /**
     * 安全获取嵌套值，带默认值
     * 
     * @param data 数据源
     * @param path 点分隔的路径
     * @param defaultValue 默认值
     * @return 获取的值，不存在返回默认值
     */
    public static Object getNestedValue(Map<String, Object> data, String path, Object defaultValue) {
        if (data == null || path == null || path.trim().isEmpty()) {
            return defaultValue;
        }

        // Keys that contain a dot cannot be reached, because the path is always split on every
        // dot.
        String[] keys = path.split("\\.");
        Object current = data;

        for (String key : keys) {
            if (!(current instanceof Map)) {
                return defaultValue;
            }

            current = ((Map<?, ?>) current).get(key);
            if (current == null) {
                // A key mapped to JSON null gives the default, the same as a missing key.
                return defaultValue;
            }
        }

        return current != null ? current : defaultValue;
    }

    /**
     * 安全获取嵌套字符串值
     * 
     * @param data 数据源
     * @param path 路径
     * @return 字符串值
     */
    public static String getNestedString(Map<String, Object> data, String path) {
        return getNestedString(data, path, null);
    }

    /**
     * 安全获取嵌套字符串值，带默认值
     * 
     * @param data 数据源
     * @param path 路径
     * @param defaultValue 默认值
     * @return 字符串值
     */
    public static String getNestedString(Map<String, Object> data, String path, String defaultValue) {
        Object value = getNestedValue(data, path, defaultValue);
        // The default passed down is returned unchanged when found, so toString only applies to
        // real values.
        return value != null ? value.toString() : defaultValue;
    }

    /**
     * 安全获取嵌套整数值
     * 
     * @param data 数据源
     * @param path 路径
     * @return 整数值
     */
    public static Integer getNestedInteger(Map<String, Object> data, String path) {
        return getNestedInteger(data, path, null);
    }

    /**
     * 安全获取嵌套整数值，带默认值
     * 
     * @param data 数据源
     * @param path 路径
     * @param defaultValue 默认值
     * @return 整数值
     */
    public static Integer getNestedInteger(Map<String, Object> data, String path, Integer defaultValue) {
        // Passing the default down means a default that is itself an Integer comes straight back
        // through the first branch.
        Object value = getNestedValue(data, path, defaultValue);
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof String) {
            try {
                // A string such as " 5 " fails here because parseInt does not trim, and the
                // default is returned.
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                logger.warn("无法将值转换为整数: {}", value);
                return defaultValue;
            }
        } else if (value instanceof Number) {
            // Long and Double values are narrowed; 3.9 becomes 3 and large longs wrap around.
            return ((Number) value).intValue();
        }
        return defaultValue;
    }

    /**
     * 安全获取嵌套Map值
     * 
     * @param data 数据源
     * @param path 路径
     * @return Map值
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> getNestedMap(Map<String, Object> data, String path) {
        // The empty map is immutable, so callers must not write to the result.
        Object value = getNestedValue(data, path, Collections.emptyMap());
        if (value instanceof Map) {
            return (Map<String, Object>) value;
        }
        return Collections.emptyMap();
    }

    /**
     * 安全获取嵌套List值
     * 
     * @param data 数据源
     * @param path 路径
     * @return List值
     */
    @SuppressWarnings("unchecked")
    public static List<Object> getNestedList(Map<String, Object> data, String path) {
        Object value = getNestedValue(data, path, Collections.emptyList());
        if (value instanceof List) {
            return (List<Object>) value;
        }
        return Collections.emptyList();
    }

    /**
     * 扁平化嵌套数据结构
     * 
     * @param data 原始数据
     * @return 扁平化后的数据
     */
    public static LinkedHashMap<String, Object> flattenNestedJson(LinkedHashMap<String, Object> data) {
        return flattenNestedJson(data, null);
    }

    /**
     * 扁平化嵌套数据结构，带前缀
     * 
     * @param data 原始数据
     * @param prefix 前缀
     * @return 扁平化后的数据
     */
    @SuppressWarnings("unchecked")
    public static LinkedHashMap<String, Object> flattenNestedJson(Map<String, Object> data, String prefix) {
        LinkedHashMap<String, Object> flattened = new LinkedHashMap<>();
        // A null prefix marks the top level; each nested call adds "parent." so host.os keys come
        // out as "host.os".
        String currentPrefix = prefix != null ? prefix + "." : "";

        // Null data throws NullPointerException; there is no guard.
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            String fullKey = currentPrefix + key;

            if (value instanceof Map) {
                Map<String, Object> nestedMap = (Map<String, Object>) value;
                // An empty nested map adds nothing, so its key disappears from the flattened
                // output.
                flattened.putAll(flattenNestedJson(nestedMap, fullKey));
            } else if (value instanceof List) {
                // 列表不展开，原样保留
                List<Object> list = (List<Object>) value;
                // Maps inside lists are not flattened and keep their nested form.
                flattened.put(fullKey, list);
            } else {
                flattened.put(fullKey, value);
            }
        }

        return flattened;
    }

    /**
     * 验证嵌套数据结构（仅检查数据非空）
     * 
     * @param data 数据
     * @param schema 期望的结构路径
     * @return 是否符合结构
     */
    public static boolean validateNestedStructure(Map<String, Object> data, String schema) {
        try {
            // The schema argument is ignored; any non-empty map passes.
            return data != null && !data.isEmpty();
        } catch (Exception e) {
            logger.error("嵌套结构验证失败", e);
            return false;
        }
    }
}
