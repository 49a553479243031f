package com.common.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * jsonb 字段值工具类
 */
public class JsonbUtil {

    /**
     * One shared mapper; ObjectMapper is thread-safe once configured, and only readTree is used.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    private JsonbUtil() {
    }

    /**
     * 将 jsonb 值转换为拼接 SQL 用的纯文本
     *
     * The value is taken by its text, which for a jsonb column read as Object (a PGobject) is the
     * JSON document. A JSON string loses its quotes and escapes ("abc" gives abc, "1,10" gives
     * 1,10); numbers and booleans keep their text; arrays and objects keep their JSON text, so an
     * IN value such as ["a","b"] reaches the caller's array parsing unchanged. Null and JSON null
     * give null. Text that is not valid JSON is returned as it is.
     */
    public static String parseString(Object value) {
        if (value == null) {
            return null;
        }
        String text = value.toString();
        if (text == null) {
            return null;
        }
        try {
            JsonNode node = OBJECT_MAPPER.readTree(text);
            // readTree gives null or a missing node for empty or blank text, which is returned
            // unchanged.
            if (node == null || node.isMissingNode()) {
                return text;
            }
            if (node.isNull()) {
                return null;
            }
            if (node.isTextual()) {
                return node.textValue();
            }
            // Trimmed because readTree accepts surrounding whitespace, so " 10 " gives 10.
            return text.trim();
        } catch (JsonProcessingException e) {
            return text;
        }
    }
}
