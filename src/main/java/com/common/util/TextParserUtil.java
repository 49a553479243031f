/*
 * Splits a delimited line into an insertion-ordered map keyed by 1-based position, optionally
 * dropping empty fields or converting every field to one numeric or boolean type. The two other
 * public methods start from this plain split, so trimming, keys and the null or blank input rules
 * are the same everywhere.
 */
package com.common.util;

import java.util.LinkedHashMap;

import org.springframework.stereotype.Component;

@Component
public class TextParserUtil {

    public static LinkedHashMap<String, Object> parseSeparatedText(String text, String sepKey) {
        LinkedHashMap<String, Object> resultMap = new LinkedHashMap<>();

        if (text == null || text.trim().isEmpty()) {
            return resultMap;
        }

        if (sepKey == null || sepKey.isEmpty()) {
            resultMap.put("1", text.trim());
            return resultMap;
        }

        // sepKey is a regular expression; keys are 1-based positions
        String[] parts = text.split(sepKey, -1);

        // The -1 split limit keeps trailing empty fields: 'a,,b,' with ',' gives {1=a, 2=, 3=b,
        // 4=}.
        for (int i = 0; i < parts.length; i++) {
            resultMap.put(String.valueOf(i + 1), parts[i].trim());
        }

        return resultMap;
    }

    /**
     * Dropped entries leave gaps in the numbering: 'a,,b' gives {1=a, 3=b}.
     */
    public static LinkedHashMap<String, Object> parseSeparatedText(String text, String sepKey, boolean removeEmpty) {
        LinkedHashMap<String, Object> resultMap = parseSeparatedText(text, sepKey);

        if (removeEmpty) {
            resultMap.entrySet().removeIf(entry -> entry.getValue() == null ||
                    entry.getValue().toString().isEmpty());
        }

        return resultMap;
    }

    public static LinkedHashMap<String, Object> parseSeparatedTextWithType(String text, String sepKey, ValueType valueType) {
        LinkedHashMap<String, Object> resultMap = parseSeparatedText(text, sepKey);

        if (valueType != ValueType.STRING) {
            resultMap.replaceAll((key, value) -> convertValue(value.toString(), valueType));
        }

        return resultMap;
    }

    public enum ValueType {
        STRING, INTEGER, LONG, DOUBLE, BOOLEAN
    }

    // Values that fail numeric conversion are kept as the original string
    private static Object convertValue(String value, ValueType valueType) {
        // Only non-STRING types reach here, so for them an empty field becomes null while STRING
        // keeps "".
        if (value == null || value.isEmpty()) {
            return null;
        }

        try {
            return switch (valueType) {
                case INTEGER -> Integer.parseInt(value);
                case LONG -> Long.parseLong(value);
                case DOUBLE -> Double.parseDouble(value);
                // BOOLEAN never throws: 'true' in any case or '1' gives true, anything else false.
                case BOOLEAN -> Boolean.parseBoolean(value) || "1".equals(value);
                default -> value;
            };
        } catch (NumberFormatException e) {
            // An out-of-range number such as '3000000000' for INTEGER also lands here and stays a
            // string.
            return value;
        }
    }
}
