/*
 * Integration tests of syslog normalization against the database, Kafka, Redis and InfluxDB that
 * the Spring context connects to. Only the first test goes through Kafka and the listener, so it
 * has to poll with awaitRow and await. The other tests call LogNormalProcessor through normalize,
 * or call the processor's consume methods with hand-built records, and they query the tables as
 * soon as the call returns. setUpDevice has to run before any message for a device, so that the
 * device, collect task and rule rows exist and cached copies from earlier runs are gone.
 */
package com.Obvara.NormalData;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

import com.common.service.InfluxSyslogService;
import com.common.util.Sm4Util;
import com.config.AppConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cache.CacheManager;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.kafka.core.KafkaTemplate;

/**
 * Syslog ingestion: an SM4-encrypted line → SysLogProcessor (raw point in InfluxDB) → LogNormalProcessor
 * (rules of the device from dm_normalize_rule) → syslog_normal_alarm / syslog_normal_data, or a
 * syslog_non_normal_message row. Each test owns its device ids (91xx) and clears their rows and caches first.
 */
@SpringBootTest
class SyslogIngestionTest {

    /**
     * Shared by rules whose bodies follow the body: marker that normalize and the Kafka lines put
     * after the syslog header. The empty tail key lets the body run to the end of the line.
     */
    private static final String BODY_CROPPER = "\"cropper_params\":{\"head_key\":\"body:\",\"head_offset\":5,\"tail_key\":\"\",\"tail_offset\":0}";

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private CacheManager cacheManager;
    @Autowired
    private RedisTemplate<String, Object> redisTemplate;
    @Autowired
    private KafkaTemplate<String, String> kafkaTemplate;
    @Autowired
    private SysLogProcessor sysLogProcessor;
    @Autowired
    private InfluxSyslogService influxSyslogService;
    /**
     * The topic the listener consumes. The tests also expect it in the syslog_topic columns and in
     * the raw point's topic field.
     */
    @Value("${spring.kafka.consumer.topic}")
    private String topic;

    @Test
    void kafkaMessageEndsAsNormalizedRowAndRawPoint() throws Exception {
        // The rule copies src_ip and id unchanged and passes risk_level through a mapping where 4
        // becomes 3. So the good line's risk_level 4 yields event_level 3, and its row is expected
        // in syslog_normal_alarm.
        long ruleId = setUpDevice(9100, "json", "{" + BODY_CROPPER + ",\"mappers\":[" + equal("src_ip", "src_ip") + ","
                + equal("id", "log_id") + ",{\"origin_field\":\"risk_level\",\"dest_field\":\"event_level\",\"action\":{\"type\":\"mapping\",\"param\":{\"mapping\":{\"4\":3}}}}]}");
        // A fresh token goes into the log_id of the good line and onto the end of the bad line, so
        // the queries below find the rows this run produced.
        String token = UUID.randomUUID().toString();
        String good = header(9100, "json") + "<14>1 2025-09-24T11:52:26Z host app 128 honeypot_event - body:"
                + "{\"src_ip\":\"203.0.113.7\",\"risk_level\":4,\"id\":\"" + token + "\"}";
        // Nothing after body: is JSON, so this line is expected as a syslog_non_normal_message row
        // rather than as a normalized row.
        String bad = header(9100, "json") + "<14>1 2025-09-24T11:52:26Z host app 128 honeypot_event - body:no json " + token;
        String key = AppConfig.getSM4Key();
        // The counter is cumulative for the context, so the final check compares against this
        // value taken before sending.
        int processedBefore = sysLogProcessor.getProcessingStats().getTotalProcessed();
        // get() blocks until the broker has accepted the record, so a send failure fails the test
        // here. The line is encrypted with the configured SM4 key because the listener receives
        // ciphertext.
        kafkaTemplate.send(topic, Sm4Util.encryptCbc(good, key)).get();
        kafkaTemplate.send(topic, Sm4Util.encryptCbc(bad, key)).get();

        // Polled, since the listener writes asynchronously; host() renders the inet column as
        // plain address text for the comparison.
        Map<String, Object> row = awaitRow(() -> jdbc.queryForList("SELECT device_id, device_name, device_ip,"
                + " device_manufacturer, normalize_rule_id, normalize_rule_name, syslog_uuid, syslog_topic, host(src_ip) AS src_ip,"
                + " event_level FROM syslog_normal_alarm WHERE log_id = ?", token));
        // ruleId is cast to int because a Long would not equal the Integer read from this column.
        // device_ip ends in 1 because setUpDevice uses device - 9099.
        assertThat(row).containsAllEntriesOf(Map.of("device_id", 9100, "device_name", "device-9100", "device_ip", "10.0.91.1",
                "device_manufacturer", "vendor-9100", "normalize_rule_id", (int) ruleId, "normalize_rule_name", "rule_9100",
                "syslog_topic", topic, "src_ip", "203.0.113.7", "event_level", 3));
        String uuid = (String) row.get("syslog_uuid");

        List<Map<String, Object>> raw = influxSyslogService.queryByUuid(uuid);
        assertThat(raw).hasSize(1);
        // The measurement name ends with the first eight characters of the uuid. The stored
        // message is the decrypted line with its header, and the header values, receive_time
        // included, appear as string fields.
        assertThat(raw.get(0)).containsAllEntriesOf(Map.of("_measurement", "syslog_security_" + uuid.substring(0, 8),
                "message", good, "uuid", uuid, "device_id", "9100", "device_collect_id", "9100", "topic", topic,
                "receive_time", "20251118165909470"));

        // Matched by suffix because the bad line ends with the token.
        Map<String, Object> nonNormal = awaitRow(() -> jdbc.queryForList("SELECT reason, collect_task_name, syslog_topic"
                + " FROM syslog_non_normal_message WHERE device_id = 9100 AND syslog_message LIKE ?", "%" + token));
        assertThat(nonNormal).isEqualTo(Map.of("reason", "Log解析异常", "collect_task_name", "task-9100", "syslog_topic", topic));
        // the listener counts the records it processed
        await(() -> sysLogProcessor.getProcessingStats().getTotalProcessed() >= processedBefore + 2);
    }

    @Test
    void parsesKvSepAndRegexBodiesByTheirRules() {
        // The pairs are split on ; and each key is split from its value on =; the empty trims
        // leave the values as they are.
        setUpDevice(9101, "kv", "{" + BODY_CROPPER + ",\"kv_params\":{\"internal\":\"=\",\"external\":\";\",\"l_trim\":\"\",\"r_trim\":\"\"},"
                + "\"mappers\":[" + equal("src", "src_ip") + "," + equal("act", "action") + "]}");
        // Once the JSON is read, sep is the regex \| (a literal pipe), and the mappers name fields
        // by their 1-based position.
        setUpDevice(9102, "sep", "{" + BODY_CROPPER + ",\"sep\":\"\\\\|\",\"mappers\":[" + equal("2", "src_ip") + "," + equal("3", "action") + "]}");
        // The mappers name regex groups by number: group 1 holds the user name and group 2 the
        // source address.
        setUpDevice(9103, "regex", "{" + BODY_CROPPER + ",\"regexp\":\"user=(\\\\w+) from (\\\\S+)\",\"mappers\":["
                + equal("1", "username") + "," + equal("2", "src_ip") + "]}");

        // dst has no mapper and is not stored, and the quotes around deny do not reach the action
        // column.
        normalize(9101, "kv", "src=10.1.1.1;dst=10.2.2.2;act=\"deny\"");
        // Field 1 is the leading value and field 2 is the address with spaces around it, which
        // reaches src_ip without the spaces; field 4 has no mapper.
        normalize(9102, "sep", "2023-09-03| 10.1.1.2 |allow|x");
        normalize(9103, "regex", "login user=alice from 10.1.1.3 port 22");

        // Each device's row holds only the columns its rule maps, so the other columns read null.
        assertThat(jdbc.queryForList("SELECT device_id, host(src_ip) AS ip, action, username FROM syslog_normal_data"
                + " WHERE device_id IN (9101, 9102, 9103) ORDER BY device_id")).containsExactly(
                row(9101, "10.1.1.1", "deny", null), row(9102, "10.1.1.2", "allow", null), row(9103, "10.1.1.3", null, "alice"));
    }

    @Test
    void mappingAndTimeActionsAndEventLevelChooseTheTable() {
        // The mapping knows risk 4 and 1. The three time mappers read an ISO instant, a local time
        // in the rule's zone and epoch seconds.
        setUpDevice(9104, "json", "{\"mappers\":[" + equal("id", "log_id") + ","
                + "{\"origin_field\":\"risk\",\"dest_field\":\"event_level\",\"action\":{\"type\":\"mapping\",\"param\":{\"mapping\":{\"4\":3,\"1\":1}}}},"
                + time("t_iso", "start_time") + "," + time("t_local", "end_time") + "," + time("t_epoch", "event_time") + "]}");
        // Shared tail of the first two bodies, closing their JSON objects.
        String times = ",\"t_iso\":\"2023-09-03T11:16:18.5Z\",\"t_local\":\"2023-09-03 11:16:18\",\"t_epoch\":\"1693739778\"}";

        // risk 4 maps to event_level 3, which puts this row in syslog_normal_alarm.
        normalize(9104, "json", "{\"id\":\"mapped\",\"risk\":4" + times);
        normalize(9104, "json", "{\"id\":\"unmapped\",\"risk\":9" + times);
        // a time that is null is left empty, and the row is still stored
        normalize(9104, "json", "{\"id\":\"no-time\",\"t_iso\":null}");

        // Times are stored as epoch milliseconds. The ISO value gives 1693739778500, and the epoch
        // seconds 1693739778 times 1000 give 1693739778000. The local time, 28,800,000 ms earlier,
        // gives 1693710978000.
        String columns = "SELECT log_id, event_level, start_time, end_time, event_time FROM %s WHERE device_id = 9104";
        // Asia/Shanghai is UTC+8: 11:16:18 there is 03:16:18 UTC
        assertThat(jdbc.queryForList(String.format(columns, "syslog_normal_alarm"))).containsExactly(Map.of("log_id", "mapped",
                "event_level", 3, "start_time", 1693739778500L, "end_time", 1693710978000L, "event_time", 1693739778000L));
        // a value the mapping does not know becomes null, and a row without event_level goes to the data table
        assertThat(jdbc.queryForList(String.format(columns, "syslog_normal_data") + " ORDER BY log_id"))
                .extracting(r -> r.get("log_id"), r -> r.get("event_level"), r -> r.get("start_time"))
                .containsExactly(tuple("no-time", null, null), tuple("unmapped", null, 1693739778500L));
    }

    @Test
    void matchingFilterDropsTheRowAndCompletionFillsMissingColumns() {
        // The filter matches rows whose origin_event_name is heartbeat. complete_columns sets
        // proto to tcp where dest_port is 80 or 443.
        setUpDevice(9105, "json", "{\"mappers\":[" + equal("id", "log_id") + "," + equal("type", "origin_event_name") + ","
                + equal("port", "dest_port") + "],"
                + "\"filters_params\":{\"expressions\":[{\"filters_relation\":\"and\",\"expressions\":"
                + "[{\"column_name\":\"origin_event_name\",\"op\":\"=\",\"value\":\"heartbeat\"}]}]},"
                + "\"complete_columns\":[{\"column_name\":\"proto\",\"value\":\"tcp\",\"filters_relation\":\"and\",\"conditions\":"
                + "[{\"column_name\":\"dest_port\",\"op\":\"in\",\"value\":[\"80\",\"443\"]}]}]}");

        // type maps to origin_event_name, so heartbeat matches the filter and nothing is stored.
        normalize(9105, "json", "{\"id\":\"dropped\",\"type\":\"heartbeat\",\"port\":80}");
        // The JSON number 80 matches the string 80 in the in condition, so proto is completed.
        normalize(9105, "json", "{\"id\":\"completed\",\"type\":\"scan\",\"port\":80}");
        // Port 22 is outside the list, so proto stays null.
        normalize(9105, "json", "{\"id\":\"kept\",\"type\":\"scan\",\"port\":22}");

        assertThat(jdbc.queryForList("SELECT log_id, proto FROM syslog_normal_data WHERE device_id = 9105 ORDER BY log_id"))
                .extracting(r -> r.get("log_id") + "/" + r.get("proto")).containsExactly("completed/tcp", "kept/null");
        // A filtered row is not a failure: no non-normal row is written for it.
        assertThat(jdbc.queryForObject("SELECT count(*) FROM syslog_non_normal_message WHERE device_id = 9105", Long.class)).isZero();
    }

    @Test
    void failuresAreRecordedAsNonNormalMessages() {
        // host maps to tc_hostip.
        setUpDevice(9106, "json", "{\"mappers\":[" + equal("src_ip", "src_ip") + "," + equal("host", "tc_hostip") + "]}");

        // Each call gets its own uuid, so the rows below can be ordered and told apart by it.
        normalize(9106, "json", "not json", "20250101-unparseable");
        // Valid JSON that holds no key any mapper reads gives a reason of its own, distinct from
        // the parse failure.
        normalize(9106, "json", "{\"other\":1}", "20250101-no-mapper-hit");
        // The value maps but is not an address, so the insert into the inet column fails. The
        // failure is recorded together with the database's message.
        normalize(9106, "json", "{\"src_ip\":\"not-an-ip\"}", "20250101-failed-insert");
        // a host that is no IPv4 literal is left out, and the row is stored
        normalize(9106, "json", "{\"src_ip\":\"203.0.113.9\",\"host\":\"127.1\"}", "20250101-short-host");
        // an empty message stores nothing, not the constructor's sample for device 1
        setUpDevice(1, "json", "{\"mappers\":[" + equal("src_ip", "src_ip") + "]}");
        // Device 1 gets a rule that maps src_ip, so that any stored row for it would show in the
        // check further down. init throws IllegalArgumentException for the empty message.
        assertThatThrownBy(() -> new LogNormalProcessor("", "20250101-empty", topic).init()).isInstanceOf(IllegalArgumentException.class);

        // With the common prefix, the suffixes failed-insert, no-mapper-hit and unparseable sort
        // in that order. short-host is stored normally, so it is absent from this table.
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT syslog_uuid, reason, reason_detail, syslog_message, header_message,"
                + " device_name, collect_task_id, collect_task_name, rule_result, tenant_id FROM syslog_non_normal_message"
                + " WHERE device_id = 9106 ORDER BY syslog_uuid");
        assertThat(rows).extracting(r -> r.get("syslog_uuid") + ": " + r.get("reason")).containsExactly(
                "20250101-failed-insert: 入库失败", "20250101-no-mapper-hit: 未命中规则", "20250101-unparseable: Log解析异常");
        // The detail names the rule and carries the database error, which mentions the inet type.
        assertThat((String) rows.get(0).get("reason_detail")).startsWith("入库失败,normalizeRuleName :rule_9106,失败详情：")
                .contains("inet");
        // The body is stored without the header, which goes to header_message. device_name comes
        // from the header rather than from device_device, and tenant_id is 000000.
        assertThat(rows.get(2)).containsAllEntriesOf(Map.of("syslog_message", "<14>1 2025-09-24T11:52:26Z host app - - - body:not json",
                "header_message", header(9106, "json"), "device_name", "hdr-9106",
                "collect_task_id", 9106, "collect_task_name", "task-9106", "rule_result", "FAIL", "tenant_id", "000000"));
        // Across devices 1 and 9106, only the short-host message produced a data row, and its
        // tc_hostip is null.
        assertThat(jdbc.queryForList("SELECT syslog_uuid, tc_hostip IS NULL AS no_host FROM syslog_normal_data WHERE device_id IN (1, 9106)"))
                .containsExactly(Map.of("syslog_uuid", "20250101-short-host", "no_host", true));
        assertThat(jdbc.queryForObject("SELECT count(*) FROM syslog_normal_alarm WHERE syslog_uuid = '20250101-empty'", Long.class)).isZero();
    }

    @Test
    void batchAndPriorityConsumersProcessEveryRecordAndCountThem() {
        setUpDevice(9107, "json", "{\"mappers\":[" + equal("id", "log_id") + "]}");
        String key = AppConfig.getSM4Key();
        List<ConsumerRecord<String, String>> records = new ArrayList<>();
        // Five records on partition 0 with offsets 0 to 4; record 3 alone carries the key URGENT.
        for (int i = 0; i < 5; i++) {
            String plain = header(9107, "json") + "<14>1 2025-09-24T11:52:26Z host app - - - {\"id\":\"r" + i + "\"}";
            records.add(new ConsumerRecord<>(topic, 0, i, i == 3 ? "URGENT" : null, Sm4Util.encryptCbc(plain, key)));
        }
        // Counts acknowledge calls: one call is expected per consumer call, not per record.
        AtomicInteger acks = new AtomicInteger();
        int before = sysLogProcessor.getProcessingStats().getTotalProcessed();

        // The consumer methods are called directly, without the listener container. The first
        // three records go through the batch method and the last two through the priority method.
        sysLogProcessor.consumeAndBatchProcess(records.subList(0, 3), acks::incrementAndGet);
        sysLogProcessor.consumeWithPriority(records.subList(3, 5), acks::incrementAndGet);

        assertThat(acks).hasValue(2);
        // Both methods add to the same counter, one per record.
        assertThat(sysLogProcessor.getProcessingStats().getTotalProcessed()).isEqualTo(before + 5);
        assertThat(jdbc.queryForList("SELECT log_id FROM syslog_normal_data WHERE device_id = 9107 ORDER BY log_id", String.class))
                .containsExactly("r0", "r1", "r2", "r3", "r4");
    }

    /** The device, its collect task and one rule; clears the device's rows and cached entries. */
    private long setUpDevice(int device, String dataType, String ruleContent) {
        // Rows from earlier runs are deleted, so the exact-list and count assertions see only this
        // run's rows.
        for (String table : List.of("syslog_normal_alarm", "syslog_normal_data", "syslog_non_normal_message", "dm_normalize_rule")) {
            jdbc.update("DELETE FROM " + table + " WHERE device_id = ?", device);
        }
        // The device and its collect task both use the device number as id, which header() also
        // sends as device_collect_id.
        jdbc.update("DELETE FROM device_device WHERE id = ?", device);
        jdbc.update("DELETE FROM device_collect_task WHERE id = ?", device);
        // The address ends in device - 9099: 1 for 9100 and 8 for 9107.
        jdbc.update("INSERT INTO device_device (id, name, ip, vendor, status) VALUES (?, ?, ?, ?, 1)",
                device, "device-" + device, "10.0.91." + (device - 9099), "vendor-" + device);
        jdbc.update("INSERT INTO device_collect_task (id, device_id, task_name) VALUES (?, ?, ?)", device, device, "task-" + device);
        // Cached rule, device and task entries are evicted, and the Redis copy of the device is
        // deleted below, so processing reads the rows just inserted.
        cacheManager.getCache("normalizeRule").evict("deviceId:" + device);
        cacheManager.getCache("device").evict("device:id:" + device);
        cacheManager.getCache("collectTask").evict("id:" + device);
        redisTemplate.delete("device:id:" + device);
        // RETURNING id hands back the generated rule id from the same statement.
        return jdbc.queryForObject("INSERT INTO dm_normalize_rule (device_id, name, display_name, data_type, rule_content)"
                + " VALUES (?, ?, ?, ?, ?) RETURNING id", Long.class, device, "rule_" + device, "Rule " + device, dataType, ruleContent);
    }

    private static String header(int device, String dataType) {
        // The bracketed key=value header placed before the syslog line. Its values reach the raw
        // point and the non-normal rows; for example, device_name becomes hdr-9106.
        return "[receive_time=20251118165909470 device_id=" + device + " device_name=hdr-" + device
                + " vendor=demo data_type=" + dataType + " device_collect_id=" + device + "]";
    }

    /** What SysLogProcessor does with each decrypted message after writing the raw point */
    private void normalize(int device, String dataType, String body, String uuid) {
        String message = header(device, dataType) + "<14>1 2025-09-24T11:52:26Z host app - - - body:" + body;
        // The tests query the tables right after this returns, without polling.
        new LogNormalProcessor(message, uuid, topic).init();
    }

    private void normalize(int device, String dataType, String body) {
        // A random uuid with the same prefix as the fixed ones.
        normalize(device, dataType, body, "20250101-" + UUID.randomUUID());
    }

    private static String equal(String origin, String dest) {
        // An equal action copies the origin value unchanged into dest_field.
        return "{\"origin_field\":\"" + origin + "\",\"dest_field\":\"" + dest + "\",\"action\":{\"type\":\"equal\"}}";
    }

    private static String time(String origin, String dest) {
        // The param sets the zone and the pattern for local times. The ISO and epoch-seconds
        // values in the tests are read under the same action.
        return "{\"origin_field\":\"" + origin + "\",\"dest_field\":\"" + dest
                + "\",\"action\":{\"type\":\"time\",\"param\":{\"timezone\":\"Asia/Shanghai\",\"java_date_format\":\"yyyy-MM-dd HH:mm:ss\"}}}";
    }

    private static Map<String, Object> row(int device, String ip, String action, String username) {
        // A LinkedHashMap is used because Map.of rejects null values, and the expected rows hold
        // null for unmapped columns.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("device_id", device);
        row.put("ip", ip);
        row.put("action", action);
        row.put("username", username);
        return row;
    }

    private static Map<String, Object> awaitRow(Supplier<List<Map<String, Object>>> query) throws InterruptedException {
        await(() -> !query.get().isEmpty());
        return query.get().get(0);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Checks up to 60 times, 500 ms apart, which is about 30 s in all.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(500);
        }
        // A final check, so that a timeout fails with this description instead of passing
        // silently.
        assertThat(done.getAsBoolean()).as("done within 30 s").isTrue();
    }
}
