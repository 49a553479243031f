/*
 * Tests DeviceReceiveLogService's insert, lookup, paging, statistics and deletion over
 * device_receive_log, with the table emptied before each test. Logs come from the log helper,
 * whose collect id and IP derive from the device id. They are read back through the service or
 * straight through JdbcTemplate in id order. The assertions also pin the argument checks: a null
 * or inverted time range and a null delete cut-off throw IllegalArgumentException.
 */
package com.common.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.common.entity.DeviceReceiveLog;
import com.github.pagehelper.PageInfo;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class DeviceReceiveLogServiceTest {

    @Autowired
    private DeviceReceiveLogService service;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Cut to whole seconds so times written and read back compare equal.
     */
    private final LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);

    @BeforeEach
    void setUp() {
        jdbc.update("DELETE FROM device_receive_log");
    }

    private static DeviceReceiveLog log(int deviceId, boolean success, LocalDateTime createdAt, String message) {
        return DeviceReceiveLog.builder().deviceCollectId(10 + deviceId).deviceId(deviceId).deviceIp("10.1.0." + deviceId)
                .receiveTime(createdAt).syslogMessage(message).pushSuccess(success).createdAt(createdAt).build();
    }

    private List<String> messages() {
        return jdbc.queryForList("SELECT syslog_message FROM device_receive_log ORDER BY id", String.class);
    }

    @Test
    void insertsAndFindsLogs() {
        // one sets no createdAt, so insertLog is expected to fill it near the current time and to
        // set the generated id on the object it returns.
        DeviceReceiveLog one = DeviceReceiveLog.builder().deviceCollectId(13).deviceId(3).deviceIp("10.1.0.3")
                .receiveTime(LocalDateTime.of(2026, 12, 1, 10, 0, 5)).syslogMessage("<14>one").pushSuccess(true).build();
        Long id = service.insertLog(one);
        assertThat(id).isNotNull().isEqualTo(one.getId());
        DeviceReceiveLog stored = service.getById(id);
        assertThat(stored).usingRecursiveComparison().ignoringFields("createdAt").isEqualTo(one);
        // The string form is ISO with a T separator.
        assertThat(stored.getReceiveTimeStr()).isEqualTo("2026-12-01T10:00:05");
        assertThat(stored.getCreatedAt()).isCloseTo(LocalDateTime.now(), org.assertj.core.api.Assertions.within(1, ChronoUnit.MINUTES));

        assertThat(service.batchInsertLogs(List.of(log(4, false, now.minusHours(3), "a"),
                log(4, true, now.minusHours(2), "b"), log(3, false, now.minusHours(1), "c")))).isEqualTo(3);
        // An empty list inserts nothing and returns 0.
        assertThat(service.batchInsertLogs(List.of())).isZero();

        assertThat(service.getByDeviceId(4)).extracting(DeviceReceiveLog::getSyslogMessage).containsExactly("a", "b");
        // Collect id 13 matches one and also c, which gets 13 from device 3 through the helper.
        assertThat(service.getByCollectId(13)).extracting(DeviceReceiveLog::getSyslogMessage).containsExactly("<14>one", "c");
        // Both ends are inclusive: the logs exactly three and two hours old are returned.
        assertThat(service.getByTimeRange(now.minusHours(3), now.minusHours(2)))
                .extracting(DeviceReceiveLog::getSyslogMessage).containsExactly("a", "b");
        assertThatThrownBy(() -> service.getByTimeRange(null, now)).isInstanceOf(IllegalArgumentException.class);
        assertThatThrownBy(() -> service.getByTimeRange(now, now.minusHours(1))).isInstanceOf(IllegalArgumentException.class);

        DeviceReceiveLog failed = new DeviceReceiveLog();
        failed.setPushSuccess(false);
        // Only pushSuccess false is set, matching a and c; adding the IP below narrows the match
        // to a.
        assertThat(service.getByCondition(failed)).extracting(DeviceReceiveLog::getSyslogMessage).containsExactly("a", "c");
        failed.setDeviceIp("10.1.0.4");
        assertThat(service.countByCondition(failed)).isEqualTo(1L);
        // One row per device in ascending order, with counts as Long: device 3 has one (success)
        // and c (fail), and device 4 has b (success) and a (fail).
        assertThat(service.getDeviceLogStatistics()).containsExactly(
                Map.of("device_id", 3, "total_count", 2L, "success_count", 1L, "fail_count", 1L),
                Map.of("device_id", 4, "total_count", 2L, "success_count", 1L, "fail_count", 1L));
        // Newest creation time first: one was created at insert time and c one hour ago.
        assertThat(service.getRecentLogs(2)).extracting(DeviceReceiveLog::getSyslogMessage).containsExactly("<14>one", "c");
    }

    @Test
    void pagesStayWithinBounds() {
        List<DeviceReceiveLog> logs = new ArrayList<>();
        for (int i = 0; i < 51; i++) {
            // The first five logs go to device 5 and the rest to device 6; each is a minute later
            // than the one before, so m0 is the oldest at sixty minutes ago.
            logs.add(log(i < 5 ? 5 : 6, true, now.minusMinutes(60 - i), "m" + i));
        }
        service.batchInsertLogs(logs);
        DeviceReceiveLog device5 = new DeviceReceiveLog();
        device5.setDeviceId(5);

        // Device 5's five logs in pages of two give three pages, oldest first; page 2 holds m2 and
        // m3.
        PageInfo<DeviceReceiveLog> second = service.getByConditionPage(device5, 2, 2);
        assertThat(second.getList()).extracting(DeviceReceiveLog::getSyslogMessage).containsExactly("m2", "m3");
        assertThat(second).extracting(PageInfo::getTotal, PageInfo::getPages, PageInfo::isHasNextPage).containsExactly(5L, 3, true);
        PageInfo<DeviceReceiveLog> last = service.getByConditionPage(device5, 3, 2);
        assertThat(last.getList()).extracting(DeviceReceiveLog::getSyslogMessage).containsExactly("m4");
        assertThat(last.isIsLastPage()).isTrue();
        // A page past the end comes back empty rather than repeating the last page.
        assertThat(service.getByConditionPage(device5, 4, 2).getList()).isEmpty();

        // page number and size below 1 fall back to the first page of 10
        PageInfo<DeviceReceiveLog> defaults = service.getByConditionPage(new DeviceReceiveLog(), 0, null);
        assertThat(defaults).extracting(PageInfo::getPageNum, PageInfo::getPageSize, PageInfo::getTotal).containsExactly(1, 10, 51L);
        assertThat(defaults.getList()).hasSize(10).first().extracting(DeviceReceiveLog::getSyslogMessage).isEqualTo("m0");
        // a limit below 1 returns the 50 most recent
        assertThat(service.getRecentLogs(0)).hasSize(50).first().extracting(DeviceReceiveLog::getSyslogMessage).isEqualTo("m50");
    }

    @Test
    void deletesOnlyLogsOlderThanTheSevenDayFloor() {
        // Device 7 gets logs 10 days, 8 days, 6 days and 1 hour old, plus one from years earlier.
        service.batchInsertLogs(List.of(log(7, true, now.minusDays(10), "10d"), log(7, true, now.minusDays(8), "8d"),
                log(7, false, now.minusDays(6), "6d"), log(7, true, now.minusHours(1), "1h"),
                log(7, true, LocalDateTime.of(2020, 1, 1, 0, 0), "2020")));

        // A cut-off nine days ago removes the 10-day log and the years-old one, so 2 rows go.
        assertThat(service.deleteOldLogs(now.minusDays(9))).isEqualTo(2);
        assertThat(messages()).containsExactly("8d", "6d", "1h");
        // a later cut-off is pulled back to seven days ago
        assertThat(service.deleteOldLogs(now.plusDays(1))).isEqualTo(1);
        assertThat(messages()).containsExactly("6d", "1h");
        assertThatThrownBy(() -> service.deleteOldLogs(null)).isInstanceOf(IllegalArgumentException.class);
    }
}
