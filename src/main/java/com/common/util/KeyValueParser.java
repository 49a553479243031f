/*
 * Parses bracketed "key=value" text into a HashMap three different ways, plus a console demo in
 * main. parseKeyValueString uses a regex and parseBySplit splits before each key, so values may
 * contain spaces. parseKeyValuePairs splits on every whitespace run and rejects malformed input
 * with exceptions. The map is unordered, and a repeated key keeps its last value.
 */
package com.common.util;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeyValueParser {

    public static Map<String, String> parseKeyValueString(String input) {
        Map<String, String> result = new HashMap<>();

        // 移除可能的方括号
        String cleanedInput = input.trim();
        // Only one outer pair is stripped, and only when the text both starts and ends with a
        // bracket.
        if (cleanedInput.startsWith("[") && cleanedInput.endsWith("]")) {
            cleanedInput = cleanedInput.substring(1, cleanedInput.length() - 1);
        }

        // 使用更智能的正则表达式处理包含空格的值
        // 匹配模式：单词字符开始的键名，等号，然后是值（直到下一个键名或字符串结束）
        Pattern pattern = Pattern.compile("(\\w+)=([^=]+?)(?=\\s+\\w+=|$)");
        // Keys are \w+, so only ASCII letters, digits and underscore. A value extends lazily to
        // the first whitespace followed by another key= or to the end. "a=1 2 b=3" gives a="1 2"
        // and b="3". A value containing '=' stops matching at that '='.
        Matcher matcher = pattern.matcher(cleanedInput);

        while (matcher.find()) {
            String key = matcher.group(1);
            String value = matcher.group(2).trim();
            result.put(key, value);
        }

        return result;
    }

    // 方法2：使用更简单的分割方法
    public static Map<String, String> parseBySplit(String input) {
        Map<String, String> result = new HashMap<>();

        // 移除可能的方括号
        String cleanedInput = input.trim();
        if (cleanedInput.startsWith("[") && cleanedInput.endsWith("]")) {
            cleanedInput = cleanedInput.substring(1, cleanedInput.length() - 1);
        }

        // 按空格分割
        String[] pairs = cleanedInput.split("\\s+(?=\\w+=)"); // 在空格后跟着键名的地方分割

        // The split happens only at whitespace followed by word=, so "a=1 2 b=3" splits into "a=1
        // 2" and "b=3". Values are not trimmed.
        for (String pair : pairs) {
            int equalsIndex = pair.indexOf('=');
            // Skips pieces with no '=' or with an empty key, such as "=x".
            if (equalsIndex > 0) {
                String key = pair.substring(0, equalsIndex);
                String value = pair.substring(equalsIndex + 1);
                result.put(key, value);
            }
        }

        return result;
    }

    // 方法3：处理[]包裹、空格分隔的键值对格式
    public static Map<String, String> parseKeyValuePairs(String text) {
        // 检查空值
        if (text == null || text.trim().isEmpty()) {
            throw new IllegalArgumentException("Input text cannot be null or empty");
        }

        // 提取[]中的内容
        int start = text.indexOf('[');
        // Only the first '[' and the next ']' after it are used, and text outside them is ignored.
        int end = text.indexOf(']', start + 1);

        if (start == -1 || end == -1) {
            throw new IllegalArgumentException("No valid [] pair found in text");
        }

        // 提取方括号内的内容
        String content = text.substring(start + 1, end).trim();

        // 处理空内容情况
        if (content.isEmpty()) {
            return new HashMap<>();
        }

        // Every whitespace run separates pairs, so a value containing a space produces a piece
        // without '=' and the call throws.
        String[] pairs = content.split("\\s+"); // 按空格分割
        Map<String, String> result = new HashMap<>();

        for (String pair : pairs) {
            int equalSign = pair.indexOf('=');
            if (equalSign == -1) {
                throw new IllegalArgumentException("Invalid key-value pair format: " + pair);
            }

            String key = pair.substring(0, equalSign).trim();
            String value = pair.substring(equalSign + 1).trim();

            // 处理key为空的情况
            if (key.isEmpty()) {
                throw new IllegalArgumentException("Key cannot be empty in pair: " + pair);
            }

            result.put(key, value);
        }

        return result;
    }

    /**
     * Prints both the regex and split results for one sample, then reads fields from the regex
     * result.
     */
    public static void main(String[] args) {
        String input = "[name=非工作时间访问 riskLevel=中 riskMain=账号 appName=蜜罐系统-企信外网 riskDesc=账号在2025-04-27，通过203.0.113.49客户端IP在非常用访问时间2025-04-27 15:38:54，进行了业务访问]";

        System.out.println("=== 使用正则表达式解析 ===");
        Map<String, String> result1 = parseKeyValueString(input);
        for (Map.Entry<String, String> entry : result1.entrySet()) {
            System.out.println(entry.getKey() + ": " + entry.getValue());
        }

        System.out.println("\n=== 使用分割方法解析 ===");
        Map<String, String> result2 = parseBySplit(input);
        for (Map.Entry<String, String> entry : result2.entrySet()) {
            System.out.println(entry.getKey() + ": " + entry.getValue());
        }

        // 特别输出一些重要字段
        System.out.println("\n=== 获取特定字段 ===");
        System.out.println("应用名称: " + result1.get("appName"));
        System.out.println("风险等级: " + result1.get("riskLevel"));
        System.out.println("风险描述: " + result1.get("riskDesc"));
    }
}
