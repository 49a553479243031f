/*
 * Runs one analysis rule as a realtime job. It loads the rule's configuration rows and has the SQL
 * generator build a query over a time range that ends at the current minute. It runs that query
 * with JdbcTemplate and turns each returned row into an Alarm, and the alarms are batch-inserted.
 * The start of the range comes from the window settings of the rule's first group-by entry
 * (tumble, hop or session), or is 30 minutes back when there are none. Each run inserts a RUNNING
 * task-history row and later updates it to COMPLETED or FAILED, while the rule's task status moves
 * to running and then to waiting or stopped; errors inside the run are reported in the returned
 * map rather than thrown.
 */
package com.common.service.impl;

import com.common.entity.Alarm;
import com.common.entity.AnalysisAnalysisRule;
import com.common.entity.AnalysisField;
import com.common.entity.AnalysisFilter;
import com.common.entity.AnalysisGroupBy;
import com.common.entity.AnalysisGroupByColumn;
import com.common.entity.AnalysisGroupByHaving;
import com.common.entity.AnalysisGroupByWindow;
import com.common.entity.AnalysisTaskHistory;
import com.common.entity.AnalysisWhereCondition;
import com.common.mapper.AlarmMapper;
import com.common.mapper.AnalysisAnalysisRuleMapper;
import com.common.mapper.AnalysisFieldMapper;
import com.common.mapper.AnalysisFilterMapper;
import com.common.mapper.AnalysisGroupByColumnMapper;
import com.common.mapper.AnalysisGroupByHavingMapper;
import com.common.mapper.AnalysisGroupByMapper;
import com.common.mapper.AnalysisGroupByWindowMapper;
import com.common.mapper.AnalysisTaskHistoryMapper;
import com.common.mapper.AnalysisWhereConditionMapper;
import com.common.service.AnalysisEngine;
import com.common.service.SqlGeneratorService;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 实时分析引擎实现
 */
@Service("realtimeAnalysisEngine")
public class RealtimeAnalysisEngine implements AnalysisEngine {

    private static final Logger log = LoggerFactory.getLogger(RealtimeAnalysisEngine.class);

    @Autowired
    private SqlGeneratorService sqlGeneratorService;

    @Autowired
    private AnalysisAnalysisRuleMapper ruleMapper;

    @Autowired
    private AnalysisFieldMapper fieldMapper;

    @Autowired
    private AnalysisWhereConditionMapper whereConditionMapper;

    @Autowired
    private AnalysisGroupByColumnMapper groupByColumnMapper;

    @Autowired
    private AnalysisGroupByWindowMapper groupByWindowMapper;

    @Autowired
    private AnalysisFilterMapper filterMapper;

    @Autowired
    private AnalysisGroupByHavingMapper groupByHavingMapper;

    @Autowired
    private AnalysisTaskHistoryMapper taskHistoryMapper;

    @Autowired
    private AlarmMapper alarmMapper;

    @Autowired
    private AnalysisGroupByMapper groupByMapper;

    /**
     * Runs the generated SQL text as it is and returns each row as a map keyed by column label;
     * convertToAlarms and buildComment read only those keys.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Returned by getRunMode, put into every result map and stamped on every alarm as its engine
     * type.
     */
    private static final String RUN_MODE = "realtime";
    /**
     * Second precision; the same pattern formats the range bounds handed to the SQL generator and
     * the bounds written to the logs.
     */
    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * The returned map always holds ruleId, ruleName, runMode and batchNo. On success it adds
     * queryResult, processedCount, alarmCount and status "success"; on a caught error it adds
     * status "failed" and errorMsg. The history insert and the window lookup run before the try
     * block, so their exceptions leave this method and reach the caller.
     */
    @Override
    public Map<String, Object> executeRule(AnalysisAnalysisRule rule) {
        // A 17-digit timestamp from year to millisecond; it only labels the run, in the result map
        // and in the history remark.
        String batchNo = generateBatchNo();
        // Seconds and nanoseconds are dropped, so a run that starts at 10:07:42.5 uses 10:07:00
        // both as the history start time and as the end of the data range.
        LocalDateTime startTime = LocalDateTime.now().withSecond(0).withNano(0);
        LocalDateTime dataEndTime = startTime;

        // 获取分组窗口配置
        AnalysisGroupByWindow groupByWindow = null;

        // Only the first group-by row is consulted; with no rows, or a first row without an id,
        // the window stays null and the 30-minute default range applies.
        List<AnalysisGroupBy> groupByList = groupByMapper.selectByRuleId(rule.getRuleId());

        if (groupByList != null && !groupByList.isEmpty()) {
            // 取第一个分组配置
            AnalysisGroupBy groupBy = groupByList.get(0);
            if (groupBy.getId() != null) {
                // The Long id is narrowed with intValue for this lookup.
                groupByWindow = groupByWindowMapper.selectByGroupById(groupBy.getId().intValue());
            }
        }

        // 根据分组的窗口配置计算数据开始时间
        LocalDateTime dataStartTime = calculateDataStartTime(dataEndTime, groupByWindow);

        log.info("开始执行实时规则: ruleId={}, ruleName={}, batchNo={}, windowType={}, dataStartTime={}, dataEndTime={}",
                 rule.getRuleId(), rule.getRuleName(), batchNo,
                 groupByWindow != null ? groupByWindow.getWindowType() : "NONE",
                 dataStartTime.format(DATE_FORMATTER), dataEndTime.format(DATE_FORMATTER));

        // 创建执行历史记录
        AnalysisTaskHistory history = AnalysisTaskHistory.builder()
                .id(System.currentTimeMillis())
                .ruleId(rule.getRuleId())
                .startTime(startTime)
                .status("RUNNING")
                .progressPercent(0)
                .inputCount(0L)
                .outputCount(0L)
                .delFlag("0")
                .createTime(startTime)
                .updateTime(startTime)
                .tenantId("000000")
                .remark("实时分析任务 - " + batchNo)
                .build();
        // The id is the current epoch millisecond. The row is written before the try block, and
        // this same object is later updated in either branch; if this insert throws, nothing else
        // runs and executeRules records the error.
        taskHistoryMapper.insert(history);

        Map<String, Object> result = new HashMap<>();
        result.put("ruleId", rule.getRuleId());
        result.put("ruleName", rule.getRuleName());
        result.put("runMode", RUN_MODE);
        result.put("batchNo", batchNo);

        // Every step from here through the final status change shares one catch, so a failure in
        // the status update, config queries, SQL generation, query or alarm insert all end in the
        // FAILED path.
        try {
            // 1. 更新任务状态为运行中
            ruleMapper.updateTaskStatus(rule.getRuleId(), "running", 1L);

            // 2. 查询规则配置
            List<AnalysisField> fields = fieldMapper.selectByRuleId(rule.getRuleId());
            // Like the field list above, each list is fetched by rule id and handed unchanged to
            // the generator together with the window and the two bounds as yyyy-MM-dd HH:mm:ss
            // strings.
            List<AnalysisWhereCondition> whereConditions = whereConditionMapper.selectByRuleId(rule.getRuleId());
            List<AnalysisFilter> filters = filterMapper.selectByRuleId(rule.getRuleId());
            List<AnalysisGroupByColumn> groupByColumns = groupByColumnMapper.selectByRuleId(rule.getRuleId());
            List<AnalysisGroupByHaving> havingConditions = groupByHavingMapper.selectByRuleId(rule.getRuleId());

            // 3. 生成SQL
            String sql = sqlGeneratorService.generateSql(
                rule, fields, whereConditions, filters, groupByColumns, havingConditions, groupByWindow,
                dataStartTime.format(DATE_FORMATTER),
                dataEndTime.format(DATE_FORMATTER)
            );

            log.info("生成的SQL: {}", sql);

            // 4. 执行分析SQL
            List<Map<String, Object>> queryResult = jdbcTemplate.queryForList(sql);
            // The raw rows go back to the caller as well as into alarms.
            result.put("queryResult", queryResult);

            // 5. 生成告警记录
            long alarmCount = 0;
            // An empty result writes no alarms and leaves alarmCount at 0, yet the run still
            // counts as COMPLETED.
            if (!queryResult.isEmpty()) {
                List<Alarm> alarms = convertToAlarms(rule, queryResult);
                // convertToAlarms yields exactly one alarm per row, so this list is non-empty
                // whenever rows exist; the check keeps batchInsert from ever receiving an empty
                // list.
                if (!alarms.isEmpty()) {
                    // 实时分析写入 alarm 表
                    alarmMapper.batchInsert(alarms);
                    alarmCount = alarms.size();
                }
            }

            // 6. 更新执行历史
            LocalDateTime endTime = LocalDateTime.now();
            // Measured from the minute-truncated start, so a run that begins at 10:07:42 and ends
            // at 10:07:45 records 45 seconds, not 3.
            long durationSeconds = Duration.between(startTime, endTime).getSeconds();

            history.setEndTime(endTime);
            history.setDurationTime(durationSeconds);
            history.setProgressPercent(100);
            // With one alarm per row, inputCount and outputCount are equal on every successful
            // run.
            history.setInputCount((long) queryResult.size());
            history.setOutputCount(alarmCount);
            history.setStatus("COMPLETED");
            history.setUpdateTime(endTime);
            taskHistoryMapper.update(history);

            result.put("processedCount", queryResult.size());
            result.put("alarmCount", alarmCount);
            result.put("status", "success");

            // 更新运行状态, 从运行状态变为空闲等待下一刷新
            ruleMapper.updateTaskStatus(rule.getRuleId(), "waiting", 1L);

            log.info("规则执行成功: ruleId={}, processedCount={}, alarmCount={}",
                     rule.getRuleId(), queryResult.size(), alarmCount);

        } catch (Exception e) {
            // If the FAILED history update or the stopped status update below throws, that
            // exception escapes this method, and the caller sees it instead of a result map.
            log.error("规则执行失败: ruleId={}", rule.getRuleId(), e);

            // 更新历史为失败状态
            LocalDateTime endTime = LocalDateTime.now();
            long durationSeconds = Duration.between(startTime, endTime).getSeconds();

            history.setEndTime(endTime);
            history.setDurationTime(durationSeconds);
            history.setStatus("FAILED");
            // A null message, as on a NullPointerException, is replaced by the exception's
            // toString(). The stored message is cut to its first 480 characters.
            String errorMessage = e.getMessage() != null ? e.getMessage() : e.toString();
            history.setRemark("执行失败: " + (errorMessage.length() > 480 ? errorMessage.substring(0, 480) : errorMessage));
            history.setUpdateTime(endTime);
            taskHistoryMapper.update(history);

            // 更新规则状态为停止
            ruleMapper.updateTaskStatus(rule.getRuleId(), "stopped", 1L);

            // errorMsg takes the raw message, so it is null for an exception without one, while
            // the remark above falls back to toString().
            result.put("status", "failed");
            result.put("errorMsg", e.getMessage());
            // 实时规则：异常不抛出，记录错误后返回结果
        }

        return result;
    }

    @Override
    public List<Map<String, Object>> executeRules(List<AnalysisAnalysisRule> rules) {
        List<Map<String, Object>> results = new ArrayList<>();
        for (AnalysisAnalysisRule rule : rules) {
            try {
                Map<String, Object> result = executeRule(rule);
                results.add(result);
            } catch (Exception e) {
                log.error("执行规则失败: ruleId={}", rule.getRuleId(), e);
                Map<String, Object> errorResult = new HashMap<>();
                errorResult.put("ruleId", rule.getRuleId());
                errorResult.put("ruleName", rule.getRuleName());
                errorResult.put("status", "failed");
                errorResult.put("errorMsg", e.getMessage());
                results.add(errorResult);
            }
        }
        return results;
    }

    @Override
    public void stopRule(String ruleId) {
        try {
            ruleMapper.updateTaskStatus(ruleId, "stopped", 1L);
            log.info("已停止规则: ruleId={}", ruleId);
        } catch (Exception e) {
            log.error("停止规则失败: ruleId={}", ruleId, e);
        }
    }

    @Override
    public String getRunMode() {
        return RUN_MODE;
    }

    /**
     * 生成批次号
     */
    private String generateBatchNo() {
        // A new formatter is built on each call; the result depends only on the wall clock at that
        // moment.
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"));
    }

    /**
     * 根据分组的窗口配置计算数据开始时间
     *
     * @param dataEndTime 数据结束时间（当前时间）
     * @param groupByWindow 分组窗口配置
     * @return 数据开始时间
     */
    private LocalDateTime calculateDataStartTime(LocalDateTime dataEndTime, AnalysisGroupByWindow groupByWindow) {
        // Three cases fall back to 30 minutes before the end time: no window row, a blank window
        // type, and an unrecognised type.
        if (groupByWindow == null) {
            // 如果没有配置窗口，使用默认值：最近30分钟
            log.warn("未配置窗口类型，使用默认查询范围：最近30分钟");
            return dataEndTime.minusMinutes(30);
        }

        String windowType = groupByWindow.getWindowType();
        if (windowType == null || windowType.trim().isEmpty()) {
            log.warn("窗口类型为空，使用默认查询范围：最近30分钟");
            return dataEndTime.minusMinutes(30);
        }

        // Matching is case-insensitive, so "tumble" and "Tumble" both select the tumbling range.
        switch (windowType.toUpperCase()) {
            case "TUMBLE":
                // 滚动窗口：使用滚动窗口大小
                return calculateTumbleWindowStartTime(dataEndTime, groupByWindow);

            case "HOP":
                // 滑动窗口：使用滑动窗口大小
                return calculateHopWindowStartTime(dataEndTime, groupByWindow);

            case "SESSION":
                // 会话窗口：使用会话超时时间，额外缓冲1天
                return calculateSessionWindowStartTime(dataEndTime, groupByWindow);

            default:
                log.warn("未知窗口类型: {}，使用默认查询范围：最近30分钟", windowType);
                return dataEndTime.minusMinutes(30);
        }
    }

    /**
     * 计算滚动窗口的数据开始时间
     */
    private LocalDateTime calculateTumbleWindowStartTime(LocalDateTime dataEndTime, AnalysisGroupByWindow groupByWindow) {
        // Only the tumble size and unit are read; the hop and session fields of the same row are
        // ignored here.
        Integer windowSize = groupByWindow.getTumbleWindowSize();
        String windowSizeUnit = groupByWindow.getTumbleWindowSizeUnit();

        // An invalid size also replaces the unit, so size 0 with unit "h" becomes 5 minutes rather
        // than 5 hours.
        if (windowSize == null || windowSize <= 0) {
            log.warn("滚动窗口大小配置无效，使用默认值：5分钟");
            windowSize = 5;
            windowSizeUnit = "m";
        }

        if (windowSizeUnit == null || windowSizeUnit.trim().isEmpty()) {
            windowSizeUnit = "m";  // 默认使用分钟
        }

        LocalDateTime dataStartTime;
        // Units are single letters and case-insensitive, so "M" means minutes. An end of 10:00
        // with size 2 and unit "h" gives a start of 08:00, and an unknown unit such as "w" treats
        // the size as minutes.
        switch (windowSizeUnit.toLowerCase()) {
            case "s":
                dataStartTime = dataEndTime.minusSeconds(windowSize);
                break;
            case "m":
                dataStartTime = dataEndTime.minusMinutes(windowSize);
                break;
            case "h":
                dataStartTime = dataEndTime.minusHours(windowSize);
                break;
            case "d":
                dataStartTime = dataEndTime.minusDays(windowSize);
                break;
            default:
                log.warn("滚动窗口单位无效: {}，使用默认单位：分钟", windowSizeUnit);
                dataStartTime = dataEndTime.minusMinutes(windowSize);
        }

        log.info("滚动窗口查询范围: 窗口大小={}{}，查询时间范围=[{}, {}]",
                 windowSize, windowSizeUnit,
                 dataStartTime.format(DATE_FORMATTER), dataEndTime.format(DATE_FORMATTER));

        return dataStartTime;
    }

    /**
     * 计算滑动窗口的数据开始时间
     */
    private LocalDateTime calculateHopWindowStartTime(LocalDateTime dataEndTime, AnalysisGroupByWindow groupByWindow) {
        // Same rules as the tumble case, applied to the hop size and unit; the range spans one hop
        // size, so a hop of 10 with unit "s" reaches 10 seconds back.
        Integer windowSize = groupByWindow.getHopWindowSize();
        String windowSizeUnit = groupByWindow.getHopWindowSizeUnit();

        if (windowSize == null || windowSize <= 0) {
            log.warn("滑动窗口大小配置无效，使用默认值：5分钟");
            windowSize = 5;
            windowSizeUnit = "m";
        }

        if (windowSizeUnit == null || windowSizeUnit.trim().isEmpty()) {
            windowSizeUnit = "m";  // 默认使用分钟
        }

        LocalDateTime dataStartTime;
        switch (windowSizeUnit.toLowerCase()) {
            case "s":
                dataStartTime = dataEndTime.minusSeconds(windowSize);
                break;
            case "m":
                dataStartTime = dataEndTime.minusMinutes(windowSize);
                break;
            case "h":
                dataStartTime = dataEndTime.minusHours(windowSize);
                break;
            case "d":
                dataStartTime = dataEndTime.minusDays(windowSize);
                break;
            default:
                log.warn("滑动窗口单位无效: {}，使用默认单位：分钟", windowSizeUnit);
                dataStartTime = dataEndTime.minusMinutes(windowSize);
        }

        log.info("滑动窗口查询范围: 窗口大小={}{}，查询时间范围=[{}, {}]",
                 windowSize, windowSizeUnit,
                 dataStartTime.format(DATE_FORMATTER), dataEndTime.format(DATE_FORMATTER));

        return dataStartTime;
    }

    /**
     * 计算会话窗口的数据开始时间
     * 会话窗口需要预留足够的时间作为缓冲，确保能包含完整的会话
     */
    private LocalDateTime calculateSessionWindowStartTime(LocalDateTime dataEndTime, AnalysisGroupByWindow groupByWindow) {
        Integer sessionTimeout = groupByWindow.getSessionWindowSize();
        String sessionTimeoutUnit = groupByWindow.getSessionWindowSizeUnit();

        // As with the other windows, an invalid timeout also forces the unit to minutes,
        // discarding any configured unit.
        if (sessionTimeout == null || sessionTimeout <= 0) {
            log.warn("会话窗口超时时间配置无效，使用默认值：30分钟");
            sessionTimeout = 30;
            sessionTimeoutUnit = "m";
        }

        if (sessionTimeoutUnit == null || sessionTimeoutUnit.trim().isEmpty()) {
            sessionTimeoutUnit = "m";  // 默认使用分钟
        }

        LocalDateTime dataStartTime;
        switch (sessionTimeoutUnit.toLowerCase()) {
            case "s":
                dataStartTime = dataEndTime.minusSeconds(sessionTimeout);
                break;
            case "m":
                dataStartTime = dataEndTime.minusMinutes(sessionTimeout);
                break;
            case "h":
                dataStartTime = dataEndTime.minusHours(sessionTimeout);
                break;
            case "d":
                dataStartTime = dataEndTime.minusDays(sessionTimeout);
                break;
            default:
                log.warn("会话窗口超时单位无效: {}，使用默认单位：分钟", sessionTimeoutUnit);
                dataStartTime = dataEndTime.minusMinutes(sessionTimeout);
        }

        // 会话窗口额外增加1天的缓冲，确保能包含完整的会话
        dataStartTime = dataStartTime.minusDays(1);

        log.info("会话窗口查询范围: 超时时间={}{}，额外缓冲1天，查询时间范围=[{}, {}]",
                 sessionTimeout, sessionTimeoutUnit,
                 dataStartTime.format(DATE_FORMATTER), dataEndTime.format(DATE_FORMATTER));

        // The span is the timeout plus one full day: a 30-minute timeout with an end of 10:00
        // starts at 09:30 on the previous day, 24 h 30 min earlier.
        return dataStartTime;
    }

    /**
     * 将查询结果转换为Alarm对象列表
     */
    private List<Alarm> convertToAlarms(AnalysisAnalysisRule rule, List<Map<String, Object>> queryResult) {
        // Builds one alarm per row, in row order. Builder values are defaults, and each column
        // that is present in the row then overrides its field.
        List<Alarm> alarms = new ArrayList<>();

        for (Map<String, Object> row : queryResult) {
            // createdAt, updatedAt and etlTime each call now() separately, so they can differ
            // slightly. The default attack chain phase passes -1 through getIntegerArray, whose
            // text "-1" becomes the one-element array [-1].
            Alarm alarm = Alarm.builder()
                    .id(UUID.randomUUID().toString())
                    .createdAt(LocalDateTime.now())
                    .updatedAt(LocalDateTime.now())
                    .alarmName(rule.getRuleName())
                    .engineType(RUN_MODE)  // 设置引擎类型为实时
                    .attackResult(-1)
                    .focused(false)
                    .fall(0)
                    .alarmLevel("未知")
                    .baseFocused(false)
                    .isUpdated(false)
                    .alarmSource(1)
                    .dispositionAdvice("研判后处置")
                    .disposedState(0)
                    .attackDirection("other")
                    .etlTime(LocalDateTime.now())
                    .alarmAreaId(0)
                    .comment(buildComment(row))
                    .attackChainPhase(getIntegerArray(-1))
                    .judgedState(0)
                    .build();

            // 映射查询结果到Alarm字段
            if (row.containsKey("log_start_at")) {
                // Each check tests only that the key exists, so a column present with a null value
                // still overrides the default: a null alarm_level becomes the unknown label, a
                // null attack_ip an empty array, and a null comment clears the built text.
                alarm.setLogStartAt(getTimestampValue(row.get("log_start_at")));
            }
            if (row.containsKey("log_end_at")) {
                alarm.setLogEndAt(getTimestampValue(row.get("log_end_at")));
            }
            // A non-null alarm_name column replaces the rule name set above.
            if (row.containsKey("alarm_name")) {
                alarm.setAlarmName(getStringValue(row.get("alarm_name")));
            }
            if (row.containsKey("alarm_type")) {
                alarm.setAlarmType(getStringValue(row.get("alarm_type")));
            }
            // Levels 0 to 4 map to labels and anything else to the unknown label. Text that is not
            // an integer makes Integer.parseInt throw, which aborts the whole run into the failure
            // branch.
            if (row.containsKey("alarm_level")) {
                // 将数值等级转换为告警等级字符串
                alarm.setAlarmLevel(convertAlarmLevel(getIntegerValue(row.get("alarm_level"))));
            }
            if (row.containsKey("attack_ip")) {
                alarm.setAttackIp(getStringArray(row.get("attack_ip")));
            }
            if (row.containsKey("victim_ip")) {
                alarm.setVictimIp(getStringArray(row.get("victim_ip")));
            }
            if (row.containsKey("victim_web_url")) {
                alarm.setVictimWebUrl(getStringArray(row.get("victim_web_url")));
            }
            // Replaces the [-1] default; a null value yields an empty array.
            if (row.containsKey("attack_chain_phase")) {
                alarm.setAttackChainPhase(getIntegerArray(row.get("attack_chain_phase")));
            }
            if (row.containsKey("device_id")) {
                alarm.setDeviceId(getIntegerArray(row.get("device_id")));
            }
            if (row.containsKey("tag")) {
                alarm.setTag(getStringArray(row.get("tag")));
            }
            // Replaces the summary that buildComment produced, even when the column's value is
            // null.
            if (row.containsKey("comment")) {
                alarm.setComment(getStringValue(row.get("comment")));
            }
            if (row.containsKey("origin_log_ids")) {
                alarm.setOriginLogIds(getStringArray(row.get("origin_log_ids")));
            }
            if (row.containsKey("query_id")) {
                alarm.setQueryId(getStringValue(row.get("query_id")));
            }
            if (row.containsKey("attack_result")) {
                alarm.setAttackResult(getIntegerValue(row.get("attack_result")));
            }
            if (row.containsKey("fall")) {
                alarm.setFall(getIntegerValue(row.get("fall")));
            }
            if (row.containsKey("payload")) {
                alarm.setPayload(getBytesValue(row.get("payload")));
            }
            if (row.containsKey("operate_event")) {
                alarm.setOperateEvent(getIntegerArray(row.get("operate_event")));
            }
            if (row.containsKey("attack_port")) {
                alarm.setAttackPort(getIntegerArray(row.get("attack_port")));
            }
            if (row.containsKey("victim_port")) {
                alarm.setVictimPort(getIntegerArray(row.get("victim_port")));
            }
            if (row.containsKey("attack_method")) {
                alarm.setAttackMethod(getStringValue(row.get("attack_method")));
            }
            if (row.containsKey("business_ext")) {
                alarm.setBusinessExt(getStringValue(row.get("business_ext")));
            }
            if (row.containsKey("http_status")) {
                alarm.setHttpStatus(getStringValue(row.get("http_status")));
            }
            if (row.containsKey("dns_info")) {
                alarm.setDnsInfo(getStringValue(row.get("dns_info")));
            }
            if (row.containsKey("account_info")) {
                alarm.setAccountInfo(getStringValue(row.get("account_info")));
            }
            if (row.containsKey("attacker_info")) {
                alarm.setAttackerInfo(getStringValue(row.get("attacker_info")));
            }
            if (row.containsKey("victim_info")) {
                alarm.setVictimInfo(getStringValue(row.get("victim_info")));
            }
            if (row.containsKey("suspicious_action")) {
                alarm.setSuspiciousAction(getStringValue(row.get("suspicious_action")));
            }
            if (row.containsKey("vuln_info")) {
                alarm.setVulnInfo(getStringValue(row.get("vuln_info")));
            }
            if (row.containsKey("weak_pwd")) {
                alarm.setWeakPwd(getStringValue(row.get("weak_pwd")));
            }
            if (row.containsKey("compliance_baseline")) {
                alarm.setComplianceBaseline(getStringValue(row.get("compliance_baseline")));
            }
            if (row.containsKey("file_info")) {
                alarm.setFileInfo(getStringValue(row.get("file_info")));
            }
            if (row.containsKey("file_tags")) {
                alarm.setFileTags(getStringValue(row.get("file_tags")));
            }
            if (row.containsKey("endpoint_info")) {
                alarm.setEndpointInfo(getStringValue(row.get("endpoint_info")));
            }
            if (row.containsKey("origin_info")) {
                alarm.setOriginInfo(getStringValue(row.get("origin_info")));
            }
            if (row.containsKey("protocol_info")) {
                alarm.setProtocolInfo(getStringValue(row.get("protocol_info")));
            }
            if (row.containsKey("email_info")) {
                alarm.setEmailInfo(getStringValue(row.get("email_info")));
            }
            if (row.containsKey("sensitive_data")) {
                alarm.setSensitiveData(getStringValue(row.get("sensitive_data")));
            }
            if (row.containsKey("hit_intelligence")) {
                alarm.setHitIntelligence(getIntegerValue(row.get("hit_intelligence")));
            }
            // Stored here as text; the same column is read again at the end as a timestamp for the
            // log end time.
            if (row.containsKey("window_time")) {
                alarm.setWindowTime(getStringValue(row.get("window_time")));
            }
            if (row.containsKey("attack_ip_pic")) {
                alarm.setAttackIpPic(getStringValue(row.get("attack_ip_pic")));
            }
            if (row.containsKey("victim_ip_pic")) {
                alarm.setVictimIpPic(getStringValue(row.get("victim_ip_pic")));
            }
            if (row.containsKey("operation_at")) {
                alarm.setOperationAt(getTimestampValue(row.get("operation_at")));
            }
            if (row.containsKey("attack_direction")) {
                alarm.setAttackDirection(getStringValue(row.get("attack_direction")));
            }
            if (row.containsKey("etl_time")) {
                // Replaces the now() value from the builder; an unparseable value leaves etlTime
                // null.
                alarm.setEtlTime(getTimestampValue(row.get("etl_time")));
            }
            if (row.containsKey("log_count")) {
                alarm.setLogCount(getIntegerValue(row.get("log_count")));
            }
            if (row.containsKey("is_asset_hit")) {
                alarm.setIsAssetHit(getIntegerValue(row.get("is_asset_hit")));
            }
            if (row.containsKey("http_req_header")) {
                alarm.setHttpReqHeader(getStringArray(row.get("http_req_header")));
            }
            if (row.containsKey("http_req_body")) {
                alarm.setHttpReqBody(getStringArray(row.get("http_req_body")));
            }
            if (row.containsKey("http_resp_header")) {
                alarm.setHttpRespHeader(getStringArray(row.get("http_resp_header")));
            }
            if (row.containsKey("http_resp_body")) {
                alarm.setHttpRespBody(getStringArray(row.get("http_resp_body")));
            }
            // 使用查询结果中的 window_time 作为日志结束时间
            if (row.containsKey("window_time")) {
                // Runs after the log_end_at mapping, so window_time wins when both columns exist.
                // If it cannot be parsed, the log end time becomes null even when log_end_at held
                // a valid value.
                alarm.setLogEndAt(getTimestampValue(row.get("window_time")));
            }
            alarms.add(alarm);
        }

        return alarms;
    }

    // 辅助方法
    private byte[] getBytesValue(Object value) {
        // Byte arrays pass through unchanged; any other value is encoded from its toString() with
        // the platform default charset.
        if (value == null) return null;
        if (value instanceof byte[]) return (byte[]) value;
        return value.toString().getBytes();
    }

    private String getStringValue(Object value) {
        if (value == null) return null;
        return value.toString();
    }

    /**
     * Null yields 0. Numbers are truncated with longValue, and other values are parsed from their
     * text, so non-numeric text throws NumberFormatException.
     */
    private Long getLongValue(Object value) {
        if (value == null) return 0L;
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return Long.parseLong(value.toString());
    }

    /**
     * Null yields the sentinel -1, which convertAlarmLevel shows as unknown. Numbers are narrowed
     * with intValue (3.7 becomes 3), and text is parsed strictly, so "3" gives 3 while "3.0"
     * throws.
     */
    private Integer getIntegerValue(Object value) {
        if (value == null) return -1;
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return Integer.parseInt(value.toString());
    }

    /**
     * A LocalDateTime is returned as is; any other type, such as java.sql.Timestamp, is parsed
     * from its trimmed toString() text.
     */
    private LocalDateTime getTimestampValue(Object value) {
        if (value == null) return null;
        if (value instanceof LocalDateTime) return (LocalDateTime) value;

        String strValue = value.toString().trim();

        // 尝试多种时间格式
        String[] formats = {
            "yyyy-MM-dd HH:mm:ss.SSS",      // 毫秒（3位）
            "yyyy-MM-dd HH:mm:ss",            // 秒（无小数）
            "yyyy-MM-dd'T'HH:mm:ss.SSS",     // ISO格式带毫秒
            "yyyy-MM-dd'T'HH:mm:ss",         // ISO格式（无毫秒）
            "yyyy-MM-dd HH:mm:ss.SSSSSS",    // 微秒（6位）
            "yyyy-MM-dd HH:mm:ss.SSSSS",     // 5位小数秒
            "yyyy-MM-dd HH:mm:ss.S",         // 百毫秒
            "yyyy-MM-dd HH:mm:ss.SS",        // 十毫秒
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS", // ISO格式带7位小数秒
            "yyyy-MM-dd",                     // 仅日期
            "yyyy/MM/dd HH:mm:ss",           // 斜杠分隔符
            "yyyy/MM/dd HH:mm:ss.SSS",       // 斜杠带毫秒
        };

        // Patterns are tried in list order and the first full match wins; a formatter is built
        // anew for each attempt.
        for (String format : formats) {
            try {
                // A date-only value starts at midnight.
                DateTimeFormatter formatter = new DateTimeFormatterBuilder().appendPattern(format)
                        .parseDefaulting(ChronoField.HOUR_OF_DAY, 0).toFormatter();
                // Parsing must consume the whole string, and each S run is a fixed width, so
                // ".123" matches only the three-digit pattern. A value with four fraction digits
                // matches none of the patterns and reaches the ISO fallback.
                return LocalDateTime.parse(strValue, formatter);
            } catch (Exception e) {
                // 继续尝试下一个格式
            }
        }

        // 如果所有格式都失败，尝试使用 LocalDateTime.parse() 的默认解析器
        try {
            // The ISO parser is the last attempt, with a space accepted for the 'T', so any
            // number of fraction digits parses. When it also fails, the field is left null and
            // only a warning is logged.
            return LocalDateTime.parse(strValue.replace(' ', 'T'));
        } catch (Exception e) {
            log.warn("无法解析时间字符串: {}", strValue);
            return null;
        }
    }

    /**
     * Null yields an empty array, and a String[] is returned as the same instance. Object[]
     * elements are converted one by one, keeping nulls. Text in braces is split on commas, so
     * "{a,b}" gives two elements and "{}" gives one empty string; any other text becomes a
     * one-element array.
     */
    private String[] getStringArray(Object value) {
        if (value == null) return new String[0];

        if (value instanceof String[]) {
            return (String[]) value;
        }
        if (value instanceof Object[]) {
            Object[] arr = (Object[]) value;
            String[] result = new String[arr.length];
            for (int i = 0; i < arr.length; i++) {
                result[i] = arr[i] != null ? arr[i].toString() : null;
            }
            return result;
        }
        // PostgreSQL数组类型需要特殊处理
        String str = value.toString();
        if (str.startsWith("{") && str.endsWith("}")) {
            str = str.substring(1, str.length() - 1);
            return str.split(",");
        }
        return new String[]{str};
    }

    /**
     * Elements come from getStringArray, and any element that Integer.parseInt rejects becomes
     * null: "{1,x}" gives [1, null], "{}" gives [null], and " 2" with a leading space gives
     * [null].
     */
    private Integer[] getIntegerArray(Object value) {
        if (value == null) return new Integer[0];

        String[] strArray = getStringArray(value);
        Integer[] result = new Integer[strArray.length];
        for (int i = 0; i < strArray.length; i++) {
            try {
                result[i] = Integer.parseInt(strArray[i]);
            } catch (NumberFormatException e) {
                result[i] = null;
            }
        }
        return result;
    }

    /**
     * Byte elements are kept, other non-null elements are encoded with the default charset, and
     * nulls stay null. Any value that is neither byte[][] nor Object[] yields an empty array.
     */
    private byte[][] getByteArrayArray(Object value) {
        if (value == null) return new byte[0][];

        if (value instanceof byte[][]) {
            return (byte[][]) value;
        }
        if (value instanceof Object[]) {
            Object[] arr = (Object[]) value;
            byte[][] result = new byte[arr.length][];
            for (int i = 0; i < arr.length; i++) {
                if (arr[i] instanceof byte[]) {
                    result[i] = (byte[]) arr[i];
                } else {
                    result[i] = arr[i] != null ? arr[i].toString().getBytes() : null;
                }
            }
            return result;
        }
        return new byte[0][];
    }

    /**
     * 将事件等级数值转换为告警等级字符串
     */
    private String convertAlarmLevel(Integer eventLevel) {
        // Null and any value outside 0 to 4, including the -1 sentinel from getIntegerValue, give
        // the same unknown label that the alarm builder uses as its default.
        if (eventLevel == null) {
            return "未知";
        }
        switch (eventLevel) {
            case 0:
                return "安全(无威胁)";
            case 1:
                return "低危";
            case 2:
                return "中危";
            case 3:
                return "高危";
            case 4:
                return "超危";
            default:
                return "未知";
        }
    }

    /**
     * Builds the default alarm text from the row. Victim IPs are comma-joined, or the unknown
     * label is used when the column is absent; a missing alarm name or attacker IP gives empty
     * text. A present but null alarm_name prints as "null". The level is read even when the column
     * is absent, which gives -1 and the unknown label. The 24-hour phrase is fixed text and does
     * not follow the configured window.
     */
    private String buildComment(Map<String, Object> row) {
        String victimIpsStr = "";
        if (row.containsKey("victim_ip")) {
            victimIpsStr = String.join(",", getStringArray(row.get("victim_ip")));
        }else {
            victimIpsStr = "未知";
        }
        String alarmName = "";
        if (row.containsKey("alarm_name")) {
            alarmName = getStringValue(row.get("alarm_name"));
        }
        String attackIps = "";
        if (row.containsKey("attack_ip")) {
            attackIps = String.join(",", getStringArray(row.get("attack_ip")));
        }


        // 构建攻击结果
        Integer attackResult = determineAttackResult(row);

        // 构建告警描述字符串
        return String.format("24小时内，检测到%s上产生%s告警：\n告警名称：%s\n攻击IP：%s\n攻击结果：%d",
            victimIpsStr, convertAlarmLevel(getIntegerValue(row.get("alarm_level"))), alarmName, attackIps, attackResult);
    }

    /**
     * Null or empty input gives null; otherwise the IPs are joined with commas and no spaces.
     */
    private String convertAttackIps(String[] attackIps) {
        if (attackIps == null || attackIps.length == 0) {
            return null;
        }
        return String.join(",", attackIps);
    }

    /**
     * A missing column gives -1; a present but null value also gives -1 through getIntegerValue,
     * so the %d in buildComment never receives null.
     */
    private Integer determineAttackResult(Map<String, Object> row) {
        // 根据查询结果判断攻击结果
        if (row.containsKey("attack_result")) {
            return getIntegerValue(row.get("attack_result"));
        }
        return -1;  // 默认未知
    }
}
