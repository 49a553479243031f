/*
 * Checks that NormalizeRuleHitTimeService sets each rule's first_data_saved_at to the latest
 * log_time among that rule's rows in syslog_normal_data and syslog_normal_alarm. Rules and hits
 * are inserted with JdbcTemplate, then the scheduled task or the manual trigger runs, and the
 * stored time is read back. The cases cover a rule hit in both tables, a deleted rule, and a
 * stored time that is already later than every hit.
 */
package com.common.service;

import static org.assertj.core.api.Assertions.assertThat;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class NormalizeRuleHitTimeServiceTest {

    @Autowired
    private NormalizeRuleHitTimeService service;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Truncating to seconds lets stored timestamps compare equal to the expected values after the
     * round trip through the database.
     */
    private final LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);

    @BeforeEach
    void setUp() {
        jdbc.update("DELETE FROM syslog_normal_data");
        jdbc.update("DELETE FROM syslog_normal_alarm");
        jdbc.update("DELETE FROM dm_normalize_rule");
    }

    /**
     * Returns the generated rule id; savedAt is null for a rule that has never been hit.
     */
    private long rule(String delFlag, LocalDateTime savedAt) {
        return jdbc.queryForObject("INSERT INTO dm_normalize_rule (device_id, name, del_flag, first_data_saved_at) "
                + "VALUES (1, 'rule', ?, ?::timestamp) RETURNING id", Long.class, delFlag, savedAt);
    }

    private void hit(String table, String id, long ruleId, LocalDateTime logTime) {
        jdbc.update("INSERT INTO " + table + " (id, normalize_rule_id, log_time) VALUES (?, ?, ?)", id, ruleId, logTime);
    }

    private LocalDateTime savedAt(long ruleId) {
        return jdbc.queryForObject("SELECT first_data_saved_at FROM dm_normalize_rule WHERE id = ?", LocalDateTime.class, ruleId);
    }

    @Test
    void taskMovesEachActiveRuleToItsLatestHit() {
        // both has hits in both tables, and the later one, from an hour ago in
        // syslog_normal_alarm, must win over the one from two hours ago.
        long both = rule("0", null);
        // stale starts three days back and moves forward to its hit from 30 minutes ago.
        long stale = rule("0", now.minusDays(3));
        // deleted has del_flag "1", so its hit is ignored and its time stays null.
        long deleted = rule("1", null);
        hit("syslog_normal_data", "hit-1", both, now.minusHours(2));
        hit("syslog_normal_alarm", "hit-2", both, now.minusHours(1));
        hit("syslog_normal_data", "hit-3", stale, now.minusMinutes(30));
        hit("syslog_normal_data", "hit-4", deleted, now.minusMinutes(10));

        service.updateRuleHitTimeTask();

        assertThat(savedAt(both)).isEqualTo(now.minusHours(1));
        assertThat(savedAt(stale)).isEqualTo(now.minusMinutes(30));
        assertThat(savedAt(deleted)).isNull();
        // getLatestHitTime returns the same value the task stored, one hour ago.
        assertThat(service.getLatestHitTime(both)).isEqualTo(now.minusHours(1));
    }

    @Test
    void hitTimeNeverMovesBackwards() {
        long ahead = rule("0", now.minusMinutes(10));
        long moving = rule("0", null);
        hit("syslog_normal_data", "hit-1", ahead, now.minusHours(1));
        hit("syslog_normal_data", "hit-2", moving, now.minusMinutes(20));

        // The trigger returns how many rules changed, here only moving. ahead keeps its time from
        // 10 minutes ago because its only hit is an hour old.
        assertThat(service.triggerManualUpdate()).isEqualTo(1);
        assertThat(savedAt(ahead)).isEqualTo(now.minusMinutes(10));
        assertThat(savedAt(moving)).isEqualTo(now.minusMinutes(20));

        jdbc.update("DELETE FROM syslog_normal_data WHERE id = 'hit-2'");
        // moving's only hit is now 40 minutes old, older than the stored 20 minutes. Nothing is
        // updated and the count is zero.
        hit("syslog_normal_alarm", "hit-3", moving, now.minusMinutes(40));
        assertThat(service.triggerManualUpdate()).isZero();
        assertThat(savedAt(moving)).isEqualTo(now.minusMinutes(20));
        // The result is the stored 20 minutes, not the 40 minutes of the only remaining hit.
        assertThat(service.getLatestHitTime(moving)).isEqualTo(now.minusMinutes(20));
    }
}
