/*
 * Exercises three Spring services against a real database: a device registry, a command table
 * whose device ids, device IPs and banned IPs are stored as array columns, and an execution log.
 * Each test starts from empty tables and writes through a service. It then checks the results both
 * through the service's own lookups and with raw SQL via JdbcTemplate, so a wrong mapping between
 * entity fields and columns shows up. The command test walks one row through every status code,
 * and the log test checks that a missing ban time is filled in on single and batch insert.
 */
package com.common;

import static org.assertj.core.api.Assertions.assertThat;

import com.common.entity.DeviceInterlocking;
import com.common.entity.DeviceInterlockingCmd;
import com.common.entity.DeviceInterlockingLog;
import com.common.service.DeviceInterlockingCmdService;
import com.common.service.DeviceInterlockingLogService;
import com.common.service.DeviceInterlockingService;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/** Interlocked devices, their ban commands (array columns) and the execution logs. */
@SpringBootTest
class DeviceInterlockingServicesTest {

    @Autowired
    private DeviceInterlockingService devices;
    @Autowired
    private DeviceInterlockingCmdService commands;
    @Autowired
    private DeviceInterlockingLogService logs;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Wiping all three tables before each test lets assertions such as hasSize(1) and
     * containsExactly hold no matter what earlier tests wrote; the deletes are unconditional, so
     * the tests need a database no other data depends on.
     */
    @BeforeEach
    void clean() {
        jdbc.update("DELETE FROM device_interlocking");
        jdbc.update("DELETE FROM device_interlocking_cmd");
        jdbc.update("DELETE FROM device_interlocking_log");
    }

    @Test
    void devicesAreInsertedUpdatedAndFound() {
        DeviceInterlocking d = new DeviceInterlocking();
        d.setDeviceName("边界防火墙");
        d.setVendor("vendor-a");
        d.setDeptId("103");
        d.setBanLimit(100);
        d.setIp("10.1.1.1");
        // insert returns the affected row count and must write the generated key back into the
        // entity, because update and selectById below rely on d.getId().
        assertThat(devices.insert(d)).isEqualTo(1);
        assertThat(d.getId()).isNotNull();

        d.setBanLimit(200);
        d.setRemark("扩容");
        assertThat(devices.update(d)).isEqualTo(1);
        DeviceInterlocking stored = devices.selectById(d.getId());
        assertThat(stored.getDeviceName()).isEqualTo("边界防火墙");
        assertThat(stored.getBanLimit()).isEqualTo(200);
        assertThat(stored.getRemark()).isEqualTo("扩容");
        // The test never sets createTime, so a non-null value shows that the insert or the
        // database supplies it.
        assertThat(stored.getCreateTime()).isNotNull();
        // The department lookup must find exactly this device, and a lookup by a vendor with no
        // devices must give an empty list rather than null.
        assertThat(devices.selectByDeptId("103")).extracting(DeviceInterlocking::getId).containsExactly(d.getId());
        assertThat(devices.selectByVendor("vendor-b")).isEmpty();
        assertThat(devices.selectAll()).hasSize(1);
    }

    @Test
    void pendingCommandMovesThroughItsStatuses() {
        DeviceInterlockingCmd c = new DeviceInterlockingCmd();
        c.setProbeId(7L);
        c.setProbeIp("10.9.9.9");
        c.setDeviceInterlockingId(new Integer[]{3, 5});
        c.setDeviceInterlockingIp(new String[]{"10.1.1.3", "10.1.1.5"});
        c.setBanIps(new String[]{"203.0.113.66"});
        c.setCmdStatus("0");
        c.setBanDuration(3600);
        assertThat(commands.insert(c)).isEqualTo(1);
        // Casting the array columns to text gives the PostgreSQL array literal, such as {3,5},
        // which proves the Java arrays were stored as real arrays with their element order kept.
        assertThat(jdbc.queryForMap("SELECT device_interlocking_id::text AS ids, device_interlocking_ip::text AS ips,"
                + " ban_ips::text AS ban_ips FROM device_interlocking_cmd WHERE id = ?", c.getId()))
                .containsEntry("ids", "{3,5}").containsEntry("ips", "{10.1.1.3,10.1.1.5}").containsEntry("ban_ips", "{203.0.113.66}");

        DeviceInterlockingCmd pending = commands.selectPendingCommands(7L).get(0);
        // Only the Integer[] setter was used, so this list view must be derived from the array
        // that was read back.
        assertThat(pending.getDeviceInterlockingIdList()).containsExactly(3, 5);
        assertThat(pending.getDeviceInterlockingIp()).containsExactly("10.1.1.3", "10.1.1.5");
        assertThat(pending.getBanIps()).containsExactly("203.0.113.66");
        assertThat(pending.getBanDuration()).isEqualTo(3600);

        // Status codes as exercised: "0" pending, "2" executing, "1" completed, "3" failed;
        // selectPendingCommands returns only status "0" rows for the probe, so it is empty once
        // the command is executing.
        assertThat(commands.updateStatusToExecuting(c.getId())).isEqualTo(1);
        assertThat(commands.selectPendingCommands(7L)).isEmpty();
        assertThat(commands.selectByProbeIdAndStatus(7L, "2")).hasSize(1);
        commands.updateStatusToCompleted(c.getId());
        assertThat(commands.selectById(c.getId()).getCmdStatus()).isEqualTo("1");
        commands.updateStatusToFailed(c.getId());
        assertThat(commands.selectByIds(List.of(c.getId()))).extracting(DeviceInterlockingCmd::getCmdStatus).containsExactly("3");
        // updateStatus accepts any code, so a failed command can be made pending again; the
        // transitions are not limited to a forward order.
        assertThat(commands.updateStatus(c.getId(), "0")).isEqualTo(1);
        assertThat(commands.selectPendingCommands(7L)).hasSize(1);
        assertThat(commands.selectAll()).extracting(DeviceInterlockingCmd::getId).containsExactly(c.getId());
        // An id that matches no row updates nothing and reports zero instead of throwing.
        assertThat(commands.updateStatusToCompleted(-1L)).isZero();
    }

    @Test
    void logsGetABanTimeWhenMissing() {
        // A fixed ban time well in the past, used to show that a time the caller already set is
        // kept.
        OffsetDateTime given = OffsetDateTime.of(2025, 1, 1, 8, 0, 0, 0, ZoneOffset.ofHours(8));
        DeviceInterlockingLog single = new DeviceInterlockingLog();
        single.setDeviceInterlockingCmdId(11L);
        single.setBanIp("203.0.113.66");
        single.setBanResult("success");
        // One second is subtracted so that a ban time filled in within the same second still
        // counts as after this mark.
        OffsetDateTime before = OffsetDateTime.now().minusSeconds(1);
        assertThat(logs.insert(single)).isEqualTo(1);
        // The service writes the filled-in ban time back onto the entity, not only into the row.
        assertThat(single.getBanTime()).isAfter(before);

        DeviceInterlockingLog kept = new DeviceInterlockingLog();
        kept.setDeviceInterlockingCmdId(11L);
        kept.setBanResult("fail");
        kept.setBanTime(given);
        DeviceInterlockingLog filled = new DeviceInterlockingLog();
        filled.setDeviceInterlockingCmdId(11L);
        filled.setBanResult("fail");
        assertThat(logs.batchInsert(List.of(kept, filled))).isEqualTo(2);
        assertThat(filled.getBanTime()).isAfter(before);

        // Ordered by id the rows are single, kept, filled; only kept carries the old explicit
        // time, so the one-minute check gives true, false, true.
        assertThat(jdbc.queryForList("SELECT ban_time > now() - interval '1 minute' FROM device_interlocking_log"
                + " WHERE device_interlocking_cmd_id = 11 ORDER BY id", Boolean.class)).containsExactly(true, false, true);
        assertThat(logs.selectById(single.getId()).getBanIp()).isEqualTo("203.0.113.66");
        // Comparing instants avoids a mismatch between the offset given here and the one the
        // database returns.
        assertThat(logs.selectByCmdId(11L)).extracting(l -> l.getBanTime().toInstant()).hasSize(3).contains(given.toInstant());
        assertThat(logs.selectAll()).hasSize(3);
        // countByCmdId returns one map per ban_result with keys ban_result and count; kept and
        // filled are "fail" and single is "success", which gives these two strings.
        assertThat(logs.countByCmdId(11L)).extracting(m -> m.get("ban_result") + "=" + m.get("count"))
                .containsExactlyInAnyOrder("success=1", "fail=2");
    }
}
