/*
 * Pulls capture groups out of text with a regular expression and returns them in a LinkedHashMap
 * whose string keys keep group order. The two-argument parseWithRegex reads only the first match
 * and is the base that the boolean overload (when false) and the ValueType overload build on. The
 * boolean overload with true walks every match, and extractQuotedContent uses it to collect each
 * double-quoted span, while splitWithRegex splits instead of matching. Empty or blank text gives
 * an empty map, and a null or empty pattern throws IllegalArgumentException.
 */
package com.common.util;

import java.sql.Timestamp;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.stereotype.Component;

/**
 * 基于正则表达式的文本解析器
 */
@Component
public class RegexTextParser {

    /**
     * 使用正则表达式提取文本中的捕获组
     * @param text 要解析的文本
     * @param regex 正则表达式
     * @return 按1,2,3顺序的解析结果
     */
    public static LinkedHashMap<String, Object> parseWithRegex(String text, String regex) {
        LinkedHashMap<String, Object> resultMap = new LinkedHashMap<>();

        // Blank text is checked before the pattern, so blank text with a null regex returns an
        // empty map rather than throwing.
        if (text == null || text.trim().isEmpty()) {
            return resultMap;
        }

        if (regex == null || regex.isEmpty()) {
            throw new IllegalArgumentException("正则表达式不能为空");
        }

        try {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(text);

            if (matcher.find()) {
                int groupCount = matcher.groupCount();

                // Only the first match is read. With no groups the whole match is stored untrimmed
                // under "1"; with groups the keys are "1" to "n", each value is trimmed, and a
                // group that did not take part becomes "". For "(\\d+)-(\\d+)?" on " 12- " the map
                // is {"1":"12","2":""}.
                if (groupCount == 0) {
                    // 没有捕获组，使用整个匹配结果
                    resultMap.put("1", matcher.group(0));
                } else {
                    // 有捕获组，按顺序提取
                    for (int i = 1; i <= groupCount; i++) {
                        String value = matcher.group(i);
                        resultMap.put(String.valueOf(i), value != null ? value.trim() : "");
                    }
                }
            }

            return resultMap;

        } catch (Exception e) {
            // Any failure, an invalid pattern included, is rethrown as a RuntimeException that
            // keeps the cause.
            throw new RuntimeException("正则表达式解析失败: " + e.getMessage(), e);
        }
    }

    /**
     * 使用正则表达式提取所有匹配结果（支持多个匹配）
     * @param text 要解析的文本
     * @param regex 正则表达式
     * @param matchAll 是否匹配所有结果（true：所有匹配，false：只第一个匹配）
     * @return 按顺序的解析结果
     */
    public static LinkedHashMap<String, Object> parseWithRegex(String text, String regex, boolean matchAll) {
        LinkedHashMap<String, Object> resultMap = new LinkedHashMap<>();

        if (text == null || text.trim().isEmpty()) {
            return resultMap;
        }

        if (regex == null || regex.isEmpty()) {
            throw new IllegalArgumentException("正则表达式不能为空");
        }

        // false falls back to the first-match overload after the same checks.
        if (!matchAll) {
            return parseWithRegex(text, regex);
        }

        try {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(text);

            int matchCount = 0;

            while (matcher.find()) {
                matchCount++;
                int groupCount = matcher.groupCount();

                // Keys count matches from 1: without groups each whole match gets "1", "2", and so
                // on; with groups they become match_group, e.g. "a=1, b=2" with "(\\w)=(\\d)"
                // gives {"1_1":"a","1_2":"1","2_1":"b","2_2":"2"}.
                if (groupCount == 0) {
                    // 没有捕获组，使用整个匹配结果
                    resultMap.put(String.valueOf(matchCount), matcher.group(0));
                } else {
                    // 有捕获组，按顺序提取
                    for (int i = 1; i <= groupCount; i++) {
                        String key = matchCount + "_" + i;
                        String value = matcher.group(i);
                        resultMap.put(key, value != null ? value.trim() : "");
                    }
                }
            }

            return resultMap;

        } catch (Exception e) {
            throw new RuntimeException("正则表达式解析失败: " + e.getMessage(), e);
        }
    }

    /**
     * 使用正则表达式提取并自动类型转换
     * @param text 要解析的文本
     * @param regex 正则表达式
     * @param valueType 值类型
     * @return 解析结果
     */
    public static LinkedHashMap<String, Object> parseWithRegex(String text, String regex, ValueType valueType) {
        // Values from the first-match parse are always strings ("" for an absent group), and
        // convertValue turns "" into null.
        LinkedHashMap<String, Object> resultMap = parseWithRegex(text, regex);

        // 转换值类型
        resultMap.replaceAll((key, value) -> convertValue(value.toString(), valueType));

        return resultMap;
    }

    /**
     * 简单的正则分割（不使用捕获组）
     * @param text 要解析的文本
     * @param regex 分割正则表达式
     * @return 分割后的结果
     */
    public static LinkedHashMap<String, Object> splitWithRegex(String text, String regex) {
        LinkedHashMap<String, Object> resultMap = new LinkedHashMap<>();

        if (text == null || text.trim().isEmpty()) {
            return resultMap;
        }

        if (regex == null || regex.isEmpty()) {
            throw new IllegalArgumentException("分割正则表达式不能为空");
        }

        try {
            // Limit -1 keeps trailing empty parts, so "a, b," split on "," yields
            // {"1":"a","2":"b","3":""}; each part is trimmed and keys start at 1.
            String[] parts = text.split(regex, -1);

            for (int i = 0; i < parts.length; i++) {
                resultMap.put(String.valueOf(i + 1), parts[i].trim());
            }

            return resultMap;

        } catch (Exception e) {
            throw new RuntimeException("正则表达式分割失败: " + e.getMessage(), e);
        }
    }

    /**
     * 提取引号内的内容
     * @param text 要解析的文本
     * @return 引号内的内容
     */
    public static LinkedHashMap<String, Object> extractQuotedContent(String text) {
        // One capture group between double quotes with matchAll on, so for say "hi" and "bye" the
        // result is {"1_1":"hi","2_1":"bye"}.
        String regex = "\"([^\"]*)\"";
        return parseWithRegex(text, regex, true);
    }

    /**
     * 值类型枚举
     */
    public enum ValueType {
        STRING, INTEGER, LONG, DOUBLE, BOOLEAN, DATE
    }

    /**
     * 值类型转换
     */
    private static Object convertValue(String value, ValueType valueType) {
        // Empty input, such as an absent group, converts to null whatever the type.
        if (value == null || value.isEmpty()) {
            return null;
        }

        try {
            switch (valueType) {
                case INTEGER:
                    return Integer.parseInt(value);
                case LONG:
                    return Long.parseLong(value);
                case DOUBLE:
                    return Double.parseDouble(value);
                case BOOLEAN:
                    // True for "1" as well as "true" in any case; every other value, "yes"
                    // included, gives false.
                    return Boolean.parseBoolean(value)||"1".equals(value)||"true".equalsIgnoreCase(value);
                case DATE:
                    // Timestamp.valueOf needs the yyyy-[m]m-[d]d hh:mm:ss[.f...] form; a bare date
                    // fails here and falls to the catch.
                    return Timestamp.valueOf(value);
                default:
                    return value;
            }
        } catch (Exception e) {
            // A value that cannot be parsed comes back as the original string, so callers may get
            // a String for any requested type.
            return value;
        }
    }

}
