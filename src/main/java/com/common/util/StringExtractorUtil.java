/*
 * Cuts substrings out of text around marker characters or strings, always taking the first
 * occurrence of the start marker found by indexOf. Most methods return "" rather than throwing
 * when text or a marker is missing, and clamp offsets to the text bounds before calling substring.
 * The string-marker methods differ in whether the start marker is kept: extractFromStartToEnd,
 * extractBetweenStrings, extractWithFallback and the two-argument extract keep it, while the
 * five-argument string extract begins after it. main and extractDemo print sample calls.
 */
package com.common.util;

public class StringExtractorUtil {

    /**
     * 从文本中提取指定字符之间的内容（支持偏移量和自定义结束位置）
     * @param text 原始文本
     * @param startChar 起始字符
     * @param startOffset 相对起始字符位置的偏移量（0表示从起始字符本身开始）
     * @param endChar 结束字符
     * @param endOccurrence 结束字符的出现次数（1表示第一次出现，2表示第二次出现）
     * @return 截取的内容
     */
    public static String extract(String text, char startChar, int startOffset, char endChar, int endOccurrence) {
        if (text == null) return "";

        int startIndex = text.indexOf(startChar);
        if (startIndex == -1) return "";

        // 计算实际开始位置（确保不越界）
        int actualStart = Math.max(0, startIndex + startOffset);
        if (actualStart >= text.length()) return "";

        // 查找结束字符的指定出现位置
        int count = 0;
        // Counting starts at actualStart, so with offset 0 and startChar equal to endChar the
        // start character counts as the first occurrence. For "a[b]c]d" with '[', 1, ']', 2: start
        // is 2, the second ']' is at 5, and "b]c" is returned; the end character is excluded, and
        // an endOccurrence of 0 or less never matches.
        for (int i = actualStart; i < text.length(); i++) {
            if (text.charAt(i) == endChar) {
                count++;
                if (count == endOccurrence) {
                    return text.substring(actualStart, i);
                }
            }
        }

        return ""; // 如果没有找到指定次数的结束字符
    }

    /**
     * 1. 从起始字符串的第0位开始截取到文本末尾
     * @param text 原始文本
     * @param startString 起始字符串
     * @return 从包含起始字符串开始到文本末尾的内容
     */
    public static String extractFromStartToEnd(String text, String startString) {
        if (text == null || startString == null) return "";

        // An empty startString is found at index 0, so the whole text is returned.
        int startIndex = text.indexOf(startString);
        if (startIndex == -1) return "";

        // 从起始字符串的第0位开始截取，到文本末尾
        return text.substring(startIndex);
    }

    /**
     * 2. 从起始字符串的第0位开始截取到文本末尾（包含偏移量版本）
     */
    public static String extractFromStartToEnd(String text, String startString, int startOffset) {
        if (text == null || startString == null) return "";

        int startIndex = text.indexOf(startString);
        if (startIndex == -1) return "";

        // 计算实际截取起始位置（偏移量相对于起始字符串）
        int actualStartIndex = startIndex + startOffset;
        // The offset counts from the start of the marker, so passing startString.length() drops
        // the marker; a negative result is clamped to 0.
        if (actualStartIndex < 0) actualStartIndex = 0;
        if (actualStartIndex >= text.length()) return "";

        return text.substring(actualStartIndex);
    }

    /**
     * 3. 在两个字符串之间截取（从起始字符串位置到结束字符串位置）
     */
    public static String extractBetweenStrings(String text, String startString, String endString) {
        if (text == null || startString == null || endString == null) return "";

        int startIndex = text.indexOf(startString);
        if (startIndex == -1) return "";  // 起始字符串不存在

        // The end search begins after the whole start marker, so an end marker overlapping the
        // start is not found there; the result includes both markers, e.g. main's "然后" to "后续"
        // call ends with "后续".
        int endIndex = text.indexOf(endString, startIndex + startString.length());
        // A missing end marker is not an error: the text from the start marker to the end is
        // returned.
        if (endIndex == -1) {
            // 找不到结束字符串，返回从起始到末尾
            return text.substring(startIndex);
        }

        // 返回从起始字符串开始到结束字符串结束的内容
        return text.substring(startIndex, endIndex + endString.length());
    }

    /**
     * 4. 带多个备选起始字符串的版本
     */
    public static String extractWithFallback(String text, String[] possibleStartStrings) {
        if (text == null || possibleStartStrings == null || possibleStartStrings.length == 0)
            return "";

        // Array order, not position in the text, decides: in main "这是" appears first in the text,
        // yet "然后" wins because it comes earlier in the array.
        for (String startString : possibleStartStrings) {
            int startIndex = text.indexOf(startString);
            if (startIndex != -1) {
                // 找到第一个匹配的起始字符串，从该位置截取到末尾
                return text.substring(startIndex);
            }
        }

        return ""; // 所有起始字符串都不存在
    }

    /**
     * 5. 增强版：支持起始字符串偏移和结束字符串偏移
     * @param text 原始文本
     * @param startStr 起始字符串
     * @param startOffset 起始字符串后的偏移量
     * @param endStr 结束字符串（为空时到末尾或按 endOffset 计算）
     * @param endOffset 相对结束字符串位置的偏移量
     * @return 截取的内容
     */
    public static String extract(String text, String startStr, int startOffset,
                                 String endStr, int endOffset) {
        if (text == null || text.isEmpty()) return "";

        int startIndex = 0;
        int endIndex = text.length();

        // 查找起始位置
        if (startStr != null && !startStr.isEmpty()) {
            int foundStartIndex = text.indexOf(startStr);
            if (foundStartIndex == -1) return "";

            // 起始位置 = 起始字符串位置 + 字符串长度 + 偏移量
            startIndex = foundStartIndex + startStr.length() + startOffset;
            startIndex = Math.max(0, Math.min(startIndex, text.length()));
        } else {
            // 从指定偏移量开始
            startIndex = Math.max(0, startOffset);
            startIndex = Math.min(startIndex, text.length());
        }

        // 查找结束位置
        if (endStr != null && !endStr.isEmpty()) {
            // The end marker is looked for only from startIndex on; endOffset 0 stops just before
            // it and endOffset equal to endStr.length() keeps it. For "id=42;x" with "id=", 0,
            // ";", 0 the range is 3..5, giving "42".
            int foundEndIndex = text.indexOf(endStr, startIndex);
            if (foundEndIndex == -1) return "";

            // 结束位置 = 结束字符串位置 + 偏移量
            endIndex = foundEndIndex + endOffset;
            endIndex = Math.max(0, Math.min(endIndex, text.length()));
        } else {
            // 到文本末尾
            if (endOffset != 0) {
                // 如果有偏移量，计算到指定偏移量的位置
                endIndex = startIndex + endOffset;
                endIndex = Math.max(0, Math.min(endIndex, text.length()));
            }
        }

        // 确保起始位置小于结束位置
        if (startIndex >= endIndex || startIndex >= text.length()) {
            return "";
        }

        return text.substring(startIndex, endIndex);
    }

    // 测试示例
    public static void main(String[] args) {
        String text = "这是一段前置文本，然后是我们需要的内容，这是后续文本。";

        String startString = "然后";
        System.out.println("=== 基本用法：从起始字符串第0位开始到文本末尾 ===");
        String result1 = extractFromStartToEnd(text, startString);
        System.out.println("结果1: " + result1);  // 输出: "然后是我们需要的内容，这是后续文本。"

        System.out.println("\n=== 使用偏移量：从起始字符串第2位开始 ===");
        String result2 = extractFromStartToEnd(text, startString, 2);
        System.out.println("结果2: " + result2);  // 输出: "是我们需要的内容，这是后续文本。"

        System.out.println("\n=== 在两个字符串之间截取 ===");
        String result3 = extractBetweenStrings(text, "然后", "后续");
        System.out.println("结果3: " + result3);  // 输出: "然后是我们需要的内容，这是后续"

        System.out.println("\n=== 使用多个可能的起始字符串 ===");
        String[] startOptions = {"不存在的字符串", "然后", "这是"};
        String result4 = extractWithFallback(text, startOptions);
        System.out.println("结果4: " + result4);  // 会找到"然后"，输出: "然后是我们需要的内容，这是后续文本。"

        System.out.println("\n=== 处理边界情况 ===");
        // 起始字符串不存在
        String result5 = extractFromStartToEnd(text, "不存在的字符串");
        System.out.println("起始字符串不存在: '" + result5 + "'");  // 空字符串

        // 空文本
        String result6 = extractFromStartToEnd("", startString);
        System.out.println("空文本: '" + result6 + "'");  // 空字符串

        System.out.println("\n=== 实际应用示例 ===");
        // 示例：从日志中提取某个关键词后的所有内容
        String logText = "2024-01-15 10:30:25 [INFO] User login successful. User ID: 12345, Session: abcdef";
        String logStart = "[INFO]";
        String logResult = extractFromStartToEnd(logText, logStart);
        System.out.println("日志内容: " + logResult);

        // 或者提取纯消息部分（跳过[INFO]标签）
        String messageResult = extractFromStartToEnd(logText, logStart, logStart.length());
        System.out.println("纯消息: " + messageResult.trim());
    }

    /**
     * 从文本中截取起始字符串开始的内容到文本末尾
     * @param text 原始文本
     * @param startString 起始字符串（包含在结果中）
     * @return 截取的内容，如果起始字符串不存在则返回空字符串
     */
    public static String extract(String text, String startString) {
        // Gives the same result as the two-argument extractFromStartToEnd.
        if (text == null || startString == null) return "";

        // 查找起始字符串的位置
        int startIndex = text.indexOf(startString);
        if (startIndex == -1) return ""; // 起始字符串不存在

        // 从起始字符串位置截取到文本末尾
        return text.substring(startIndex);
    }

    // 测试示例
    public static void extractDemo(String[] args) {
        // Runs only when called directly, unlike main.
        String exampleText = "前置内容，这是起始点，这是我们需要的内容，继续到文本结束。";

        // 测试1：存在起始字符串
        String start = "这是起始点";
        String result = extract(exampleText, start);
        System.out.println("截取结果: " + result);
        // 输出: "这是起始点，这是我们需要的内容，继续到文本结束。"

        // 测试2：起始字符串不存在
        String noResult = extract(exampleText, "不存在的字符串");
        System.out.println("起始不存在: '" + noResult + "'");
        // 输出: ''

        String example = "前置文本{这是要截取的内容}后置文本";
    }
}
