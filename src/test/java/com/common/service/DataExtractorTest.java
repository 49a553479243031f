/*
 * Drives the three DataExtractor entry points against a real database. Each test clears the two
 * source tables and the two target tables, seeds normalized rows through insert, runs one
 * extraction, and reads the target back through COLUMNS. Rows that share a source IP and event are
 * expected to merge into one output row, whose array columns collect ids, ports, devices and
 * headers. The two query-hours entries take an explicit start and end string, while the 24-hour
 * entry uses the current clock, so its rows are timed relative to now. Every test also asserts
 * that the other target table stays empty.
 */
package com.common.service;

import static org.assertj.core.api.Assertions.assertThat;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The three ETL entries over normalized rows: grouped by day, source, target and event into alarm
 * or alarm_visit, with the array columns carried through the array type handlers.
 */
@SpringBootTest
class DataExtractorTest {

    /**
     * Array and timestamp columns are cast to text, so assertions compare the PostgreSQL literal
     * form such as {7,8}, and the bytea payload is decoded as UTF-8. http_status, log_count,
     * attack_result, dns_info and comment come back in their own JDBC types.
     */
    private static final String COLUMNS = "alarm_name, alarm_level, alarm_type, alarm_major_type, alarm_minor_type, "
            + "attack_ip::text, victim_ip::text, victim_web_url::text, device_id::text, origin_log_ids::text, "
            + "attack_port::text, victim_port::text, http_status, convert_from(payload, 'UTF8') AS payload, log_count, "
            + "attack_result, log_start_at::text, log_end_at::text, http_req_header::text, dns_info, "
            + "attack_chain_phase::text, comment";

    @Autowired
    private DataExtractor dataExtractor;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * All four tables are emptied before each test because the assertions rely on exact row counts
     * through hasSize, singleElement and isZero.
     */
    @BeforeEach
    void clean() {
        jdbc.update("DELETE FROM syslog_normal_alarm");
        jdbc.update("DELETE FROM syslog_normal_data");
        jdbc.update("DELETE FROM alarm");
        jdbc.update("DELETE FROM alarm_visit");
    }

    /**
     * dest_ip, dest_port, event_type, http_url and dest_domain are fixed, so every row has the
     * same victim. That is why victim_ip, victim_port, alarm_minor_type, victim_web_url and
     * dns_info are the same in each expectation. A null level, attack result or header is bound as
     * SQL NULL.
     */
    private void insert(String table, String id, LocalDateTime logTime, Integer level, String srcIp, int srcPort,
                        int deviceId, String eventName, String eventType, long httpCode, String payload,
                        Integer attackResult, String reqHeader) {
        jdbc.update("INSERT INTO " + table + " (id, log_time, event_level, src_ip, dest_ip, src_port, dest_port, device_id, "
                        + "origin_event_name, origin_event_type, event_type, http_url, http_resp_codes, payload, attack_result, "
                        + "dest_domain, http_req_header) VALUES (?, ?, ?, ?, '10.0.0.9', ?, 80, ?, ?, ?, 3, '/login', ?, ?, ?, 'x.com', ?)",
                id, logTime, level, srcIp, srcPort, deviceId, eventName, eventType, httpCode, payload, attackResult, reqHeader);
    }

    /**
     * Every query-hours row falls on one fixed day, and each test passes a window from that day's
     * midnight to the next midnight.
     */
    private static LocalDateTime at(int hour) {
        return LocalDateTime.of(2025, 11, 18, hour, 0);
    }

    @Test
    void queryHoursAlarmGroupsAlarmRowsIntoAlarm() {
        // a1 and a2 share source IP and event, so they become one alarm even though their devices,
        // ports, codes and levels differ. The expected result is device_id {7,8}, attack_port
        // {5001,5002}, http_status 200,500, a1's payload, log times from hour 10 to 11, and
        // attack_result 1 although a2's is 0.
        insert("syslog_normal_alarm", "a1", at(10), 2, "10.0.0.1", 5001, 7, "SQL注入", "web", 200, "select 1", 1, "H1");
        insert("syslog_normal_alarm", "a2", at(11), 3, "10.0.0.1", 5002, 8, "SQL注入", "web", 500, "select 2", 0, "H2");
        insert("syslog_normal_alarm", "a3", at(12), 1, "10.0.0.2", 5003, 7, "SQL注入", "web", 200, "p3", null, null);
        // not taken: level 0, a loopback source, and log_time at the (exclusive) end
        insert("syslog_normal_alarm", "a4", at(13), 0, "10.0.0.1", 5004, 7, "SQL注入", "web", 200, "p4", 1, "H4");
        insert("syslog_normal_alarm", "a5", at(13), 4, "127.0.0.1", 5005, 7, "SQL注入", "web", 200, "p5", 1, "H5");
        insert("syslog_normal_alarm", "a6", at(0).plusDays(1), 4, "10.0.0.1", 5006, 7, "SQL注入", "web", 200, "p6", 1, "H6");
        // httpCode is a primitive long in the helper, so it cannot carry NULL; a3 gets its null
        // code here and exercises the path with no HTTP status.
        jdbc.update("UPDATE syslog_normal_alarm SET http_resp_codes = NULL WHERE id = 'a3'");

        dataExtractor.extractAndProcessQueryHoursAlarm("2025-11-18 00:00:00", "2025-11-19 00:00:00");

        List<Map<String, Object>> rows = jdbc.queryForList("SELECT " + COLUMNS + " FROM alarm ORDER BY attack_ip");
        assertThat(rows).hasSize(2);
        // containsAllEntriesOf tolerates extra columns. The expected comment is built line by line
        // from the victim IP and level label, then the alarm name, the attack IP and the attack
        // result.
        assertThat(rows.get(0)).containsAllEntriesOf(Map.ofEntries(
                Map.entry("alarm_name", "SQL注入"), Map.entry("alarm_level", "高危"), Map.entry("alarm_type", "web"),
                Map.entry("alarm_major_type", "web"), Map.entry("alarm_minor_type", "3"),
                Map.entry("attack_ip", "{10.0.0.1}"), Map.entry("victim_ip", "{10.0.0.9}"),
                Map.entry("victim_web_url", "{/login}"), Map.entry("device_id", "{7,8}"),
                Map.entry("origin_log_ids", "{a1,a2}"), Map.entry("attack_port", "{5001,5002}"),
                Map.entry("victim_port", "{80}"), Map.entry("http_status", "200,500"), Map.entry("payload", "select 1"),
                Map.entry("log_count", 2), Map.entry("attack_result", 1),
                Map.entry("log_start_at", "2025-11-18 10:00:00"), Map.entry("log_end_at", "2025-11-18 11:00:00"),
                Map.entry("http_req_header", "{H1,H2}"), Map.entry("dns_info", "x.com"),
                Map.entry("attack_chain_phase", "{-1}"),
                Map.entry("comment", "24小时内，检测到10.0.0.9上产生高危告警：\n告警名称：SQL注入\n攻击IP：10.0.0.1\n攻击结果：1")));
        // no attack result in the group: -1; no HTTP code: no http_status
        assertThat(rows.get(1)).containsEntry("alarm_level", "低危").containsEntry("origin_log_ids", "{a3}")
                .containsEntry("http_status", null)
                .containsEntry("attack_result", -1).containsEntry("http_req_header", "{NULL}")
                .containsEntry("comment", "24小时内，检测到10.0.0.9上产生低危告警：\n告警名称：SQL注入\n攻击IP：10.0.0.2\n攻击结果：-1");
        assertThat(jdbc.queryForObject("SELECT count(*) FROM alarm_visit", Integer.class)).isZero();
    }

    @Test
    void queryHoursGroupedDataGroupsAccessLogsIntoAlarmVisit() {
        // v1 and v2 pass the access-log filter and merge into one alarm_visit row. With level 0 on
        // both rows the label is 安全(无威胁), and with no attack result the comment ends in -1.
        insert("syslog_normal_data", "v1", at(10), 0, "10.0.0.3", 6001, 7, "访问日志", "http", 200, "GET /", null, "H1");
        insert("syslog_normal_data", "v2", at(11), 0, "10.0.0.3", 6002, 7, "访问日志", "http", 200, "GET /a", null, "H2");
        // not taken: HTTP 404, an empty origin_event_type, another event name
        insert("syslog_normal_data", "v3", at(12), 0, "10.0.0.3", 6003, 7, "访问日志", "http", 404, "p3", null, "H3");
        insert("syslog_normal_data", "v4", at(12), 0, "10.0.0.3", 6004, 7, "访问日志", "", 200, "p4", null, "H4");
        insert("syslog_normal_data", "v5", at(12), 0, "10.0.0.3", 6005, 7, "登录日志", "http", 200, "p5", null, "H5");

        dataExtractor.extractAndProcessQueryHoursGroupedData("2025-11-18 00:00:00", "2025-11-19 00:00:00");

        assertThat(jdbc.queryForList("SELECT " + COLUMNS + " FROM alarm_visit")).singleElement().satisfies(row ->
                assertThat(row).containsEntry("alarm_level", "安全(无威胁)").containsEntry("alarm_type", "http")
                        .containsEntry("attack_ip", "{10.0.0.3}").containsEntry("origin_log_ids", "{v1,v2}")
                        .containsEntry("attack_port", "{6001,6002}").containsEntry("http_status", "200")
                        .containsEntry("payload", "GET /").containsEntry("log_count", 2)
                        .containsEntry("comment", "24小时内，检测到10.0.0.9上产生安全(无威胁)告警：\n告警名称：访问日志\n攻击IP：10.0.0.3\n攻击结果：-1"));
        assertThat(jdbc.queryForObject("SELECT count(*) FROM alarm", Integer.class)).isZero();
    }

    @Test
    void last24HoursOfAccessLogsGoIntoAlarm() {
        // This entry takes no window, so times come from the clock: v6 and v7 one hour ago are
        // inside, and v8 twenty-five hours ago is outside.
        LocalDateTime hourAgo = LocalDateTime.now().minusHours(1);
        insert("syslog_normal_data", "v6", hourAgo, 2, "10.0.0.4", 7001, 7, "访问日志", "http", 200, "p6", 1, "H6");
        insert("syslog_normal_data", "v7", hourAgo, 1, "10.0.0.4", 7002, 7, "访问日志", "http", 200, "p7", 1, "H7");
        insert("syslog_normal_data", "v8", hourAgo.minusHours(24), 2, "10.0.0.4", 7003, 7, "访问日志", "http", 200, "p8", 1, "H8");

        // Unlike the query-hours data entry, this one writes access logs into alarm rather than
        // alarm_visit; levels 2 and 1 are expected to give 中危.
        dataExtractor.extractAndProcess24HoursGroupedData();

        assertThat(jdbc.queryForList("SELECT " + COLUMNS + " FROM alarm")).singleElement().satisfies(row ->
                assertThat(row).containsEntry("alarm_level", "中危").containsEntry("origin_log_ids", "{v6,v7}")
                        .containsEntry("log_count", 2).containsEntry("attack_result", 1));
        assertThat(jdbc.queryForObject("SELECT count(*) FROM alarm_visit", Integer.class)).isZero();
    }
}
