/*
 * Turns loosely formed JSON text into an ordered map, or in safeParseJsonNode a Jackson tree,
 * without throwing. A shared, lenient ObjectMapper is tried first. Map parsing failures from
 * Jackson go through one round of string-level repair passes and one more parse: JSONP unwrapping,
 * escaping stray quotes, single quotes to double, doubling lone backslashes, quoting bare keys,
 * and normalizing numbers, booleans and nulls. A parsed map is rebuilt recursively with trimmed
 * keys and strings. Maps nested past maxDepth are replaced by null. Failures end as null or an
 * empty object node.
 */
package com.common.util;

import com.fasterxml.jackson.core.JsonParser.Feature;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 增强的嵌套JSON解析工具类
 * 专门处理复杂的嵌套JSON和各種边界情况
 */
public class NestedJsonParserUtil {

    private static final Logger logger = LoggerFactory.getLogger(NestedJsonParserUtil.class);
    
    // 全局ObjectMapper实例，配置宽松模式
    private static final ObjectMapper objectMapper = new ObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        .configure(DeserializationFeature.FAIL_ON_INVALID_SUBTYPE, false)
        .configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true)
        .configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
        .configure(Feature.ALLOW_UNQUOTED_FIELD_NAMES, true)
        .configure(Feature.ALLOW_SINGLE_QUOTES, true)
        .configure(Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true)
        .configure(Feature.ALLOW_BACKSLASH_ESCAPING_ANY_CHARACTER, true);

    /**
     * 安全解析JSON字符串为LinkedHashMap（保持顺序）
     * 
     * @param jsonStr 待解析的JSON字符串
     * @return 解析后的LinkedHashMap，失败返回null
     */
    public static LinkedHashMap<String, Object> safeParseJson(String jsonStr) {
        // An empty options map makes the two-argument overload use its defaults: maxDepth 3, and
        // allowUnquoted and allowSingleQuotes true.
        return safeParseJson(jsonStr, new LinkedHashMap<>());
    }

    /**
     * 安全解析JSON字符串为LinkedHashMap，带配置选项
     * 
     * @param jsonStr JSON字符串
     * @param options 解析选项
     *   - maxDepth: 最大嵌套深度（默认3层）
     *   - allowUnquoted: 是否允许无引号字段名
     *   - allowSingleQuotes: 是否允许单引号
     * @return 解析结果
     */
    public static LinkedHashMap<String, Object> safeParseJson(String jsonStr, LinkedHashMap<String, Object> options) {
        // 参数校验
        if (jsonStr == null || jsonStr.trim().isEmpty()) {
            logger.warn("JSON字符串为空或null");
            // Null, empty or whitespace-only input returns null without calling Jackson, so
            // callers must null-check the result.
            return null;
        }

        // 获取配置选项
        int maxDepth = (Integer) options.getOrDefault("maxDepth", 3);
        // Each option must hold the exact wrapper type, Integer for maxDepth and Boolean for these
        // two. Any other type throws ClassCastException here, outside the try, so it reaches the
        // caller instead of yielding null.
        boolean allowUnquoted = (Boolean) options.getOrDefault("allowUnquoted", true);
        boolean allowSingleQuotes = (Boolean) options.getOrDefault("allowSingleQuotes", true);
        
        try {
            System.out.println("processedJson:"+jsonStr);
            // 动态创建TypeReference
            TypeReference<Map<String, Object>> typeRef = new TypeReference<Map<String, Object>>() {};
            // 尝试解析
            Map<String, Object> result = objectMapper.readValue(jsonStr, typeRef);
            
            // 后处理
            return postProcessParsedData(result, maxDepth);
            
        } catch (JsonProcessingException e) {
            logger.error("JSON解析失败json:{} 错误消息： {}", jsonStr, e.getMessage());
            
            // 尝试修复后重新解析
            try {
                // The repair passes return a trimmed, rewritten copy, or the input object itself
                // when one of them throws.
                String fixedJson = tryFixNestedJson(jsonStr, maxDepth);
                // Unchanged text would only fail the same way, so the method gives up here. Text
                // differing only by outer whitespace still passes: " {" trims to "{", is parsed
                // again, fails and returns null through the catch below.
                if (fixedJson.equals(jsonStr)) {
                    return null; // 修复失败，返回null
                }
                
                // Only one repair round is made, with the same lenient mapper as the first
                // attempt.
                Map<String, Object> result = objectMapper.readValue(fixedJson, 
                    new TypeReference<Map<String, Object>>() {});
                
                return postProcessParsedData(result, maxDepth);
                
            } catch (Exception ex) {
                logger.error("JSON修复后解析仍然失败", ex);
                return null;
            }
        } catch (Exception e) {
            // Exceptions other than Jackson processing errors land here with no repair attempt,
            // including one thrown while cleaning the parsed map.
            logger.error("JSON解析发生未知异常", e);
            return null;
        }
    }

    /**
     * 安全解析JSON为JsonNode，提供更灵活的处理
     * 
     * @param jsonStr JSON字符串
     * @return JsonNode对象
     */
    public static JsonNode safeParseJsonNode(String jsonStr) {
        if (jsonStr == null || jsonStr.trim().isEmpty()) {
            // Unlike safeParseJson, blank input gives an empty object node rather than null, as
            // does input that fails both attempts.
            return objectMapper.createObjectNode();
        }

        try {
            // Both flags are true, so single quotes are left to the lenient mapper. Bare text such
            // as 42 is read as {"data": 42}, and cb({"a":1}) is unwrapped to {"a":1}.
            String processedJson = preprocessJsonString(jsonStr, true, true);
            return objectMapper.readTree(processedJson);
        } catch (Exception e) {
            logger.error("解析JSON为JsonNode失败", e);
            try {
                // Repair starts from the original text, not the preprocessed one, so the data
                // wrapping from the first try is not carried over; only the repair's own JSONP
                // pass unwraps.
                String fixedJson = tryFixNestedJson(jsonStr, 10);
                return objectMapper.readTree(fixedJson);
            } catch (Exception ex) {
                logger.error("修复后解析JSON Node仍然失败", ex);
                return objectMapper.createObjectNode();
            }
        }
    }

    /**
     * JSON字符串预处理
     */
    private static String preprocessJsonString(String jsonStr, boolean allowUnquoted, boolean allowSingleQuotes) {
        if (jsonStr == null) {
            // Null becomes an empty object, so later steps never see null.
            return "{}";
        }

        // 1. 去除前后空白和特殊字符
        String processed = jsonStr.trim();
        
        // 2. 处理BOM标记
        if (processed.startsWith("\uFEFF")) {
            // String.trim removes only characters up to U+0020, so a leading BOM survives the trim
            // and is cut here. Whitespace right after the BOM is kept.
            processed = processed.substring(1);
        }

        // 3. 处理特殊空格字符
        processed = processed.replaceAll("[\\u00A0\\u2007\\u202F]", " ");

        // 4. 如果是JSONP，提取JSON部分；否则包装为对象
        if (!processed.startsWith("{") && !processed.startsWith("[")) {
            // Text not starting with a bracket but holding both parentheses anywhere is treated as
            // JSONP, so abc(1) becomes 1. Text without them becomes the value of a data key.
            if (processed.contains("(") && processed.contains(")")) {
                processed = extractJsonFromJsonp(processed);
            } else {
                processed = "{\"data\": " + processed + "}";
            }
        }

        // 5. 处理单引号
        if (!allowSingleQuotes) {
            // The only call site passes true, so this conversion does not run on that path.
            processed = convertSingleQuotesToDouble(processed);
        }

        return processed;
    }

    /**
     * 从JSONP中提取JSON
     */
    private static String extractJsonFromJsonp(String jsonp) {
        try {
            int start = jsonp.indexOf('(');
            // Pairing the first '(' with the last ')' keeps inner parentheses in the payload:
            // cb({"f":"g(x)"}); yields {"f":"g(x)"}.
            int end = jsonp.lastIndexOf(')');
            if (start == -1 || end == -1 || end <= start) {
                // No pair, or a ')' before the first '(' as in )x(, gives an empty object.
                return "{}";
            }
            return jsonp.substring(start + 1, end);
        } catch (Exception e) {
            logger.warn("JSONP提取失败", e);
            return "{}";
        }
    }

    /**
     * 校验JSON嵌套深度
     */
    private static void validateNestedStructure(String jsonStr, int maxDepth) {
        // Unbalanced brackets throw from calculateJsonDepth before this comparison. A balanced
        // text deeper than maxDepth throws IllegalArgumentException here.
        int depth = calculateJsonDepth(jsonStr);
        if (depth > maxDepth) {
            throw new IllegalArgumentException("JSON嵌套深度超过限制: " + depth + " > " + maxDepth);
        }
    }

    /**
     * 计算JSON嵌套深度
     */
    private static int calculateJsonDepth(String jsonStr) {
        // Every { and [ counts as one level, including ones inside string literals, so {"a":[1]}
        // gives 2.
        int maxDepth = 0;
        int currentDepth = 0;
        
        for (int i = 0; i < jsonStr.length(); i++) {
            char c = jsonStr.charAt(i);
            if (c == '{' || c == '[') {
                currentDepth++;
                maxDepth = Math.max(maxDepth, currentDepth);
            } else if (c == '}' || c == ']') {
                currentDepth--;
            }
            // A closer with no opener, as in }{, drops the count below zero and throws at once.
            if (currentDepth < 0)
                throw new IllegalArgumentException("calculateJsonDepth() JSON括号不匹配");
        }
        
        // Unclosed openers, as in {{}, leave a positive count and also throw.
        if (currentDepth  != 0)
            throw new IllegalArgumentException("calculateJsonDepth() JSON括号不匹配");

        return maxDepth;
    }

    /**
     * 尝试修复JSON字符串
     */
    private static String tryFixNestedJson(String jsonStr, int maxDepth) {
        if (jsonStr == null) {
            return "{}";
        }

        String fixed = jsonStr.trim();

        try {
            // 1. 处理JSONP
            fixed = fixJsonpWrapper(fixed);
            
            // 2. 处理常见的格式问题
            fixed = fixUnescapedQuotesInNestedJson(fixed);
            // Order matters. Stray quotes are escaped before single quotes become double, so
            // strings converted here are not quote-checked. Backslash doubling runs after both, so
            // the \" escapes just inserted count as valid escapes.
            fixed = fixSingleQuotes(fixed);
            // Doubles only backslashes that start no valid escape, so an escaped \n stays a newline.
            fixed = fixUnescapedBackslashes(fixed);
            fixed = fixTrailingCommas(fixed);
            
            // 3. 修复缺少引号的键名
            fixed = fixMissingQuotesInNestedJson(fixed);
            
            // 4. 修复数字格式问题
            fixed = fixNumericIssues(fixed);
            
            // 5. 修复布尔值问题
            fixed = fixBooleanIssues(fixed);
            
            // 6. 修复null值问题
            fixed = fixNullIssues(fixed);
            
            // 7. 修复数组问题
            fixed = fixArrayIssues(fixed);
            
            logger.info("尝试修复嵌套JSON字符串");
            return fixed;
            
        } catch (Exception e) {
            logger.warn("嵌套JSON修复过程中发生异常", e);
        }

        // Any exception in a pass returns the untouched, untrimmed input, which safeParseJson
        // detects by equality and treats as a failed repair.
        return jsonStr;
    }

    /**
     * 修复JSONP包装
     */
    private static String fixJsonpWrapper(String json) {
        // Needs an identifier at the very start, optional spaces and '(', plus a ')' somewhere. So
        // callback ({...}) is unwrapped while text starting with { is left alone.
        if (Pattern.compile("^[a-zA-Z_$][a-zA-Z0-9_$]*\\s*\\(").matcher(json).find() && json.contains(")")) {
            return extractJsonFromJsonp(json);
        }
        return json;
    }

    /**
     * Escapes stray double quotes inside string values in a single pass that tracks whether it is
     * in a string. In {"a":"say "hi" now"}, the quote before hi is followed by h and the one after
     * it by n, so both become \". The last quote is followed by } and closes the string.
     */
    private static String fixUnescapedQuotesInNestedJson(String json) {
        StringBuilder sb = new StringBuilder();
        boolean inString = false;
        char prevChar = '\0';
        int braceCount = 0;
        int bracketCount = 0;

        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);

            // 跟踪括号深度
            if (c == '{') braceCount++;
            if (c == '}') braceCount--;
            if (c == '[') bracketCount++;
            if (c == ']') bracketCount--;

            // 处理引号
            if (c == '"' && prevChar != '\\') {
                // Inside a string, a quote closes it only when the next non-blank character is
                // , : } ] or the end; any other quote belongs to the value and is escaped.
                int next = i + 1;
                while (next < json.length() && Character.isWhitespace(json.charAt(next))) {
                    next++;
                }
                // Outside a string every unescaped quote opens one. Inside, a quote followed only
                // by whitespace up to the end of input closes it.
                if (inString && next < json.length() && ",:}]".indexOf(json.charAt(next)) < 0) {
                    sb.append("\\\"");
                } else {
                    inString = !inString;
                    sb.append(c);
                }
            }
            // 处理字符串内的引号
            else if (inString && c == '"' && prevChar == '\\') {
                sb.append(c); // 已转义
            }
            // 修复未转义的引号
            else if (inString && c == '"') {
                sb.append("\\\"");
            }
            else {
                sb.append(c);
            }
            // An escaped backslash escapes nothing after it.
            prevChar = c == '\\' && prevChar == '\\' ? '\0' : c;
        }

        return sb.toString();
    }

    /**
     * 修复嵌套JSON中缺少引号的键名
     */
    private static String fixMissingQuotesInNestedJson(String json) {
        // 匹配模式：{key: 或 ,key: 或 {key: 等
        Pattern pattern = Pattern.compile("([{,{]\\s*)([a-zA-Z_$][a-zA-Z0-9_$]*)(\\s*:\\s*)");
        Matcher matcher = pattern.matcher(json);
        StringBuffer result = new StringBuffer();

        while (matcher.find()) {
            // Text inside a string value is left as it is.
            if (isInsideString(json, matcher.start())) {
                // A skipped match is not lost: the next appendReplacement or appendTail copies it
                // verbatim with the text before it.
                continue;
            }
            // {name: 1, age:2} becomes {"name": 1, "age":2}. Keys already in quotes begin with a
            // quote and never match the identifier group.
            String replacement = matcher.group(1) + "\"" + matcher.group(2) + "\"" + matcher.group(3);
            // quoteReplacement is needed because $ may appear in keys and would otherwise be read
            // as a group reference.
            matcher.appendReplacement(result, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(result);

        return result.toString();
    }

    /**
     * 修复数字格式问题
     */
    private static String fixNumericIssues(String json) {
        // 修复前导零（字符串值内的文本不动，如 "10:05"）
        json = replaceOutsideStrings(json, ":\\s*0+(\\d+)", ":$1");
        // 修复无效的小数
        json = replaceOutsideStrings(json, ":\\s*(\\d+)\\.(\\s*[,\\}])", ":$1.0$2");
        // "n": 007 becomes "n":7 and 00 becomes 0, while a lone 0 or 0.5 lacks a digit after the
        // zeros and stays. "p": 3.} becomes "p":3.0}. Both passes also drop spaces after the
        // colon.
        return json;
    }

    /**
     * 只替换字符串值之外的匹配
     */
    private static String replaceOutsideStrings(String json, String regex, String replacement) {
        // The replacement is a regex template, so $1 and $2 refer to groups of the given pattern.
        Matcher matcher = Pattern.compile(regex).matcher(json);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            // A match inside a string is left for the next append to copy unchanged. Each check
            // rescans the text from index 0.
            if (!isInsideString(json, matcher.start())) {
                matcher.appendReplacement(result, replacement);
            }
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * index 处是否在双引号字符串内，转义字符跳过
     */
    private static boolean isInsideString(String json, int index) {
        boolean inString = false;
        for (int i = 0; i < index; i++) {
            char c = json.charAt(i);
            // Inside a string a backslash skips the next character, so the escaped quote in "a\"b"
            // does not end the string. Outside strings a backslash has no effect.
            if (c == '\\' && inString) {
                i++;
            } else if (c == '"') {
                inString = !inString;
            }
        }
        return inString;
    }

    /**
     * 修复布尔值问题
     */
    private static String fixBooleanIssues(String json) {
        // The lower-case lines change only the spacing after the colon. Only exact all-lower and
        // all-upper spellings are matched.
        json = replaceOutsideStrings(json, ":\\s*true", ":true");
        json = replaceOutsideStrings(json, ":\\s*false", ":false");
        json = replaceOutsideStrings(json, ":\\s*TRUE", ":true");
        json = replaceOutsideStrings(json, ":\\s*FALSE", ":false");
        return json;
    }

    /**
     * 修复null值问题
     */
    private static String fixNullIssues(String json) {
        // Spacing after the colon is dropped and the three listed spellings all become null; other
        // casings pass through.
        json = replaceOutsideStrings(json, ":\\s*null", ":null");
        json = replaceOutsideStrings(json, ":\\s*NULL", ":null");
        json = replaceOutsideStrings(json, ":\\s*Null", ":null");
        return json;
    }

    /**
     * 修复数组问题（当前原样返回）
     */
    private static String fixArrayIssues(String json) {
        return json;
    }

    /**
     * 修复单引号
     */
    private static String fixSingleQuotes(String json) {
        // 简单替换，注意可能影响内部引号
        return convertSingleQuotesToDouble(json);
    }

    /**
     * 将单引号转换为双引号
     */
    private static String convertSingleQuotesToDouble(String json) {
        // Converts single-quoted strings to double-quoted ones in one pass. It tracks
        // double-quoted strings so apostrophes inside them stay: {'a':'b'} becomes {"a":"b"},
        // while {"it's":1} is unchanged.
        StringBuilder sb = new StringBuilder();
        boolean inDoubleString = false;
        boolean inSingleString = false;
        char prevChar = '\0';

        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);

            // Backslash-escaped quotes do not toggle state; a quote after an escaped backslash
            // (\\") closes the string.
            if (c == '"' && prevChar != '\\') {
                inDoubleString = !inDoubleString;
                sb.append(c);
            }
            else if (c == '\'' && prevChar != '\\' && !inDoubleString) {
                // 将单引号字符串转换为双引号
                if (!inSingleString) {
                    // Opening and closing single quotes both become a double quote; the flag only
                    // records which of the two this one is.
                    sb.append('"');
                    inSingleString = true;
                } else {
                    sb.append('"');
                    inSingleString = false;
                }
            }
            else {
                sb.append(c);
            }
            // An escaped backslash escapes nothing after it.
            prevChar = c == '\\' && prevChar == '\\' ? '\0' : c;
        }

        return sb.toString();
    }

    /**
     * 修复未转义的反斜杠
     */
    private static String fixUnescapedBackslashes(String json) {
        // A backslash that starts a valid escape (before one of " \\ / b f n r t u) is kept, and
        // so is the pair; any other backslash is doubled.
        return Pattern.compile("\\\\([\"\\\\/bfnrtu])?").matcher(json)
                .replaceAll(m -> Matcher.quoteReplacement(m.group(1) != null ? m.group() : "\\\\"));
    }

    /**
     * 修复尾部多余逗号（当前原样返回）
     */
    private static String fixTrailingCommas(String json) {
        return json;
    }

    /**
     * 后处理解析后的数据
     */
    private static LinkedHashMap<String, Object> postProcessParsedData(Map<String, Object> data, int maxDepth) {
        if (data == null) {
            // readValue returns null for the literal input null, which reaches here and yields
            // null.
            return null;
        }

        // 清理数据
        return cleanNestedData(data, 0, maxDepth);
    }

    /**
     * 清理嵌套数据
     */
    @SuppressWarnings("unchecked")
    private static LinkedHashMap<String, Object> cleanNestedData(Map<String, Object > data, int currentDepth, int maxDepth) {
        // Depth starts at 0 for the top map and each nested map is one deeper. With maxDepth 3,
        // {"a":{"b":{"c":{"d":{}}}}} keeps a, b and c, and d's empty map at depth 4 becomes null.
        if (currentDepth > maxDepth) {
            logger.warn("数据嵌套过深，进行截断");
            // The null is stored under the parent's key, so the key remains with a null value.
            return null;
        }

        // A LinkedHashMap keeps the iteration order of the parsed map.
        LinkedHashMap<String, Object> cleaned = new LinkedHashMap<>();

        for (Map.Entry<String, Object> entry : data.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            // 清理键名
            String cleanedKey = key.trim();

            // 清理值
            Object cleanedValue = cleanValue(value, currentDepth + 1, maxDepth);

            // Keys that trim to the same text collide: {"a":1," a ":2} yields {a=2}, in the first
            // key's position.
            cleaned.put(cleanedKey, cleanedValue);
        }

        return cleaned;
    }

    /**
     * 清理值
     */
    @SuppressWarnings("unchecked")
    private static Object cleanValue(Object value, int currentDepth, int maxDepth) {
        if (value == null) {
            return null;
        }

        if (value instanceof Map) {
            // The map keeps the depth it was given, so the check above compares it one level below
            // its parent.
            return cleanNestedData((Map<String, Object>) value, currentDepth, maxDepth);
        }

        if (value instanceof List) {
            List<Object> cleanedList = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                // List items go one level deeper, so a list costs a level. With maxDepth 3,
                // {"a":[{"b":{}}]} puts the list at 1, its map at 2 and {} at 3, which is kept.
                // Lists themselves are never cut, only maps.
                cleanedList.add(cleanValue(item, currentDepth + 1, maxDepth));
            }
            return cleanedList;
        }

        if (value instanceof String) {
            // String values are trimmed too, so "  x " becomes "x".
            return ((String) value).trim();
        }

        // Numbers and booleans from Jackson are returned unchanged.
        return value;
    }

    /**
     * 测试方法
     */
    public static void main(String[] args) {
        String complexJson = "{\"source\":\"portrait\",\"uuid\":\"1a26ac6e-2d77-4ada-b560-1abbcae1de98\",\"host\":{\"cpuConcurrency\":8,\"fonts\":[\"Rockwell\",\"Calibri\",\"Gadugi\",\"Leelawadee UI\",\"Bahnschrift\",\"DengXian\",\"Roboto\",\"DejaVu Sans Mono\",\"Open Sans\",\"Source Han Serif CN\"],\"hasUnity\":false,\"language\":\"zh-CN\",\"memory\":0,\"os\":\"Windows 10.0\",\"render\":\"ANGLE (Intel, Intel(R) UHD Graphics 620 Direct3D9Ex vs_3_0 ps_3_0, igdumdim32.dll-30.0.101.1338)\",\"screenResolution\":[1366,768],\"timezone\":\"Asia/Shanghai\",\"touchSupport\":true},\"network\":{\"externalIP\":{\"ip\":\"203.0.113.14\"},\"internalIP\":{\"ip\":\"\"},\"realIP\":{\"ip\":\"203.0.113.14\"}},\"browser\":{\"arch\":\"\",\"bitness\":\"\",\"canvasFingerprint\":\"7031cc506eaded347eb1b596677ec7be\",\"canvas_fp\":\"7031cc506eaded347eb1b596677ec7be\",\"canvas_fp2\":\"7031cc506eaded347eb1b596677ec7be\",\"chrome_ext\":[\"Google Office\"],\"fp2\":\"559732dbe9bafced9536c77a6c020f88\",\"is_private\":false,\"mobile\":false,\"model\":\"\",\"name\":\"Chrome\",\"os\":\"Windows 10.0\",\"tid\":\"s:16951889730ae4d6af8-b3b4b-5ede70.22c7306819e72dd14e3e5c5644e49ed42a44d857ca55f6df0acd0460f510f15f\",\"version\":\"94.0.4606.71\",\"versionNumber\":94,\"webgl_fp\":\"487f7b22f68312d2c1bbc93b1aea445b\",\"webgl_fp2\":\"487f7b22f68312d2c1bbc93b1aea445b\"},\"social\":{},\"extra\":{\"version\":\"1.1\"},\"node\":\"AQSE\"}";
        
        // 测试有问题的嵌套JSON
        String problematicJson = "{\"source\":\"portrait\",\"uuid\":\"1a26ac6e-2d77-4ada-b560-1abbcae1de98\",\"host\":{\"cpuConcurrency\":8,\"fonts\":[\"Rockwell\",\"Calibri\",\"Gadugi\",\"Leelawadee UI\",\"Bahnschrift\",\"DengXian\",\"Roboto\",\"DejaVu Sans Mono\",\"Open Sans\",\"Source Han Serif CN\"],\"hasUnity\":false,\"language\":\"zh-CN\",\"memory\":0,\"os\":\"Windows 10.0\",\"render\":\"ANGLE (Intel, Intel(R) UHD Graphics 620 Direct3D9Ex vs_3_0 ps_3_0, igdumdim32.dll-30.0.101.1338)\",\"screenResolution\":[1366,768],\"timezone\":\"Asia/Shanghai\",\"touchSupport\":true},\"network\":{\"externalIP\":{\"ip\":\"203.0.113.14\"},\"internalIP\":{\"ip\":\"\"},\"realIP\":{\"ip\":\"203.0.113.14\"}},\"browser\":{\"arch\":\"\",\"bitness\":\"\",\"canvasFingerprint\":\"7031cc506eaded347eb1b596677ec7be\",\"canvas_fp\":\"7031cc506eaded347eb1b596677ec7be\",\"canvas_fp2\":\"7031cc506eaded347eb1b596677ec7be\",\"chrome_ext\":[\"Google Office\"],\"fp2\":\"559732dbe9bafced9536c77a6c020f88\",\"is_private\":false,\"mobile\":false,\"model\":\"\",\"name\":\"Chrome\",\"os\":\"Windows 10.0\",\"tid\":\"s:16951889730ae4d6af8-b3b4b-5ede70.22c7306819e72dd14e3e5c5644e49ed42a44d857ca55f6df0acd0460f510f15f\",\"version\":\"94.0.4606.71\",\"versionNumber\":94,\"webgl_fp\":\"487f7b22f68312d2c1bbc93b1aea445b\",\"webgl_fp2\":\"487f7b22f68312d2c1bbc93b1aea445b\"},\"social\":{},\"extra\":{\"version\":\"1.1\"},\"node\":\"AQSE\"}";
        
        System.out.println("=== 正常嵌套JSON解析 ===");
        // Default options apply, so maxDepth is 3. The sample's deepest map, network.externalIP,
        // is at depth 2 and its string value at 3, so nothing is cut.
        LinkedHashMap<String, Object> result1 = safeParseJson(complexJson);
        System.out.println("解析结果: " + result1);

        System.out.println("\\n=== 有问题嵌套JSON解析 ===");
        LinkedHashMap<String, Object> result2 = safeParseJson(problematicJson);
        System.out.println("解析结果: " + result2);

        System.out.println("\\n=== 扁平化处理 ===");
        // Nested keys become dotted paths such as host.os and network.externalIP.ip. Lists such as
        // host.fonts are kept whole as single values.
        LinkedHashMap<String, Object> flattened = NestedJsonUtils.flattenNestedJson(result1);
        System.out.println("扁平化结果: " + flattened);
    }
}
