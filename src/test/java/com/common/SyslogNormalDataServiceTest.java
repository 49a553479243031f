/*
 * Tests how normalized syslog rows reach syslog_normal_data and syslog_normal_alarm, either from
 * an entity through insertByEntity or from column-name maps through batchInsert. Values are read
 * back with raw SQL, inet columns through host() and timestamps as text, so type mapping is
 * checked at the database level. insertByEntity fills null created_at and log_time. batchInsert
 * fills times for each map and takes its column list from the first map. The mapper's
 * required-field queries return rows by created_at, filling only some fields, and compile against
 * SyslogNormalAlarm getters, so SyslogNormalData must be a subtype of it.
 */
package com.common;

import static org.assertj.core.api.Assertions.assertThat;

import com.common.entity.SyslogNormalAlarm;
import com.common.entity.SyslogNormalData;
import com.common.mapper.SyslogNormalAlarmMapper;
import com.common.mapper.SyslogNormalDataMapper;
import com.common.service.SyslogNormalDataService;
import com.common.util.AlgorithmResultParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/** Normalized rows by entity and by map lists, in syslog_normal_data and syslog_normal_alarm. */
@SpringBootTest
class SyslogNormalDataServiceTest {

    /**
     * Id of the one row that buildNewLogsFromExample produces; it lacks the nd- prefix, so cleanup
     * has to delete it by this exact id.
     */
    private static final String EXAMPLE_ID = "hidden-002";

    @Autowired
    private SyslogNormalDataService service;
    @Autowired
    private SyslogNormalDataMapper dataMapper;
    @Autowired
    private SyslogNormalAlarmMapper alarmMapper;
    @Autowired
    private AlgorithmResultParser parser;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void clean() {
        // Only this class's rows are removed, leaving other data in the shared tables.
        jdbc.update("DELETE FROM syslog_normal_data WHERE id = ? OR id LIKE 'nd-%'", EXAMPLE_ID);
        jdbc.update("DELETE FROM syslog_normal_alarm WHERE id LIKE 'nd-%'");
    }

    private Map<String, Object> row(String table, String id, String columns) {
        // Table and column list are concatenated into the SQL, so only the constant strings in
        // this class are passed; the id is bound as a parameter.
        return jdbc.queryForMap("SELECT " + columns + " FROM " + table + " WHERE id = ?", id);
    }

    @Test
    void algorithmResultRowIsStoredByInsertByEntity() {
        // The parser builds this row from a built-in example result, and the expected values below
        // are what that example yields.
        List<SyslogNormalData> logs = parser.buildNewLogsFromExample();
        assertThat(logs).hasSize(1);
        assertThat(service.insertByEntity(logs.get(0))).isEqualTo(1);

        // host() drops the netmask from inet values and the text cast gives log_time a fixed
        // format for comparison.
        assertThat(row("syslog_normal_data", EXAMPLE_ID, "log_id, log_time::text AS log_time, host(src_ip) AS src_ip,"
                + " host(dest_ip) AS dest_ip, http_url, http_status_code, http_method, event_level, origin_event_name,"
                + " engine_type, file_name, file_type, webshell_type, backdoor_type, cmdline, origin_attack_action,"
                + " syslog_topic, proto, created_at IS NOT NULL AS has_created, syslog_uuid IS NOT NULL AS has_uuid"))
                .containsEntry("log_id", "hidden-002").containsEntry("log_time", "2025-09-30 12:05:00")
                .containsEntry("src_ip", "203.0.113.51").containsEntry("dest_ip", "10.20.30.51")
                .containsEntry("http_url", "/admin/shell.php:.jpg").containsEntry("http_status_code", 200L)
                .containsEntry("http_method", "GET").containsEntry("event_level", 3)
                .containsEntry("origin_event_name", "网页木马流量").containsEntry("engine_type", "疑似木马活动")
                .containsEntry("file_name", "shell.php:.jpg").containsEntry("file_type", "php")
                .containsEntry("webshell_type", "疑似Webshell").containsEntry("backdoor_type", "网页后门")
                .containsEntry("cmdline", "exec=dir").containsEntry("origin_attack_action", "命令执行")
                .containsEntry("syslog_topic", "algorithm_detection").containsEntry("proto", "http")
                .containsEntry("has_created", true).containsEntry("has_uuid", true);
    }

    @Test
    void insertByEntityFillsMissingTimes() {
        SyslogNormalData d = new SyslogNormalData();
        d.setId("nd-times");
        // Only id and one field are set; created_at and log_time stay null for the service to
        // fill.
        d.setPProcessUname("www-data");
        LocalDateTime before = LocalDateTime.now().minusSeconds(1);
        // The filled times are written back onto the entity, which is what the assertions below
        // read.
        service.insertByEntity(d);
        assertThat(d.getCreatedAt()).isAfter(before);
        assertThat(d.getLogTime()).isAfter(before);
        assertThat(row("syslog_normal_data", "nd-times", "p_process_uname, created_at IS NOT NULL AND log_time IS NOT NULL AS timed"))
                .containsEntry("p_process_uname", "www-data").containsEntry("timed", true);
    }

    @Test
    void batchInsertTakesColumnsFromFirstRowAndFillsTimes() {
        // The rows are HashMap copies in an ArrayList, so unlike Map.of and List.of results they
        // can be modified.
        Map<String, Object> first = new HashMap<>(Map.of("id", "nd-b1", "src_ip", "192.0.2.1", "http_url", "/a",
                "log_time", LocalDateTime.of(2025, 1, 2, 3, 4, 5)));
        // The second row has no http_url and no log_time; the column list comes from the first
        // row, so http_url is stored as null while the missing times are filled.
        Map<String, Object> second = new HashMap<>(Map.of("id", "nd-b2", "src_ip", "192.0.2.2"));
        assertThat(service.batchInsert(new ArrayList<>(List.of(first, second)))).isEqualTo(2);

        String cols = "host(src_ip) AS src_ip, http_url, log_time::text AS log_time, created_at IS NOT NULL AS has_created";
        assertThat(row("syslog_normal_data", "nd-b1", cols)).containsEntry("src_ip", "192.0.2.1")
                .containsEntry("http_url", "/a").containsEntry("log_time", "2025-01-02 03:04:05").containsEntry("has_created", true);
        assertThat(row("syslog_normal_data", "nd-b2", cols)).containsEntry("src_ip", "192.0.2.2")
                .containsEntry("http_url", null).containsEntry("has_created", true);
        // An empty list inserts nothing and returns zero.
        assertThat(service.batchInsert(List.of())).isZero();
    }

    @Test
    void entityConvertedToMapIsStoredByBatchInsert() {
        SyslogNormalData d = new SyslogNormalData();
        d.setId("nd-map");
        d.setSrcIpIoc(true);
        d.setHttpStatusCode(404L);
        d.setPProcessUname("root");
        // Only non-null fields become keys, named as snake_case columns, so pProcessUname maps to
        // p_process_uname; containsOnlyKeys proves the null fields were left out.
        Map<String, Object> map = service.convertEntityToMap(d);
        assertThat(map).containsOnlyKeys("id", "src_ip_ioc", "http_status_code", "p_process_uname");

        service.batchInsert(new ArrayList<>(List.of(map)));
        assertThat(row("syslog_normal_data", "nd-map", "src_ip_ioc, http_status_code, p_process_uname"))
                .containsEntry("src_ip_ioc", true).containsEntry("http_status_code", 404L).containsEntry("p_process_uname", "root");
    }

    @Test
    void requiredFieldsFromCreatedAtOnwardInPages() {
        List<Map<String, Object>> rows = new ArrayList<>();
        // created_at values lie one second apart at a point far ahead, so the time-bounded queries
        // below can pick out exactly these rows by second.
        for (int i = 1; i <= 3; i++) {
            rows.add(new HashMap<>(Map.of("id", "nd-r" + i, "created_at", LocalDateTime.of(2099, 1, 1, 0, 0, i),
                    "src_ip", "198.51.100." + i, "http_url", "/r" + i, "event_level", 5)));
        }
        service.batchInsert(rows);

        // The bound is inclusive: with it at r2's second, r2 and r3 come back in created_at order.
        List<SyslogNormalData> after = dataMapper.findRequiredFieldsAfterTime(LocalDateTime.of(2099, 1, 1, 0, 0, 2));
        assertThat(after).extracting(SyslogNormalAlarm::getId).containsExactly("nd-r2", "nd-r3");
        assertThat(after.get(0).getSrcIp()).isEqualTo("198.51.100.2");
        assertThat(after.get(0).getHttpUrl()).isEqualTo("/r2");
        // event_level was stored as 5 but comes back null, so this query fills only a subset of
        // the entity's fields.
        assertThat(after.get(0).getEventLevel()).isNull();
        // From a start before all three rows, the two trailing numbers select a one-row page past
        // r1, which yields r2.
        assertThat(dataMapper.findRequiredFieldsByPage(LocalDateTime.of(2099, 1, 1, 0, 0), 1, 1))
                .extracting(SyslogNormalAlarm::getId).containsExactly("nd-r2");
    }

    @Test
    void alarmMapperInsertsByEntityAndByMaps() {
        SyslogNormalAlarm a = new SyslogNormalAlarm();
        a.setId("nd-a1");
        a.setEventLevel(4);
        a.setSrcIp("203.0.113.9");
        a.setLogTime(LocalDateTime.of(2025, 6, 1, 8, 0));
        assertThat(alarmMapper.insertByEntity(a)).isEqualTo(1);
        // The alarm mapper's batchInsert accepts immutable Map.of rows and returns the number of
        // rows written.
        assertThat(alarmMapper.batchInsert(List.of(Map.of("id", "nd-a2", "event_level", 5), Map.of("id", "nd-a3", "event_level", 6))))
                .isEqualTo(2);

        assertThat(row("syslog_normal_alarm", "nd-a1", "event_level, host(src_ip) AS src_ip, log_time::text AS log_time"))
                .containsEntry("event_level", 4).containsEntry("src_ip", "203.0.113.9").containsEntry("log_time", "2025-06-01 08:00:00");
        assertThat(jdbc.queryForList("SELECT event_level FROM syslog_normal_alarm WHERE id IN ('nd-a2', 'nd-a3') ORDER BY id", Integer.class))
                .containsExactly(5, 6);
    }
}
