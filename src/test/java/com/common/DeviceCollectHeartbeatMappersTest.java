/*
 * Integration tests of the heartbeat mapper beans against the database. One table holds the latest
 * beat per collector: upsert keeps it to one row each, and updateStatus moves rows between online
 * and offline. The other table holds a history row per beat, read newest first and deleted by age.
 * Both tables are emptied before each test, so the expected lists and counts cover only the rows
 * inserted here.
 */
package com.common;

import static org.assertj.core.api.Assertions.assertThat;

import com.common.entity.DeviceCollectHeartbeat;
import com.common.entity.DeviceCollectHeartbeatHistory;
import com.common.mapper.DeviceCollectHeartbeatHistoryMapper;
import com.common.mapper.DeviceCollectHeartbeatMapper;

import java.time.LocalDateTime;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/** The collectors' latest heartbeat (one row per collect_id) and their heartbeat history. */
@SpringBootTest
class DeviceCollectHeartbeatMappersTest {

    /**
     * Fixed base time: every threshold below is an offset from it, so the comparisons do not
     * depend on the clock.
     */
    private static final LocalDateTime T = LocalDateTime.of(2025, 5, 1, 12, 0);

    @Autowired
    private DeviceCollectHeartbeatMapper latest;
    @Autowired
    private DeviceCollectHeartbeatHistoryMapper history;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void clean() {
        // Both tables are emptied because assertions such as selectAll and countBeforeTime count
        // every row.
        jdbc.update("DELETE FROM device_collect_heartbeat");
        jdbc.update("DELETE FROM device_collect_heartbeat_history");
    }

    /**
     * A beat marked online with no failures, whose update time equals its last heartbeat.
     */
    private static DeviceCollectHeartbeat beat(String id, LocalDateTime last, long count) {
        DeviceCollectHeartbeat h = new DeviceCollectHeartbeat();
        h.setCollectId(id);
        h.setCollectName("collector " + id);
        h.setDeviceIp("10.2.0.1");
        h.setAppVersion("1.0");
        h.setLastHeartbeat(last);
        h.setHeartbeatCount(count);
        h.setStatus("online");
        h.setFailCount(0);
        h.setUpdateTime(last);
        return h;
    }

    @Test
    void upsertKeepsOneRowPerCollectorAndStatusMoves() {
        // The first upsert of c1 inserts a row and reports one row affected.
        assertThat(latest.upsert(beat("c1", T, 1))).isEqualTo(1);
        DeviceCollectHeartbeat again = beat("c1", T.plusMinutes(1), 2);
        again.setAppVersion("1.1");
        // Same collect id, so the existing row is updated with count 2, version 1.1 and the later
        // beat rather than duplicated.
        latest.upsert(again);
        latest.upsert(beat("c2", T.plusMinutes(10), 5));

        DeviceCollectHeartbeat c1 = latest.selectByCollectId("c1");
        assertThat(c1.getHeartbeatCount()).isEqualTo(2L);
        assertThat(c1.getAppVersion()).isEqualTo("1.1");
        assertThat(c1.getLastHeartbeat()).isEqualTo(T.plusMinutes(1));
        // Newest beat first: c2 at +10 min comes before c1 at +1 min.
        assertThat(latest.selectAll()).extracting(DeviceCollectHeartbeat::getCollectId).containsExactly("c2", "c1");

        // c1's last beat is older than the threshold: an offline candidate, then marked offline
        assertThat(latest.selectOfflineCandidates(T.plusMinutes(5))).extracting(DeviceCollectHeartbeat::getCollectId).containsExactly("c1");
        // Sets c1 offline with failCount 3 and reports one row changed.
        assertThat(latest.updateStatus("c1", "offline", 3, T.plusMinutes(6))).isEqualTo(1);
        assertThat(latest.selectAllOnline()).extracting(DeviceCollectHeartbeat::getCollectId).containsExactly("c2");
        assertThat(latest.selectAllOffline()).extracting(DeviceCollectHeartbeat::getFailCount).containsExactly(3);
        // c1's times are at or before +6 min and c2's are at +10 min, so only c1 is deleted.
        assertThat(latest.deleteBeforeTime(T.plusMinutes(7))).isEqualTo(1);
        assertThat(latest.selectByCollectId("c1")).isNull();
    }

    @Test
    void historyKeepsTheLatestBeatsAndDropsOldRows() {
        // A row ten days old, the only one that the cutoff at one day back will catch.
        DeviceCollectHeartbeatHistory old = new DeviceCollectHeartbeatHistory();
        old.setCollectId("c1");
        old.setHeartbeatTime(T.minusDays(10));
        old.setDeviceIp("10.2.0.1");
        old.setCreatedAt(T.minusDays(10));
        assertThat(history.insert(old)).isEqualTo(1);
        // insert fills in the generated id on the object.
        assertThat(old.getId()).isNotNull();
        DeviceCollectHeartbeatHistory a = new DeviceCollectHeartbeatHistory();
        a.setCollectId("c1");
        a.setHeartbeatTime(T);
        a.setAppVersion("1.1");
        a.setCreatedAt(T);
        DeviceCollectHeartbeatHistory b = new DeviceCollectHeartbeatHistory();
        b.setCollectId("c1");
        b.setHeartbeatTime(T.plusMinutes(1));
        b.setCreatedAt(T.plusMinutes(1));
        // batchInsert reports one row per element.
        assertThat(history.batchInsert(List.of(a, b))).isEqualTo(2);

        // Limited to 2 and ordered newest first.
        assertThat(history.selectByCollectId("c1", 2)).extracting(DeviceCollectHeartbeatHistory::getHeartbeatTime)
                .containsExactly(T.plusMinutes(1), T);
        assertThat(history.countBeforeTime(T.minusDays(1))).isEqualTo(1);
        assertThat(history.deleteBeforeTime(T.minusDays(1))).isEqualTo(1);
        // The two recent rows remain, even with a limit of 10.
        assertThat(history.selectByCollectId("c1", 10)).hasSize(2);
    }
}
