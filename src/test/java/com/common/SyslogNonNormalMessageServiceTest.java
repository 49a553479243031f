/*
 * Tests the service for syslog messages that did not normalize. saveMessage and saveBatchMessages
 * fill only fields left null: a 20-character hex id, rule_result FAIL, tenant 000000, del_flag "0"
 * and the timestamps. deleteMessage only sets del_flag "1". Lookups, updateMessage and updateBatch
 * then skip that row, while updateBatchDelFlag can still change its flag. The row helper reads
 * columns straight from the table, so defaults the entity never receives can still be checked.
 */
package com.common;

import static org.assertj.core.api.Assertions.assertThat;

import com.common.entity.SyslogNonNormalMessage;
import com.common.service.SyslogNonNormalMessageService;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/** Non-normal messages in syslog_non_normal_message: defaults, lookups, logical delete and batch updates. */
@SpringBootTest
class SyslogNonNormalMessageServiceTest {

    @Autowired
    private SyslogNonNormalMessageService service;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void clean() {
        // Removes only rows in this test's device id range or with its id prefix, leaving other
        // data in the shared table alone; generated hex ids never start with nn-, so those rows
        // are caught by the device id range.
        jdbc.update("DELETE FROM syslog_non_normal_message WHERE device_id BETWEEN 9000 AND 9099 OR id LIKE 'nn-%'");
    }

    /**
     * Sets only id, device id, reason and a syslog text derived from the device id; every other
     * field stays null so the service's defaults apply.
     */
    private static SyslogNonNormalMessage message(String id, int deviceId, String reason) {
        SyslogNonNormalMessage m = new SyslogNonNormalMessage();
        m.setId(id);
        m.setDeviceId(deviceId);
        m.setReason(reason);
        m.setSyslogMessage("<14>1 - host app - - - unparsed " + deviceId);
        return m;
    }

    private Map<String, Object> row(String id) {
        // The created and create/update times are set at insert time and cannot be matched
        // exactly, so they become booleans; log_time and rule_time come back as text so they
        // compare without time zone conversion.
        return jdbc.queryForMap("SELECT device_id, syslog_message, reason, rule_result, tenant_id, del_flag,"
                + " log_time::text AS log_time, rule_time::text AS rule_time, created_at IS NOT NULL AS has_created,"
                + " create_time IS NOT NULL AND update_time IS NOT NULL AS has_times FROM syslog_non_normal_message WHERE id = ?", id);
    }

    @Test
    void saveMessageFillsOnlyMissingFields() {
        SyslogNonNormalMessage m = message(null, 9001, "无匹配规则");
        // With a null id the service generates one and writes it onto the entity, which is how the
        // row is found afterwards.
        assertThat(service.saveMessage(m)).isTrue();
        assertThat(m.getId()).matches("[0-9a-f]{20}");
        assertThat(row(m.getId())).containsEntry("device_id", 9001).containsEntry("reason", "无匹配规则")
                .containsEntry("syslog_message", "<14>1 - host app - - - unparsed 9001")
                .containsEntry("rule_result", "FAIL").containsEntry("tenant_id", "000000").containsEntry("del_flag", "0")
                .containsEntry("has_created", true).containsEntry("has_times", true);

        SyslogNonNormalMessage given = message("nn-given", 9002, "r");
        // Values the caller sets must survive: tenant, rule result and created_at are kept, not
        // replaced by defaults.
        given.setTenantId("t-7");
        given.setRuleResult("PARTIAL");
        given.setCreatedAt(OffsetDateTime.of(2024, 5, 6, 7, 8, 9, 0, ZoneOffset.UTC));
        service.saveMessage(given);
        assertThat(row("nn-given")).containsEntry("rule_result", "PARTIAL").containsEntry("tenant_id", "t-7");
        assertThat(service.getMessageById("nn-given").getCreatedAt())
                .isEqualTo(OffsetDateTime.of(2024, 5, 6, 7, 8, 9, 0, ZoneOffset.UTC));
    }

    @Test
    void saveBatchMessagesInsertsEveryMessageWithDefaults() {
        SyslogNonNormalMessage b = message("nn-b2", 9012, "r2");
        // A del_flag of "2" is stored unchanged, showing the default "0" is applied only when the
        // field is null.
        b.setDelFlag("2");
        assertThat(service.saveBatchMessages(List.of(message("nn-b1", 9011, "r1"), b))).isEqualTo(2);
        assertThat(row("nn-b1")).containsEntry("reason", "r1").containsEntry("rule_result", "FAIL")
                .containsEntry("tenant_id", "000000").containsEntry("del_flag", "0").containsEntry("has_created", true);
        assertThat(row("nn-b2")).containsEntry("device_id", 9012).containsEntry("del_flag", "2");
        // An empty list inserts nothing and returns zero rather than failing.
        assertThat(service.saveBatchMessages(List.of())).isZero();
    }

    @Test
    void logicalDeleteHidesTheRowFromLookupsAndUpdates() {
        service.saveMessage(message("nn-del", 9021, "r"));
        // Same id, different device id and reason: updateMessage matches the row by id alone.
        SyslogNonNormalMessage change = message("nn-del", 9022, "changed");
        assertThat(service.updateMessage(change)).isTrue();
        assertThat(service.getMessageById("nn-del").getReason()).isEqualTo("changed");

        assertThat(service.deleteMessage("nn-del")).isTrue();
        // The row is still present with its last reason, so deletion is logical only.
        assertThat(row("nn-del")).containsEntry("del_flag", "1").containsEntry("reason", "changed");
        assertThat(service.getMessageById("nn-del")).isNull();
        // Once the row is marked deleted it cannot be updated, so this returns false, and deleting
        // an unknown id is false as well.
        assertThat(service.updateMessage(message("nn-del", 9023, "again"))).isFalse();
        assertThat(service.deleteMessage("nn-unknown")).isFalse();
        assertThat(service.getMessagesByIds(List.of("nn-del"))).isEmpty();
    }

    @Test
    void lookupsByIdsByIdAndCreatedAtPairsAndByLogTime() {
        SyslogNonNormalMessage a = message("nn-a", 9031, "a");
        a.setLogTime(LocalDateTime.of(2001, 1, 1, 10, 0));
        SyslogNonNormalMessage b = message("nn-b", 9032, "b");
        b.setLogTime(LocalDateTime.of(2001, 1, 3, 10, 0));
        b.setCreatedAt(OffsetDateTime.of(2024, 1, 2, 3, 4, 5, 0, ZoneOffset.UTC));
        service.saveBatchMessages(List.of(a, b));

        // Ids with no row are ignored, not an error; the result order is not fixed, hence the
        // order-free check.
        assertThat(service.getMessagesByIds(List.of("nn-a", "nn-b", "nn-none")))
                .extracting(SyslogNonNormalMessage::getReason).containsExactlyInAnyOrder("a", "b");
        // a's created_at was filled in at insert, so its exact stored value is read back as text
        // to serve as half of a lookup pair.
        String createdA = jdbc.queryForObject("SELECT created_at::text FROM syslog_non_normal_message WHERE id = 'nn-a'", String.class);
        // the pairs are (ids[i], createdAts[i]); a's time given with b's id matches nothing
        assertThat(service.getMessagesByIdsAndCreatedAts(List.of("nn-a", "nn-b"), List.of(createdA, "2024-01-02T03:04:05Z")))
                .extracting(SyslogNonNormalMessage::getId).containsExactlyInAnyOrder("nn-a", "nn-b");
        assertThat(service.getMessagesByIdsAndCreatedAts(List.of("nn-b"), List.of(createdA))).isEmpty();

        // queryMessages(deviceId, from, to, ruleResult) filters on log_time, and a null device id
        // or rule result adds no filter; a lies inside the one-day window and b two days later, so
        // only nn-a is found.
        assertThat(service.queryMessages(null, LocalDateTime.of(2001, 1, 1, 0, 0), LocalDateTime.of(2001, 1, 2, 0, 0), null))
                .extracting(SyslogNonNormalMessage::getId).containsExactly("nn-a");
        SyslogNonNormalMessage c = message("nn-c", 9033, "c");
        c.setLogTime(LocalDateTime.of(2001, 1, 1, 11, 0));
        c.setRuleResult("PARTIAL");
        service.saveMessage(c);
        LocalDateTime from = LocalDateTime.of(2001, 1, 1, 0, 0);
        LocalDateTime to = LocalDateTime.of(2001, 1, 2, 0, 0);
        // c now shares the window; the device filter 9031 leaves only a, and the PARTIAL filter
        // leaves only c, because a kept the default FAIL.
        assertThat(service.queryMessages(9031, from, to, null)).extracting(SyslogNonNormalMessage::getId).containsExactly("nn-a");
        assertThat(service.queryMessages(null, from, to, "PARTIAL")).extracting(SyslogNonNormalMessage::getId).containsExactly("nn-c");
    }

    @Test
    void batchUpdatesWriteEachMessagesValues() {
        service.saveBatchMessages(List.of(message("nn-u1", 9041, "r1"), message("nn-u2", 9042, "r2"), message("nn-u3", 9043, "r3")));
        // u3 is marked deleted before the batch update so that the update must skip it.
        service.deleteMessage("nn-u3");

        SyslogNonNormalMessage u1 = new SyslogNonNormalMessage();
        u1.setId("nn-u1");
        u1.setRuleResult("SUCCESS");
        u1.setRuleTime(LocalDateTime.of(2025, 2, 3, 4, 5, 6));
        SyslogNonNormalMessage u2 = new SyslogNonNormalMessage();
        u2.setId("nn-u2");
        u2.setDeviceId(9044);
        SyslogNonNormalMessage u3 = message("nn-u3", 9045, "deleted rows stay");
        // null fields keep the stored value; the logically deleted row is not touched
        assertThat(service.updateBatch(List.of(u1, u2, u3))).isEqualTo(2);
        // u1 set only rule result and rule time, so reason and device id keep their inserted
        // values; u2 changed only device_id and keeps the default FAIL.
        assertThat(row("nn-u1")).containsEntry("rule_result", "SUCCESS").containsEntry("rule_time", "2025-02-03 04:05:06")
                .containsEntry("reason", "r1").containsEntry("device_id", 9041);
        assertThat(row("nn-u2")).containsEntry("device_id", 9044).containsEntry("rule_result", "FAIL").containsEntry("reason", "r2");
        // u3 still has its original reason because updateBatch skipped its deleted row, which is
        // why the count above is 2.
        assertThat(row("nn-u3")).containsEntry("reason", "r3");

        SyslogNonNormalMessage d1 = new SyslogNonNormalMessage();
        d1.setId("nn-u1");
        d1.setDelFlag("1");
        SyslogNonNormalMessage d3 = new SyslogNonNormalMessage();
        d3.setId("nn-u3");
        d3.setDelFlag("0");
        // This also touches the deleted u3, restoring it to "0", while u1 becomes deleted; u2 is
        // not in the list and keeps "0".
        assertThat(service.updateBatchDelFlag(List.of(d1, d3))).isEqualTo(2);
        assertThat(row("nn-u1")).containsEntry("del_flag", "1");
        assertThat(row("nn-u2")).containsEntry("del_flag", "0");
        // After the flags are swapped, u1 is hidden from lookups and u3 is visible again.
        assertThat(service.getMessagesByIds(List.of("nn-u1", "nn-u2", "nn-u3")))
                .extracting(SyslogNonNormalMessage::getId).containsExactlyInAnyOrder("nn-u2", "nn-u3");
    }
}
