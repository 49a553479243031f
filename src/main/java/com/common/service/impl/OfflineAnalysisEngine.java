/*
 * Runs analysis rules as bounded batches over a time window that defaults to the hour ending when
 * the run starts. For each rule, executeRule records a history row and loads the rule's fields,
 * conditions, grouping and window settings. SqlGeneratorService then builds SQL for that window,
 * JdbcTemplate runs it, and every returned row becomes one Alarm, and the alarms are
 * batch-inserted. The history row and the rule's task status move from running to a finished or
 * failed state in the same call. The private helpers coerce loosely typed JDBC column values into
 * the strings, numbers, arrays and timestamps that the Alarm fields take.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 离线分析引擎
 * <p>
 * 按批次执行分析规则，数据有边界（时间范围）
 */
@Slf4j
@Service("offlineAnalysisEngine")
public class OfflineAnalysisEngine implements AnalysisEngine {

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
    private AnalysisFilterMapper filterMapper;

    @Autowired
    private AnalysisGroupByHavingMapper groupByHavingMapper;

    @Autowired
    private AnalysisGroupByMapper groupByMapper;

    @Autowired
    private AnalysisGroupByWindowMapper groupByWindowMapper;

    @Autowired
    private AnalysisTaskHistoryMapper taskHistoryMapper;

    @Autowired
    private AlarmMapper alarmMapper;

    /**
     * Runs the generated SQL text as given and returns each row as a map keyed by column label,
     * which convertToAlarms then reads by column name.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Reported as runMode in each result map, stored as engineType on every alarm, and returned by
     * getRunMode.
     */
    private static final String RUN_MODE = "offline";
    /**
     * Formats the window bounds into the strings handed to the SQL generator, so 09:30:00 on the
     * run's day becomes "yyyy-MM-dd 09:30:00" with the real date filled in.
     */
    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public Map<String, Object> executeRule(AnalysisAnalysisRule rule) {
        // 生成批次号
        String batchNo = generateBatchNo();
        // Taken once and reused as the history start, create and update time, as the default
        // window end, and as the base for the run's duration.
        LocalDateTime startTime = LocalDateTime.now();
        log.info("开始执行离线规则: ruleId={}, ruleName={}, batchNo={}", 
                rule.getRuleId(), rule.getRuleName(), batchNo);

        // 确定数据时间范围
        LocalDateTime dataStartTime = parseDataStartTime(rule);
        // Both parsers return null, so every run falls back to the default window set just below.
        LocalDateTime dataEndTime = parseDataEndTime(rule);

        if (dataStartTime == null) {
            // With no configured start, the window covers the hour before the run: a run starting
            // at 10:30:00 reads data from 09:30:00 to 10:30:00.
            dataStartTime = startTime.minusHours(1);
        }
        if (dataEndTime == null) {
            dataEndTime = startTime;
        }

        // ========== 创建执行历史记录 ==========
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
                .remark("离线分析任务 - " + batchNo)
                .build();

        // Inserted before the try block so the success and failure paths both update this same
        // row, whose id is the current millisecond; an exception from this insert is not caught
        // here and leaves executeRule, where executeRules catches it.
        taskHistoryMapper.insert(history);

        // The map starts with the rule identifiers and window bounds, so even a failed run reports
        // which rule and window it covered.
        Map<String, Object> result = new HashMap<>();
        result.put("ruleId", rule.getRuleId());
        result.put("ruleName", rule.getRuleName());
        result.put("runMode", RUN_MODE);
        result.put("batchNo", batchNo);
        result.put("dataStartTime", dataStartTime);
        result.put("dataEndTime", dataEndTime);

        // Everything from the status change to alarm insertion is handled as one unit: a failure
        // while loading config, generating or running SQL, or inserting alarms ends in the FAILED
        // branch below.
        try {
            // 更新规则状态为运行中
            ruleMapper.updateTaskStatus(rule.getRuleId(), "running", 1L);

            // 获取规则配置
            List<AnalysisField> fields = fieldMapper.selectByRuleId(rule.getRuleId());
            // Each configuration list is read for this rule id and passed to the generator
            // unchanged.
            List<AnalysisWhereCondition> whereConditions = whereConditionMapper.selectByRuleId(rule.getRuleId());
            List<AnalysisFilter> filters = filterMapper.selectByRuleId(rule.getRuleId());
            List<AnalysisGroupByColumn> groupByColumns = groupByColumnMapper.selectByRuleId(rule.getRuleId());
            List<AnalysisGroupByHaving> havingConditions = groupByHavingMapper.selectByRuleId(rule.getRuleId());

            // 获取窗口配置
            AnalysisGroupByWindow groupByWindow = null;
            // Only the first group-by row is used to find a window config; with no rows, or a
            // first row without an id, groupByWindow stays null and is passed to the generator as
            // null.
            List<AnalysisGroupBy> groupByList = groupByMapper.selectByRuleId(rule.getRuleId());
            if (groupByList != null && !groupByList.isEmpty()) {
                AnalysisGroupBy groupBy = groupByList.get(0);
                if (groupBy.getId() != null) {
                    groupByWindow = groupByWindowMapper.selectByGroupById(groupBy.getId().intValue());
                }
            }

            // 生成SQL
            String sql = sqlGeneratorService.generateSql(rule, fields, whereConditions, filters,
                    groupByColumns, havingConditions, groupByWindow,
                    dataStartTime.format(DATE_FORMATTER), dataEndTime.format(DATE_FORMATTER));

            log.info("生成的SQL: {}", sql);

            // 执行SQL查询
            List<Map<String, Object>> queryResult = jdbcTemplate.queryForList(sql);

            // The raw rows are returned to the caller as well as being stored as alarms.
            result.put("queryResult", queryResult);

            // 存储告警数据
            long alarmCount = 0;
            // An empty result skips conversion and insertion, so alarmCount stays 0 and the run
            // still completes normally.
            if (!queryResult.isEmpty()) {
                List<Alarm> alarms = convertToAlarms(rule, queryResult);
                if (!alarms.isEmpty()) {
                    alarmMapper.batchInsert(alarms);
                    // convertToAlarms adds exactly one alarm per row, so this equals the row
                    // count: 12 rows give 12 alarms and an outputCount of 12.
                    alarmCount = alarms.size();
                }
            }

            // ========== 更新执行历史状态 ==========
            LocalDateTime endTime = LocalDateTime.now();
            // getSeconds drops the fractional part, so a run lasting 2.9 seconds is recorded as 2.
            long durationSeconds = Duration.between(startTime, endTime).getSeconds();

            history.setEndTime(endTime);
            history.setDurationTime(durationSeconds);
            history.setProgressPercent(100);
            history.setInputCount((long) queryResult.size());
            history.setOutputCount(alarmCount);
            history.setStatus("COMPLETED");
            history.setUpdateTime(endTime);
            // Writes back the same object inserted earlier, now carrying the end time, both
            // counts, 100 percent and COMPLETED.
            taskHistoryMapper.update(history);

            result.put("processedCount", queryResult.size());
            result.put("alarmCount", alarmCount);
            // After success the rule's task status returns to waiting, ready for the next batch;
            // the failure branch sets it to stopped instead.
            result.put("status", "success");

            // 更新规则状态为等待
            ruleMapper.updateTaskStatus(rule.getRuleId(), "waiting", 1L);

            log.info("规则执行成功: ruleId={}, processedCount={}, alarmCount={}",
                    rule.getRuleId(), queryResult.size(), alarmCount);

        } catch (Exception e) {
            // An exception thrown inside this catch block, such as a failed history update, leaves
            // executeRule and is handled by executeRules.
            log.error("规则执行失败: ruleId={}", rule.getRuleId(), e);

            // 更新执行历史状态为失败
            LocalDateTime endTime = LocalDateTime.now();
            long durationSeconds = Duration.between(startTime, endTime).getSeconds();
            
            history.setEndTime(endTime);
            history.setDurationTime(durationSeconds);
            history.setStatus("FAILED");
            // Some exceptions carry no message, so the toString text, which includes the class
            // name, is used for the remark instead.
            String errorMessage = e.getMessage() != null ? e.getMessage() : e.toString();
            // Messages longer than 480 characters keep only their first 480, so a 600-character
            // message is stored as the prefix plus 480 characters.
            history.setRemark("执行失败: " + (errorMessage.length() > 480 ? 
                    errorMessage.substring(0, 480) : errorMessage));
            history.setUpdateTime(endTime);
            taskHistoryMapper.update(history);

            // After a failure the rule is left stopped rather than waiting.
            ruleMapper.updateTaskStatus(rule.getRuleId(), "stopped", 1L);

            result.put("status", "failed");
            // errorMsg takes the raw message and may be null, unlike the remark written above.
            result.put("errorMsg", e.getMessage());
        }

        return result;
    }

    @Override
    public List<Map<String, Object>> executeRules(List<AnalysisAnalysisRule> rules) {
        // Rules run one after another on the calling thread, and results keep the input order.
        List<Map<String, Object>> results = new ArrayList<>();
        for (AnalysisAnalysisRule rule : rules) {
            // Catches only what escapes executeRule, such as a failed history insert, and still
            // adds a failed entry so one rule cannot halt the rest.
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
            // Only the stored task status changes here; a failure is logged and not rethrown, so
            // the caller is not told of it.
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
     *
     * @return 批次号
     */
    private String generateBatchNo() {
        // Millisecond resolution gives a 17-digit number; two runs started in the same millisecond
        // get the same batch number.
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"));
    }

    /**
     * 解析数据开始时间
     *
     * @param rule 规则
     * @return 开始时间
     */
    private LocalDateTime parseDataStartTime(AnalysisAnalysisRule rule) {
        // 返回null，使用默认值
        return null;
    }

    /**
     * 解析数据结束时间
     *
     * @param rule 规则
     * @return 结束时间
     */
    private LocalDateTime parseDataEndTime(AnalysisAnalysisRule rule) {
        // 返回null，使用默认值
        return null;
    }

    /**
     * 将查询结果转换为告警对象
     *
     * @param rule        规则
     * @param queryResult 查询结果
     * @return 告警列表
     */
    private List<Alarm> convertToAlarms(AnalysisAnalysisRule rule, List<Map<String, Object>> queryResult) {
        // The returned list holds one alarm per input row, in row order.
        List<Alarm> alarms = new ArrayList<>();
        for (Map<String, Object> row : queryResult) {
            // Defaults applied to every alarm before the row is read; the rule name serves as the
            // alarm name unless the row has an alarm_name column, and each timestamp comes from
            // its own now() call.
            Alarm alarm = Alarm.builder()
                    .id(UUID.randomUUID().toString())
                    .createdAt(LocalDateTime.now())
                    .updatedAt(LocalDateTime.now())
                    .alarmName(rule.getRuleName())
                    .engineType(RUN_MODE)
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
                    .build();

            // 从查询结果中设置字段值
            if (row.containsKey("log_start_at")) {
                // Most columns are copied whenever the key is present, even if its value is NULL:
                // a NULL text column clears the field, a NULL array column gives an empty array,
                // and a NULL integer column such as fall becomes 0.
                alarm.setLogStartAt(getTimestampValue(row.get("log_start_at")));
            }
            if (row.containsKey("log_end_at")) {
                alarm.setLogEndAt(getTimestampValue(row.get("log_end_at")));
            }
            if (row.containsKey("alarm_name")) {
                alarm.setAlarmName(getStringValue(row.get("alarm_name")));
            }
            if (row.containsKey("alarm_type")) {
                alarm.setAlarmType(getStringValue(row.get("alarm_type")));
            }
            // Read only when not NULL and mapped through convertAlarmLevel, so a level of 3
            // becomes "高危".
            if (row.get("alarm_level") != null) {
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
            if (row.containsKey("attack_chain_phase")) {
                alarm.setAttackChainPhase(getIntegerArray(row.get("attack_chain_phase")));
            }
            if (row.containsKey("device_id")) {
                alarm.setDeviceId(getIntegerArray(row.get("device_id")));
            }
            if (row.containsKey("tag")) {
                alarm.setTag(getStringArray(row.get("tag")));
            }
            if (row.containsKey("comment")) {
                alarm.setComment(getStringValue(row.get("comment")));
            }
            if (row.containsKey("origin_log_ids")) {
                alarm.setOriginLogIds(getStringArray(row.get("origin_log_ids")));
            }
            if (row.containsKey("query_id")) {
                alarm.setQueryId(getStringValue(row.get("query_id")));
            }
            // Likewise read only when not NULL, so a NULL column leaves the default of -1.
            if (row.get("attack_result") != null) {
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
            if (row.containsKey("window_time")) {
                // window_time is stored here as text and read again further down as a timestamp.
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
            // 窗口时间字段，使用log_end_at
            if (row.containsKey("window_time")) {
                // Runs after the log_end_at copy, so a window_time column overwrites any
                // log_end_at value; window_time text that is not in ISO form makes
                // getTimestampValue throw and fails the whole run.
                alarm.setLogEndAt(getTimestampValue(row.get("window_time")));
            }

            alarms.add(alarm);
        }
        return alarms;
    }

    /**
     * 获取字节数组
     *
     * @param value 值
     * @return 字节数组
     */
    private byte[] getBytesValue(Object value) {
        // NULL stays null, a byte[] column passes through, and any other value is encoded from its
        // text using the platform default charset.
        if (value == null) {
            return null;
        }
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        return value.toString().getBytes();
    }

    /**
     * 获取字符串值
     *
     * @param value 值
     * @return 字符串
     */
    private String getStringValue(Object value) {
        // Keeps null as null, so a present NULL column clears the matching alarm field.
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    /**
     * 获取长整型值
     *
     * @param value 值
     * @return 长整型
     */
    private Long getLongValue(Object value) {
        // NULL becomes 0L rather than null; text that is not a whole number throws
        // NumberFormatException.
        if (value == null) {
            return 0L;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return Long.parseLong(value.toString());
    }

    /**
     * 获取整型值
     *
     * @param value 值
     * @return 整型
     */
    private Integer getIntegerValue(Object value) {
        // A SQL NULL becomes 0, not null; alarm_level and attack_result are read only when not
        // NULL, so they keep their defaults. Text that is not an integer throws
        // NumberFormatException and fails the whole run.
        if (value == null) {
            return 0;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return Integer.parseInt(value.toString());
    }

    /**
     * 获取时间戳值
     *
     * @param value 值
     * @return 时间戳
     */
    private LocalDateTime getTimestampValue(Object value) {
        if (value == null) {
            return null;
        }
        // Values that are already LocalDateTime pass through unchanged.
        if (value instanceof LocalDateTime) {
            return (LocalDateTime) value;
        }
        // A timestamp column, such as window_time, arrives from JDBC as java.sql.Timestamp.
        if (value instanceof java.sql.Timestamp) {
            return ((java.sql.Timestamp) value).toLocalDateTime();
        }
        // Text must be ISO form with a T separator; text such as "yyyy-MM-dd HH:mm:ss" with a
        // space throws DateTimeParseException, which fails the whole run.
        return LocalDateTime.parse(value.toString());
    }

    /**
     * 获取字符串数组
     *
     * @param value 值
     * @return 字符串数组
     */
    private String[] getStringArray(Object value) {
        // NULL gives an empty array, never null, so array fields are never left null by a NULL
        // column.
        if (value == null) {
            return new String[0];
        }
        if (value instanceof String[]) {
            return (String[]) value;
        }
        // Object arrays are converted element by element through toString, with null elements kept
        // as null.
        if (value instanceof Object[]) {
            Object[] arr = (Object[]) value;
            String[] result = new String[arr.length];
            for (int i = 0; i < arr.length; i++) {
                result[i] = arr[i] != null ? arr[i].toString() : null;
            }
            return result;
        }
        // 如果是字符串，尝试解析为数组
        String str = value.toString();
        // Any other value is handled as text: "{a,b}" becomes ["a","b"], "{}" becomes a single
        // empty string, and "x" becomes ["x"]; elements are not trimmed, so "{a, b}" gives "a" and
        // " b".
        if (str.startsWith("{") && str.endsWith("}")) {
            str = str.substring(1, str.length() - 1);
            return str.split(",");
        }
        return new String[]{str};
    }

    /**
     * 获取整型数组
     *
     * @param value 值
     * @return 整型数组
     */
    private Integer[] getIntegerArray(Object value) {
        // Delegates to getStringArray and then parses each element, so an element that is not a
        // plain integer becomes null instead of failing the run.
        if (value == null) {
            return new Integer[0];
        }
        String[] strArray = getStringArray(value);
        Integer[] result = new Integer[strArray.length];
        for (int i = 0; i < strArray.length; i++) {
            try {
                // Integer.parseInt rejects spaces and empty text, so "{1, 2}" gives [1, null] and
                // "{}" gives [null].
                result[i] = Integer.parseInt(strArray[i]);
            } catch (NumberFormatException e) {
                result[i] = null;
            }
        }
        return result;
    }

    /**
     * 获取字节数组数组
     *
     * @param value 值
     * @return 字节数组数组
     */
    private byte[][] getByteArrayArray(Object value) {
        if (value == null) {
            return new byte[0][];
        }
        // Accepts byte[][] as is, converts Object[] elements to bytes through their text, and
        // returns an empty array for any other type.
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
     * 转换告警级别
     *
     * @param eventLevel 事件级别
     * @return 告警级别
     */
    private String convertAlarmLevel(Integer eventLevel) {
        // A null level arrives only if the caller passes null. A NULL alarm_level column is not
        // read, so the alarm keeps "未知".
        if (eventLevel == null) {
            return "未知";
        }
        // Levels 0 through 4 map to the five named levels; any other number, such as 5 or -1,
        // falls through to "未知".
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
}
