/*
 * Turns a timestamp string from a log into epoch milliseconds. It tries whole-number epochs first,
 * then ISO text with an offset, then local date-time text in a given zone.
 */
package com.common.util;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoField;

/**
 * 日志时间文本转换为毫秒时间戳
 */
public class TimeConversionUtils {

    /**
     * 本地时间的常见格式：日期与时间以空格、'T' 或 '/' 分隔，秒后可带小数
     */
    private static final DateTimeFormatter LOCAL_FORMATTER = new DateTimeFormatterBuilder()
            .appendPattern("yyyy[-][/]MM[-][/]dd[' ']['T']HH:mm:ss")
            .optionalStart().appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true).optionalEnd()
            .toFormatter();

    /**
     * 将日志中的时间文本按时区转换为毫秒时间戳。带偏移的 ISO 时间（如 2023-09-03T11:07:02.5Z）按其偏移，
     * 纯数字按秒（10 位）或毫秒时间戳，其余按 timezone 时区的本地时间解析
     */
    public static long convertToMillis(String value, String timezone) {
        // value must not be null, because trim would throw NullPointerException.
        String text = value.trim();
        // Exactly 10 digits are read as seconds: 1693739222 gives 1693739222000.
        if (text.matches("\\d{10}")) {
            return Long.parseLong(text) * 1000L;
        }
        // Exactly 13 digits are read as milliseconds. Other digit counts fall through and fail to
        // parse below.
        if (text.matches("\\d{13}")) {
            return Long.parseLong(text);
        }
        try {
            return OffsetDateTime.parse(text).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            // 不带偏移，按时区的本地时间解析
        }
        // An unknown zone id throws here. With Asia/Shanghai, 2023-09-03 11:07:02 becomes 03:07:02
        // UTC.
        ZoneId zone = ZoneId.of(timezone);
        // The separators are optional, so 2023/09/03 11:07:02 and 2023-09-03T11:07:02.5 both
        // parse; anything else throws DateTimeParseException.
        LocalDateTime localDateTime = LocalDateTime.parse(text, LOCAL_FORMATTER);
        Instant instant = localDateTime.atZone(zone).toInstant();
        return instant.toEpochMilli();
    }
}
