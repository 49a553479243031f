/*
 * Checks that DataLoader writes Alarm and AlarmVisit lists into their tables, including array
 * fields and a bytea payload, and recovers when a list holds a repeated id.
 */
package com.common.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.common.entity.Alarm;
import com.common.entity.AlarmVisit;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class DataLoaderTest {

    @Autowired
    private DataLoader dataLoader;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * A repeated id fails the multi-row insert; the rows then go in one by one and only the
     * repeat is lost.
     */
    @Test
    void failingBatchFallsBackToSingleInserts() {
        jdbc.update("DELETE FROM alarm");
        jdbc.update("DELETE FROM alarm_visit");

        // The third alarm repeats x2, so only name B is expected to survive. coalesce turns a null
        // array into an empty string, which is why x2 shows just {80}.
        dataLoader.batchInsertAlarms(List.of(
                Alarm.builder().id("x1").alarmName("A").attackIp(new String[]{"10.0.0.1"}).build(),
                Alarm.builder().id("x2").alarmName("B").victimPort(new Integer[]{80}).build(),
                Alarm.builder().id("x2").alarmName("C").build()));
        // The visit list repeats y1, so only the first row, with payload p, remains.
        dataLoader.batchInsertAlarmVisits(List.of(
                AlarmVisit.builder().id("y1").alarmName("A").payload("p".getBytes()).build(),
                AlarmVisit.builder().id("y1").alarmName("B").build()));

        assertThat(jdbc.queryForList("SELECT id || ' ' || alarm_name || ' ' || coalesce(attack_ip::text, '') "
                + "|| coalesce(victim_port::text, '') FROM alarm ORDER BY id", String.class))
                .containsExactly("x1 A {10.0.0.1}", "x2 B {80}");
        assertThat(jdbc.queryForList("SELECT id || ' ' || alarm_name || ' ' || convert_from(payload, 'UTF8') FROM alarm_visit",
                String.class)).containsExactly("y1 A p");
    }
}
