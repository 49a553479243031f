/*
 * Exercises DeviceCollectTaskService's create, lookup, marking, update and delete methods against
 * the database and its "collectTask" cache. Each test starts from an empty table and an empty
 * cache and creates tasks through the service. It then changes rows directly with JdbcTemplate to
 * tell the two apart: a result that ignores a direct update came from the cache. The second test
 * pins down which cached entries update overwrites and which it evicts.
 */
package com.common.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.common.entity.DeviceCollectTask;

import java.time.OffsetDateTime;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cache.CacheManager;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class DeviceCollectTaskServiceTest {

    @Autowired
    private DeviceCollectTaskService service;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private CacheManager cacheManager;

    /**
     * The cache is cleared together with the table so entries keyed by an earlier test's ids
     * cannot be served to this one.
     */
    @BeforeEach
    void setUp() {
        jdbc.update("DELETE FROM device_collect_task");
        cacheManager.getCache("collectTask").clear();
    }

    /**
     * Expects one affected row and returns the same object; the tests read its id afterwards, so
     * create is expected to set the generated id on it.
     */
    private DeviceCollectTask create(int deviceId, int method, String name) {
        DeviceCollectTask task = new DeviceCollectTask();
        task.setDeviceId(deviceId);
        task.setMethod(method);
        task.setTaskName(name);
        task.setFirstTime(OffsetDateTime.parse("2026-03-01T08:00:00Z"));
        task.setEpmUpperLimit(500);
        assertThat(service.create(task)).isEqualTo(1);
        return task;
    }

    @Test
    void createsFindsAndMarksTasks() {
        DeviceCollectTask task = create(7, 2, "syslog-udp");
        DeviceCollectTask agent = create(8, 3, "agent");
        Integer id = task.getId();

        // The first read loads from the database and fills the id entry; createdAt and updatedAt
        // are ignored because the test never set them on the created object.
        DeviceCollectTask read = service.getById(id);
        assertThat(read).usingRecursiveComparison().ignoringFields("createdAt", "updatedAt").isEqualTo(task);
        jdbc.update("UPDATE device_collect_task SET task_name = 'changed' WHERE id = ?", id);
        // served from the cache, OffsetDateTime fields as they went in
        assertThat(service.getById(id)).usingRecursiveComparison().isEqualTo(read);

        // getByCondition finds the task under the directly written name 'changed', so condition
        // lookups reach the database rather than the id entry.
        assertThat(service.getByMethod(3)).extracting(DeviceCollectTask::getId).containsExactly(agent.getId());
        DeviceCollectTask condition = new DeviceCollectTask();
        condition.setDeviceId(7);
        condition.setTaskName("changed");
        assertThat(service.getByCondition(condition)).extracting(DeviceCollectTask::getId).containsExactly(id);
        assertThat(service.countByDeviceId(7)).isEqualTo(1);
        // These lookups run before marking, so the asserts that follow pass only if marking and
        // updateEpm leave no stale device, all or latest results behind.
        service.getByDeviceId(7);
        service.getAll();
        service.getLatestByDeviceId(7);

        // After one success and one failure the task is expected to hold task_count 1 and both
        // timestamps.
        assertThat(service.markSuccess(id)).isEqualTo(1);
        assertThat(service.markFailed(id)).isEqualTo(1);
        // EPM is set to 40 and then 30: epm keeps the latest value, 30, and epm_peak keeps the
        // higher value, 40.
        service.updateEpm(id, 40);
        service.updateEpm(id, 30);
        DeviceCollectTask marked = service.getById(id);
        assertThat(marked).extracting(DeviceCollectTask::getTaskName, DeviceCollectTask::getTaskCount,
                DeviceCollectTask::getEpm, DeviceCollectTask::getEpmPeak).containsExactly("changed", 1, 30, 40);
        assertThat(marked.getLastSuccessTime()).isNotNull();
        assertThat(marked.getLastFailedTime()).isNotNull();
        assertThat(service.getSuccessTasks()).extracting(DeviceCollectTask::getId).containsExactly(id);
        assertThat(service.getFailedTasks()).extracting(DeviceCollectTask::getId).containsExactly(id);
        assertThat(service.getLatestByDeviceId(7).getEpm()).isEqualTo(30);
        assertThat(service.getByDeviceId(7)).extracting(DeviceCollectTask::getEpm, DeviceCollectTask::getTaskCount)
                .containsExactly(org.assertj.core.groups.Tuple.tuple(30, 1));
        // The agent task never had updateEpm, so its epm stays null.
        assertThat(service.getAll()).extracting(DeviceCollectTask::getEpm).containsExactlyInAnyOrder(30, null);

        // After delete, every lookup is expected to forget the task, including the id, device,
        // latest and all results read earlier.
        assertThat(service.delete(id)).isEqualTo(1);
        assertThat(service.getById(id)).isNull();
        assertThat(service.getByDeviceId(7)).isEmpty();
        assertThat(service.getLatestByDeviceId(7)).isNull();
        assertThat(service.getAll()).extracting(DeviceCollectTask::getId).containsExactly(agent.getId());
    }

    @Test
    void updateRefreshesItsIdEntryAndEvictsTheLists() {
        DeviceCollectTask task = create(7, 2, "syslog-udp");
        Integer id = task.getId();
        // These fill the device-7, all and latest entries before the update runs.
        service.getByDeviceId(7);
        service.getAll();
        service.getLatestByDeviceId(7);

        DeviceCollectTask change = service.getById(id);
        change.setTaskName("renamed");
        change.setDeviceId(9);
        // epm is changed straight in the table after the update, so only a database read would
        // show 99.
        assertThat(service.update(change).getTaskName()).isEqualTo("renamed");
        jdbc.update("UPDATE device_collect_task SET epm = 99 WHERE id = ?", id);

        // getById still shows epm null, so update stored its own object under the id rather than
        // evicting that entry.
        assertThat(service.getById(id)).extracting(DeviceCollectTask::getTaskName, DeviceCollectTask::getEpm)
                .containsExactly("renamed", null);
        // The new device's list is not cached yet, so it is read from the database and shows 99.
        assertThat(service.getByDeviceId(9)).extracting(DeviceCollectTask::getTaskName, DeviceCollectTask::getEpm)
                .containsExactly(org.assertj.core.groups.Tuple.tuple("renamed", 99));
        // the old device's list, the latest entry and the all list are evicted too
        assertThat(service.getByDeviceId(7)).isEmpty();
        assertThat(service.getAll()).extracting(DeviceCollectTask::getTaskName).containsExactly("renamed");
        assertThat(service.getLatestByDeviceId(7)).isNull();

        // creating another task must also drop the all list, since agent appears. The id entry is
        // dropped too, because getById now reads 99.
        create(8, 3, "agent");
        assertThat(service.getAll()).extracting(DeviceCollectTask::getTaskName).containsExactlyInAnyOrder("renamed", "agent");
        assertThat(service.getById(id).getEpm()).isEqualTo(99);
    }
}
