/*
 * Answers security-log queries against InfluxDB measurements that are split by UTC day and named
 * syslog_security_ plus a yyyyMMdd date. Each time-window query parses two ISO-8601 instants and
 * checks that the window is ordered and no longer than 24 whole hours. It then builds the list of
 * daily measurement names the window touches, calls the matching InfluxDBClient method once per
 * measurement and concatenates the rows. UUID lookups instead take the measurement date from the
 * first eight characters of the UUID. The four single queries wrap any failure, including bad
 * input, in a RuntimeException whose message starts with 查询失败, and the batch UUID query passes
 * such failures on.
 */
package com.common.service;

import com.influx.InfluxDBClient;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * InfluxDB安全日志查询服务类
 */
@Service
public class InfluxSyslogService {

    private static final Logger log = LoggerFactory.getLogger(InfluxSyslogService.class);

    /**
     * Built by the no-argument constructor rather than injected, and shared by every query this
     * service runs.
     */
    private final InfluxDBClient influxDBClient;

    // 表名日期格式
    private static final DateTimeFormatter TABLE_DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter INPUT_DATE_FORMATTER = DateTimeFormatter.ISO_DATE_TIME;

    public InfluxSyslogService() {
        this.influxDBClient = new InfluxDBClient();
    }

    /**
     * 按时间范围查询安全日志
     * @param startTime 开始时间，格式：ISO8601, 如：2023-11-20T00:00:00Z
     * @param endTime 结束时间，格式：ISO8601
     * @return 安全日志列表
     */
    public List<Map<String, Object>> queryByTimeRange(String startTime, String endTime) {
        // Parsing and validation errors thrown below reach the same handler as query errors, so
        // callers only ever see a RuntimeException with the original exception as its cause.
        try {
            // 解析时间
            Instant start = parseInstant(startTime);
            Instant end = parseInstant(endTime);
            
            // 校验时间范围
            validateTimeRange(start, end);
            
            // 生成需要查询的表名列表
            List<String> measurementNames = generateMeasurementNames(start, end);
            
            // 查询所有相关表
            List<Map<String, Object>> allResults = new ArrayList<>();
            // For a window from 22:00 on one UTC day to 03:00 the next, this loop runs twice, once
            // for each day's measurement, and each call gets the full start and end bounds rather
            // than a per-day slice.
            for (String measurement : measurementNames) {
                List<Map<String, Object>> results = influxDBClient.queryByTimeRange(
                    measurement, start, end);
                // Rows are appended in measurement order, so the result is grouped by day; no
                // sorting across days is done here.
                allResults.addAll(results);
            }
            
            log.info("按时间范围查询成功，查询表: {}, 返回记录数: {}", measurementNames, allResults.size());
            return allResults;
            
        } catch (Exception e) {
            log.error("按时间范围查询失败: {}", e.getMessage());
            throw new RuntimeException("查询失败: " + e.getMessage(), e);
        }
    }

    /**
     * 按UUID查询安全日志
     * @param uuid 记录UUID
     * @return 安全日志列表
     */
    public List<Map<String, Object>> queryByUuid(String uuid) {
        try {
            // 根据UUID的前8位提取日期
            String datePart = extractDateFromUuid(uuid);
            // The prefix is used as-is, so a UUID whose first eight characters are a yyyyMMdd date
            // maps to that one day's measurement; only that single measurement is searched.
            String measurement = "syslog_security_" + datePart;

            // 查询
            List<Map<String, Object>> results = influxDBClient.queryByUuid(measurement, uuid);


            log.info("按UUID查询成功，表: {}, UUID: {}, 返回记录数: {}", measurement, uuid, results.size());
            return results;

        } catch (Exception e) {
            log.error("按UUID查询失败: {}", e.getMessage());
            throw new RuntimeException("查询失败: " + e.getMessage(), e);
        }
    }

    /**
     * 按设备ID和时间范围查询
     * @param deviceId 设备ID
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 安全日志列表
     */
    public List<Map<String, Object>> queryByDeviceIdAndTime(String deviceId, String startTime, String endTime) {
        try {
            Instant start = parseInstant(startTime);
            Instant end = parseInstant(endTime);
            
            validateTimeRange(start, end);
            
            List<String> measurementNames = generateMeasurementNames(start, end);
            List<Map<String, Object>> allResults = new ArrayList<>();
            
            for (String measurement : measurementNames) {
                List<Map<String, Object>> results = influxDBClient.queryByDeviceIdAndTime(
                    measurement, deviceId, start, end);
                allResults.addAll(results);
            }
            
            log.info("按设备ID查询成功，设备: {}, 返回记录数: {}", deviceId, allResults.size());
            return allResults;
            
        } catch (Exception e) {
            log.error("按设备ID查询失败: {}", e.getMessage());
            throw new RuntimeException("查询失败: " + e.getMessage(), e);
        }
    }

    /**
     * 模糊查询（根据消息内容包含关键字）
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param keyword 搜索关键字
     * @return 安全日志列表
     */
    public List<Map<String, Object>> queryByMessageContent(String startTime, String endTime, String keyword) {
        try {
            Instant start = parseInstant(startTime);
            Instant end = parseInstant(endTime);
            
            validateTimeRange(start, end);
            // The keyword check runs only for this query; it rejects null, blank and
            // over-32-character keywords before any measurement is queried.
            validateKeyword(keyword);
            
            List<String> measurementNames = generateMeasurementNames(start, end);
            List<Map<String, Object>> allResults = new ArrayList<>();
            
            for (String measurement : measurementNames) {
                List<Map<String, Object>> results = influxDBClient.queryByMessageContent(
                    measurement, start, end, keyword);
                allResults.addAll(results);
            }
            
            log.info("模糊查询成功，关键字: {}, 返回记录数: {}", keyword, allResults.size());
            return allResults;
            
        } catch (Exception e) {
            log.error("模糊查询失败: {}", e.getMessage());
            throw new RuntimeException("查询失败: " + e.getMessage(), e);
        }
    }

    /**
     * 根据多个UUID批量查询日志
     *
     * @param uuids UUID列表
     * @return 按uuid分组的日志数据
     */
    public Map<String, List<Map<String, Object>>> queryByUuids(List<String> uuids) {
        // A null or empty list returns an immutable empty map without touching InfluxDB.
        if (CollectionUtils.isEmpty(uuids)) {
            return Collections.emptyMap();
        }
        
        Map<String, List<Map<String, Object>>> resultMap = new HashMap<>();
        // One queryByUuid call is made per entry, in list order. A repeated UUID is queried again
        // and overwrites its own key, and the first failing UUID throws, which discards the
        // results already gathered.
        for (String uuid : uuids) {
            List<Map<String, Object>> logList = queryByUuid(uuid);
            resultMap.put(uuid, logList);
        }
        
        return resultMap;
    }


    /**
     * 从UUID中提取日期（前8位）
     */
    private String extractDateFromUuid(String uuid) {
        // Null or fewer than eight characters gives IllegalArgumentException, which the caller's
        // catch wraps in RuntimeException.
        if (uuid == null || uuid.length() < 8) {
            throw new IllegalArgumentException("UUID格式不正确，无法提取日期");
        }
        return uuid.substring(0, 8);
    }

    /**
     * 解析ISO8601时间字符串
     */
    private Instant parseInstant(String timeString) {
        try {
            // Needs a full UTC date-time with the trailing Z, so a bare date fails. A null string
            // also lands in the catch, and the original parse exception is replaced rather than
            // chained.
            return Instant.parse(timeString);
        } catch (Exception e) {
            throw new IllegalArgumentException("时间格式不正确，请使用ISO格式，例如: 2023-11-20T00:00:00Z");
        }
    }

    /**
     * 验证时间范围
     */
    private void validateTimeRange(Instant start, Instant end) {
        // HOURS.between counts whole hours, so 24 hours 59 minutes gives 24 and passes while 25
        // hours fails. A reversed window gives a negative count, which passes here and is rejected
        // by the order check below.
        long hours = ChronoUnit.HOURS.between(start, end);
        
        if (hours > 24) {
            throw new IllegalArgumentException("查询时间范围不能超过24小时");
        }
        
        if (start.isAfter(end)) {
            throw new IllegalArgumentException("开始时间不能晚于结束时间");
        }
    }

    /**
     * 验证关键字
     */
    private void validateKeyword(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            throw new IllegalArgumentException("搜索关键字不能为空");
        }
        
        if (keyword.length() > 32) {
            throw new IllegalArgumentException("搜索关键字长度不能超过32个字符");
        }
        
    }

    /**
     * 生成时间范围内的所有表名
     */
    private List<String> generateMeasurementNames(Instant start, Instant end) {
        List<String> measurements = new ArrayList<>();
        
        // 将Instant转换为LocalDateTime
        LocalDateTime startDate = LocalDateTime.ofInstant(start, ZoneId.of("UTC"));
        LocalDateTime endDate = LocalDateTime.ofInstant(end, ZoneId.of("UTC"));
        
        // 生成日期范围内的所有日期（包括开始和结束日期）
        LocalDateTime currentDate = startDate;
        // Compares calendar dates, not times, so the end day is always included; for example,
        // 23:30 to 00:10 the next day yields two names.
        while (!currentDate.toLocalDate().isAfter(endDate.toLocalDate())) {
            String dateStr = currentDate.format(TABLE_DATE_FORMATTER);
            measurements.add("syslog_security_" + dateStr);
            currentDate = currentDate.plusDays(1);
        }
        
        return measurements;
    }

}
