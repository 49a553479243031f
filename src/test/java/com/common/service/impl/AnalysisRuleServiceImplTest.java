/*
 * Builds analysis rules row by row in the analysis_* tables, inserts syslog_normal_alarm rows,
 * runs AnalysisRuleService, and checks the alarm rows, the analysis_task_history rows and each
 * rule's task_status. executeRealtimeAnalysis and executeOfflineAnalysis each run only rules whose
 * run_mode matches, and executeRealtimeRule runs one rule by id. Each run writes one history row
 * per rule: success leaves task_status "waiting" and failure leaves "stopped", and the next rule
 * still runs. Every table involved is cleared before each test.
 */
package com.common.service.impl;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.common.service.AnalysisEngine;
import com.common.service.AnalysisRuleService;
import com.common.service.SqlGeneratorService;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.Mockito;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Analysis rules stored in the database, run by AnalysisRuleService through both engines over syslog_normal_alarm rows.
 */
@SpringBootTest
class AnalysisRuleServiceImplTest {

    @Autowired
    private AnalysisRuleService service;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The realtime engine is injected by bean name so that one test can swap out its SQL
     * generator.
     */
    @Autowired
    @Qualifier("realtimeAnalysisEngine")
    private AnalysisEngine realtimeEngine;

    /** Every log row is stamped here: inside the realtime range (the 5 minutes before the current minute) and the offline hour. */
    private final LocalDateTime t = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES).minusSeconds(30);

    @BeforeEach
    void clean() {
        // The child tables are cleared too, so no field, filter or group-by row left by an earlier
        // rule attaches to a new rule with the same id.
        for (String table : List.of("analysis_analysis_rule", "analysis_field", "analysis_filter", "analysis_where_condition",
                "analysis_group_by", "analysis_group_by_column", "analysis_group_by_window", "analysis_group_by_having",
                "analysis_task_history", "alarm", "syslog_normal_alarm")) {
            jdbc.update("DELETE FROM " + table);
        }
    }

    @Test
    void realtimeRunTurnsGroupsOfOneTumbleWindowIntoAlarms() {
        // rt-brute makes one alarm per src_ip in a 5-minute tumbling window. It keeps rows with
        // tc_type "brute" and level 2 or more, and only groups of at least 2 rows.
        rule("rt-brute", "暴力破解", "realtime");
        field("rt-brute", "src_ip", "attack_ip", "HOST");
        field("rt-brute", "id", "log_count", "COUNT");
        field("rt-brute", "event_level", "alarm_level", "MAX");
        field("rt-brute", "tc_type", "alarm_type", "MAX");
        field("rt-brute", "device_id", "device_id", "ARRAY_AGG");
        filter("rt-brute", "tc_type", "=", "\"brute\"");
        filter("rt-brute", "event_level", ">=", "2");
        // A top-level AND condition row for the rule, with parent id 0.
        jdbc.update("INSERT INTO analysis_where_condition(rule_id, parent_cond_id, logical_op) VALUES ('rt-brute', 0, 'AND')");
        long groupBy = groupBy("rt-brute", "TUMBLE", 5, "m");
        jdbc.update("INSERT INTO analysis_group_by_having(rule_id, group_by_id, column_name, fn, operator, value)"
                + " VALUES ('rt-brute', ?, 'id', 'COUNT', '>=', '2')", groupBy);
        log("a1", t, 1, "203.0.113.7", 3, "brute");
        log("a2", t, 2, "203.0.113.7", 3, "brute");
        log("a3", t, 3, "203.0.113.7", 3, "brute");
        log("b1", t, 7, "198.51.100.2", 2, "brute");
        log("b2", t, 7, "198.51.100.2", 4, "brute");
        log("c1", t, 8, "192.0.2.9", 3, "brute");          // one row: below the having count
        log("d1", t, 9, "192.0.2.9", 3, "scan");           // other type: filtered
        log("d2", t, 9, "192.0.2.9", 1, "brute");          // level 1: filtered
        log("d3", t.minusHours(2), 9, "192.0.2.9", 3, "brute"); // before the window range

        List<Map<String, Object>> results = service.executeRealtimeAnalysis();

        // One result per rule; its alarmCount of 2 counts the two groups that pass the having
        // clause.
        assertThat(results).extracting(r -> r.get("status"), r -> r.get("alarmCount")).containsExactly(tuple("success", 2L));
        // The window end is t's minute rounded down to a multiple of 5, plus 5 minutes. For
        // example, t = 10:23:30 falls in 10:20 to 10:25, so log_end_at is 10:25:00.
        LocalDateTime windowEnd = t.withMinute(t.getMinute() / 5 * 5).withSecond(0).plusMinutes(5);
        // Rows are ordered by log_count, so the two-row group comes first. Its maximum level of 4
        // is stored as "超危", and the other group's maximum of 3 as "高危".
        assertThat(rows("SELECT alarm_name, alarm_level, alarm_type, attack_ip::text, device_id::text,"
                + " log_count, log_end_at, engine_type FROM alarm ORDER BY log_count")).containsExactly(
                        List.of("暴力破解", "超危", "brute", "{198.51.100.2}", "{7}", 2, ts(windowEnd), "realtime"),
                        List.of("暴力破解", "高危", "brute", "{203.0.113.7}", "{1,2,3}", 3, ts(windowEnd), "realtime"));
        // The history row records 2 in and 2 out at 100 percent.
        assertThat(history()).containsExactly(List.of("rt-brute", "COMPLETED", 2L, 2L, 100));
        assertThat(taskStatus("rt-brute")).isEqualTo("waiting");
    }

    @Test
    void offlineRunStoresAlarmNameAndTypeOfItsRows() {
        rule("off-scan", "离线扫描", "offline");
        // rt-other is realtime, so the offline run ignores it; it gets no history row and its
        // task_status stays null.
        rule("rt-other", "实时", "realtime");
        field("off-scan", "src_ip", "attack_ip", "HOST");
        field("off-scan", "id", "log_count", "COUNT");
        // alarm_name and alarm_type come from column values of the grouped rows, not from the rule
        // name.
        field("off-scan", "tc_type", "alarm_name", "MAX");
        field("off-scan", "origin_rule_name", "alarm_type", "MAX");
        field("rt-other", "src_ip", "attack_ip", null);
        groupBy("off-scan", "TUMBLE", 10, "m");
        log("a1", t, 1, "203.0.113.7", 3, "scan");
        log("a2", t, 1, "203.0.113.7", 3, "scan");
        log("a3", t.minusHours(2), 1, "203.0.113.7", 3, "scan"); // before the offline hour
        // log() does not set origin_rule_name, so all rows get it here after they are inserted.
        jdbc.update("UPDATE syslog_normal_alarm SET origin_rule_name = 'port-scan'");

        List<Map<String, Object>> results = service.executeOfflineAnalysis();

        assertThat(results).extracting(r -> r.get("ruleId"), r -> r.get("status")).containsExactly(tuple("off-scan", "success"));
        // With a 10-minute window, the minute is rounded down to a multiple of 10 and then 10 is
        // added.
        LocalDateTime windowEnd = t.withMinute(t.getMinute() / 10 * 10).withSecond(0).plusMinutes(10);
        assertThat(rows("SELECT alarm_name, alarm_type, attack_ip::text, log_count, log_end_at, engine_type FROM alarm"))
                .containsExactly(List.of("scan", "port-scan", "{203.0.113.7}", 2, ts(windowEnd), "offline"));
        assertThat(history()).containsExactly(List.of("off-scan", "COMPLETED", 1L, 1L, 100));
        assertThat(taskStatus("off-scan")).isEqualTo("waiting");
        assertThat(taskStatus("rt-other")).isNull();
    }

    @Test
    void failingRuleEndsFailedAndStoppedWhileTheNextRuleRuns() {
        rule("rt-a", "坏规则", "realtime");
        // rt-a selects a column that does not exist, so its SQL fails in the database.
        field("rt-a", "no_such_column", "attack_ip", null);
        rule("rt-b", "好规则", "realtime");
        field("rt-b", "src_ip", "attack_ip", "HOST");
        field("rt-b", "id", "log_count", "COUNT");
        filter("rt-b", "tc_type", "in", "[\"brute\"]");
        // A group-by column with no group-by id and no window: rt-b groups by src_ip only.
        jdbc.update("INSERT INTO analysis_group_by_column(rule_id, column_name) VALUES ('rt-b', 'src_ip')");
        log("a1", t, 1, "203.0.113.7", 3, "brute");

        List<Map<String, Object>> results = service.executeRealtimeAnalysis();

        // Results follow the order in which the rules were inserted. rt-a's failure does not stop
        // rt-b from running.
        assertThat(results).extracting(r -> r.get("ruleId"), r -> r.get("status"))
                .containsExactly(tuple("rt-a", "failed"), tuple("rt-b", "success"));
        assertThat(history()).containsExactly(List.of("rt-a", "FAILED", 0L, 0L, 0), List.of("rt-b", "COMPLETED", 1L, 1L, 100));
        // The remark is a fixed prefix followed by the database error message.
        assertThat(jdbc.queryForObject("SELECT remark FROM analysis_task_history WHERE rule_id = 'rt-a'", String.class))
                .startsWith("执行失败: ").contains("column \"no_such_column\" does not exist");
        assertThat(taskStatus("rt-a")).isEqualTo("stopped");
        assertThat(taskStatus("rt-b")).isEqualTo("waiting");
        // Only rt-b produced an alarm, named after the rule because no field supplies alarm_name.
        assertThat(jdbc.queryForList("SELECT alarm_name FROM alarm", String.class)).containsExactly("好规则");
    }

    @Test
    void singleRuleRunsOnlyAnExistingRealtimeRule() {
        rule("rt-one", "单条", "realtime");
        field("rt-one", "src_ip", "attack_ip", "HOST");
        field("rt-one", "log_time", "log_start_at", "MAX");
        jdbc.update("INSERT INTO analysis_group_by_column(rule_id, column_name) VALUES ('rt-one', 'src_ip')");
        // likeStart with "bru" keeps tc_type values that begin with those letters, such as
        // "brute".
        filter("rt-one", "tc_type", "likeStart", "\"bru\"");
        rule("off-one", "离线", "offline");
        log("a1", t.plusNanos(123_400_000), 1, "203.0.113.7", 3, "brute"); // four fraction digits

        // An unknown id and an offline rule both return a failure map and run nothing; neither one
        // leaves a history row.
        assertThat(service.executeRealtimeRule("missing")).isEqualTo(Map.of("success", false, "message", "规则不存在"));
        assertThat(service.executeRealtimeRule("off-one")).isEqualTo(Map.of("success", false, "message", "规则不是实时分析模式"));
        Map<String, Object> one = service.executeRealtimeRule("rt-one");

        assertThat(one).containsEntry("success", true).containsEntry("ruleName", "单条").containsEntry("resultCount", 1);
        assertThat(history()).containsExactly(List.of("rt-one", "COMPLETED", 1L, 1L, 100));
        // The fraction .1234 s of the log time reaches log_start_at unchanged through MAX.
        assertThat(rows("SELECT attack_ip::text, log_start_at FROM alarm"))
                .containsExactly(List.of("{203.0.113.7}", ts(t.plusNanos(123_400_000))));
    }

    @Test
    void failureWithoutAMessageEndsFailedAndStopped() throws Exception {
        rule("rt-npe", "无消息", "realtime");
        // Unwraps any proxy to reach the engine itself, then replaces its sqlGeneratorService with
        // a mock whose every call throws a NullPointerException that has no message.
        Object engine = AopTestUtils.getUltimateTargetObject(realtimeEngine);
        Object generator = ReflectionTestUtils.getField(engine, "sqlGeneratorService");
        ReflectionTestUtils.setField(engine, "sqlGeneratorService", Mockito.mock(SqlGeneratorService.class, call -> {
            throw new NullPointerException();
        }));
        // The finally block restores the original generator, so later tests that share this Spring
        // context get a working engine.
        try {
            assertThat(service.executeRealtimeAnalysis()).extracting(r -> r.get("status")).containsExactly("failed");
        } finally {
            ReflectionTestUtils.setField(engine, "sqlGeneratorService", generator);
        }

        assertThat(history()).containsExactly(List.of("rt-npe", "FAILED", 0L, 0L, 0));
        // With no message, the remark holds the exception's toString, which is just the class
        // name.
        assertThat(jdbc.queryForObject("SELECT remark FROM analysis_task_history", String.class))
                .isEqualTo("执行失败: java.lang.NullPointerException");
        assertThat(taskStatus("rt-npe")).isEqualTo("stopped");
    }

    @Test
    void addressFiltersAlarmOnRowsInTheRangeOrTheIntranet() {
        rule("rt-range", "网段", "realtime");
        field("rt-range", "src_ip", "attack_ip", "HOST");
        filter("rt-range", "src_ip", "ipContains", "\"203.0.113.0/24\"");
        rule("rt-intranet", "内网", "realtime");
        field("rt-intranet", "src_ip", "attack_ip", "HOST");
        filter("rt-intranet", "src_ip", "isIntranet", null);
        for (String ip : List.of("203.0.113.7", "203.0.113.200", "203.0.114.7", "10.0.0.5", "172.20.0.1", "172.32.0.1",
                "192.168.1.1")) {
            // Each address is also the row id, so the ids stay unique.
            log(ip, t, 1, ip, 3, "scan");
        }

        service.executeRealtimeRule("rt-range");
        service.executeRealtimeRule("rt-intranet");

        // alarm_name tells the two rules apart, and each matching address ends up in its own
        // alarm.
        assertThat(rows("SELECT alarm_name, attack_ip::text FROM alarm ORDER BY alarm_name, attack_ip::text")).containsExactly(
                List.of("内网", "{10.0.0.5}"), List.of("内网", "{172.20.0.1}"), List.of("内网", "{192.168.1.1}"),
                List.of("网段", "{203.0.113.200}"), List.of("网段", "{203.0.113.7}"));
    }

    @Test
    void stopRuleStopsARuleOfEitherMode() {
        rule("rt-s", "实时", "realtime");
        rule("off-s", "离线", "offline");
        // Both rules start as "waiting", so the change to "stopped" shows that stopRule did it.
        jdbc.update("UPDATE analysis_analysis_rule SET task_status = 'waiting'");

        service.stopRule("rt-s");
        service.stopRule("off-s");
        // An unknown id neither throws nor changes anything.
        service.stopRule("missing");

        assertThat(taskStatus("rt-s")).isEqualTo("stopped");
        assertThat(taskStatus("off-s")).isEqualTo("stopped");
        // Stopping a rule writes no history row.
        assertThat(history()).isEmpty();
    }

    private void rule(String ruleId, String name, String runMode) {
        jdbc.update("INSERT INTO analysis_analysis_rule(rule_id, rule_name, run_mode) VALUES (?, ?, ?)", ruleId, name, runMode);
    }

    private void field(String ruleId, String column, String alias, String fn) {
        jdbc.update("INSERT INTO analysis_field(rule_id, column_name, alarm_column_name, fn) VALUES (?, ?, ?, ?)",
                ruleId, column, alias, fn);
    }

    /** A filter with its value as JSON text, stored as jsonb. */
    private void filter(String ruleId, String column, String operator, String jsonValue) {
        // A null jsonValue stores a null value, as the isIntranet filter uses.
        jdbc.update("INSERT INTO analysis_filter(rule_id, column_name, operator, value) VALUES (?, ?, ?, ?)",
                ruleId, column, operator, jsonValue);
    }

    /** A group by src_ip with a window; returns the group-by id. */
    private long groupBy(String ruleId, String windowType, int size, String unit) {
        // The generated id links the group-by column and window rows, and the caller also uses it
        // for having rows.
        Long id = jdbc.queryForObject("INSERT INTO analysis_group_by(rule_id) VALUES (?) RETURNING id", Long.class, ruleId);
        jdbc.update("INSERT INTO analysis_group_by_column(rule_id, group_by_id, column_name) VALUES (?, ?, 'src_ip')", ruleId, id);
        jdbc.update("INSERT INTO analysis_group_by_window(group_by_id, window_type, tumble_window_size, tumble_window_size_unit)"
                + " VALUES (?, ?, ?, ?)", id, windowType, size, unit);
        return id;
    }

    /**
     * Fills only the columns the rules read; origin_rule_name is set separately when it is needed.
     */
    private void log(String id, LocalDateTime time, int deviceId, String srcIp, int level, String type) {
        jdbc.update("INSERT INTO syslog_normal_alarm(id, log_time, device_id, src_ip, event_level, tc_type) VALUES (?, ?, ?, ?, ?, ?)",
                id, time, deviceId, srcIp, level, type);
    }

    private List<List<Object>> history() {
        return rows("SELECT rule_id, status, input_count, output_count, progress_percent FROM analysis_task_history ORDER BY id");
    }

    private List<List<Object>> rows(String sql) {
        // row.values() follows the column order of the SELECT, so each list lines up with the
        // expected List.of values.
        return jdbc.queryForList(sql).stream().map(row -> (List<Object>) new ArrayList<>(row.values())).toList();
    }

    private String taskStatus(String ruleId) {
        return jdbc.queryForObject("SELECT task_status FROM analysis_analysis_rule WHERE rule_id = ?", String.class, ruleId);
    }

    /**
     * Timestamp columns come back as java.sql.Timestamp in queryForList maps, so expected times
     * are converted to match.
     */
    private static java.sql.Timestamp ts(LocalDateTime time) {
        return java.sql.Timestamp.valueOf(time);
    }
}
