/*
 * Splits delimited key/value text into an insertion-ordered map using separators and trim sets
 * supplied by a kv_paramsType. parseKvText splits on the external separator, then splits each
 * piece once on the internal separator. It trims whitespace, strips the configured edge
 * characters, and unquotes values. parseKvTextWithRegex does the same job with one pattern but
 * accepts only \w+ keys. Null or blank text gives an empty map.
 */
package com.common.util;

import com.common.entity.RuleContent.kv_paramsType;

import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.stereotype.Component;

@Component
public class KvTextParser {

    public LinkedHashMap<String, Object> parseKvText(String text, kv_paramsType params) {
        LinkedHashMap<String, Object> result = new LinkedHashMap<>();

        if (text == null || text.trim().isEmpty()) {
            return result;
        }

        // Both separators are matched literally via Pattern.quote, so "|" or "." work as plain
        // characters.
        String internal = params.getInternal();
        String external = params.getExternal();
        String lTrim = params.getL_trim();
        String rTrim = params.getR_trim();

        // 转义正则表达式特殊字符
        String escapedExternal = Pattern.quote(external);
        String escapedInternal = Pattern.quote(internal);

        try {
            // 按外部分隔符分割字符串
            String[] kvPairs = text.split(escapedExternal);

            for (String kvPair : kvPairs) {
                if (kvPair == null || kvPair.trim().isEmpty()) {
                    continue;
                }

                // 按内部分隔符分割键值对
                String[] parts = kvPair.split(escapedInternal, 2); // 限制为2部分，处理值中可能包含分隔符的情况

                // The limit of 2 keeps later separators in the value. With external "," and
                // internal "=", "a='x', b=y=z" gives a=x and b="y=z".
                if (parts.length == 2) {
                    String key = parts[0].trim();
                    String value = parts[1].trim();

                    // 应用左右修剪
                    key = applyTrim(key, lTrim, rTrim);
                    value = applyTrim(value, lTrim, rTrim);

                    // 移除可能包围字符串的引号
                    value = removeQuotes(value);

                    result.put(key, value);
                } else if (parts.length == 1) {
                    // 只有键没有值的情况
                    String key = applyTrim(parts[0].trim(), lTrim, rTrim);
                    // A piece without the internal separator is kept as a key with an empty value.
                    result.put(key, "");
                }
            }
        } catch (Exception e) {
            // Any failure is rethrown unchecked with the original as cause.
            throw new RuntimeException("解析键值对文本时发生错误: " + e.getMessage(), e);
        }

        return result;
    }

    /**
     * 应用左右修剪
     */
    private String applyTrim(String str, String lTrim, String rTrim) {
        if (str == null) {
            return "";
        }

        String result = str;

        // 左修剪
        if (lTrim != null && !lTrim.isEmpty()) {
            // Removes any leading run of characters drawn from lTrim, treated as a character set,
            // not as a prefix string. rTrim works the same at the end.
            result = result.replaceAll("^[" + Pattern.quote(lTrim) + "]+", "");
        }

        // 右修剪
        if (rTrim != null && !rTrim.isEmpty()) {
            result = result.replaceAll("[" + Pattern.quote(rTrim) + "]+$", "");
        }

        return result;
    }

    /**
     * 移除可能包围字符串的引号
     */
    private String removeQuotes(String str) {
        if (str == null || str.length() < 2) {
            return str;
        }

        // Strips one matching pair only. A lone or mismatched quote is left in place.
        if ((str.startsWith("\"") && str.endsWith("\"")) ||
            (str.startsWith("'") && str.endsWith("'"))) {
            return str.substring(1, str.length() - 1);
        }

        return str;
    }

    // 使用正则表达式的替代实现
    public LinkedHashMap<String, Object> parseKvTextWithRegex(String text, kv_paramsType params) {
        LinkedHashMap<String, Object> result = new LinkedHashMap<>();

        if (text == null || text.trim().isEmpty()) {
            return result;
        }

        // 构建正则表达式模式
        String internal = Pattern.quote(params.getInternal());
        String external = Pattern.quote(params.getExternal());

        // 匹配键值对的正则表达式
        String patternStr = "(\\w+)" + internal + "(\"[^\"]*\"|[^" + external + "]*)";
        // A value is either a whole double-quoted string or the run of characters up to the next
        // external separator. Keys are not trimmed here, and quotes are removed before the trim
        // sets apply, the reverse of parseKvText.
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            String key = matcher.group(1);
            String value = matcher.group(2);

            // 移除引号
            value = removeQuotes(value);

            // 应用修剪
            value = applyTrim(value, params.getL_trim(), params.getR_trim());

            // A repeated key overwrites the earlier value but keeps its original position in the
            // map.
            result.put(key, value);
        }

        return result;
    }
}
