/*
 * Tests the three ways DeviceCollectTaskUpdateService carries receive-log times onto collect
 * tasks: first_time, last_success_time and last_failed_time. Tasks and logs are inserted straight
 * into the tables, an update runs, and times() reads the three columns back in a fixed order. The
 * full and batch updates share the todaysLogs fixture, while the incremental test builds its own
 * rows relative to the current clock.
 */
package com.common.service;

import static org.assertj.core.api.Assertions.assertThat;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class DeviceCollectTaskUpdateServiceTest {

    @Autowired
    private DeviceCollectTaskUpdateService service;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private DeviceCollectTaskService taskService;

    /**
     * Both values are midnights, so log times such as today plus one second are exact and stay
     * within the current day.
     */
    private final LocalDateTime today = LocalDate.now().atStartOfDay();
    private final LocalDateTime yesterday = today.minusDays(1);
    private int fresh;
    private int failing;
    private int idle;

    @BeforeEach
    void setUp() {
        jdbc.update("DELETE FROM device_collect_task");
        jdbc.update("DELETE FROM device_receive_log");
    }

    /**
     * Inserts a task for device 1 with the given times, any of which may be null, and returns its
     * generated id.
     */
    private int task(LocalDateTime first, LocalDateTime lastSuccess, LocalDateTime lastFailed) {
        return jdbc.queryForObject("INSERT INTO device_collect_task (device_id, task_name, first_time, last_success_time, "
                + "last_failed_time) VALUES (1, 'task', ?::timestamp, ?::timestamp, ?::timestamp) RETURNING id",
                Integer.class, first, lastSuccess, lastFailed);
    }

    private void log(int collectId, boolean success, LocalDateTime createdAt) {
        jdbc.update("INSERT INTO device_receive_log (created_at, device_collect_id, device_id, push_success) VALUES (?, ?, 1, ?)",
                createdAt, collectId, success);
    }

    /** first_time, last_success_time, last_failed_time */
    private List<LocalDateTime> times(int id) {
        // unnest returns one row per array element in array order, so the list always reads first,
        // last success, last failed, keeping nulls in place.
        return jdbc.queryForList("SELECT unnest(ARRAY[first_time, last_success_time, last_failed_time])::timestamp "
                + "FROM device_collect_task WHERE id = ?", LocalDateTime.class, id);
    }

    /**
     * fresh has logs from yesterday and today, failing has only failures today after an earlier
     * success, and idle has no logs at all.
     */
    private void todaysLogs() {
        fresh = task(null, null, null);
        failing = task(null, yesterday.plusHours(10), null);
        idle = task(null, yesterday, null);
        log(fresh, true, yesterday.plusHours(8));
        log(fresh, true, today.plusSeconds(1));
        log(fresh, true, today.plusSeconds(2));
        log(fresh, false, today.plusSeconds(3));
        // a collection whose logs only fail
        log(failing, false, today.plusSeconds(1));
        log(failing, false, today.plusSeconds(2));
    }

    @Test
    void updateAllCarriesFirstLastSuccessAndLastFailTimes() {
        todaysLogs();
        // This read caches fresh by id while its success time is still null.
        assertThat(taskService.getById(fresh).getLastSuccessTime()).isNull();
        service.updateAllDeviceTaskTimes();

        // the task cached by id before the update is read anew
        assertThat(taskService.getById(fresh).getLastSuccessTime().toLocalDateTime()).isEqualTo(today.plusSeconds(2));

        // fresh gets its earliest log, yesterday at 08:00, as first time, today+2s as last success
        // and today+3s as last failure.
        assertThat(times(fresh)).containsExactly(yesterday.plusHours(8), today.plusSeconds(2), today.plusSeconds(3));
        // failing has no success today, so its earlier success time is kept, and it gains today+2s
        // as last failure.
        assertThat(times(failing)).containsExactly(null, yesterday.plusHours(10), today.plusSeconds(2));
        assertThat(times(idle)).containsExactly(null, yesterday, null);
        // idle had no logs and its updated_at stays null, so the full update touches only tasks
        // with logs; the batch test expects the opposite.
        assertThat(jdbc.queryForObject("SELECT updated_at IS NULL FROM device_collect_task WHERE id = ?", Boolean.class, idle)).isTrue();
    }

    @Test
    void batchUpdateCarriesTheSameTimesAndTouchesEveryTask() {
        todaysLogs();
        service.batchUpdateDeviceTaskTimes();

        assertThat(times(fresh)).containsExactly(yesterday.plusHours(8), today.plusSeconds(2), today.plusSeconds(3));
        assertThat(times(failing)).containsExactly(null, yesterday.plusHours(10), today.plusSeconds(2));
        assertThat(times(idle)).containsExactly(null, yesterday, null);
        // The batch update is expected to set updated_at on every task, idle included.
        assertThat(jdbc.queryForObject("SELECT count(*) FROM device_collect_task WHERE updated_at IS NULL", Long.class)).isZero();
    }

    @Test
    void incrementalUpdateTakesOnlySuccessesInsideTheWindow() {
        // Truncated to whole seconds so times written to and read from timestamp columns compare
        // equal.
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        int fresh = task(null, null, yesterday);
        int started = task(yesterday, null, null);
        log(fresh, true, now.minusHours(3));
        log(fresh, true, now.minusMinutes(90));
        log(fresh, true, now.minusMinutes(30));
        log(fresh, false, now.minusMinutes(20));
        log(started, true, now.minusMinutes(10));

        // With a two-hour window, the log from three hours ago is ignored, so fresh's first time
        // is the 90-minute log and its last success is the 30-minute log. Its old failure time is
        // kept even though a failure arrived 20 minutes ago, and started keeps its existing
        // first_time.
        service.incrementalUpdate(2);

        assertThat(times(fresh)).containsExactly(now.minusMinutes(90), now.minusMinutes(30), yesterday);
        assertThat(times(started)).containsExactly(yesterday, now.minusMinutes(10), null);
    }
}
