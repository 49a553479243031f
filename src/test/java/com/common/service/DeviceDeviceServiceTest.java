/*
 * Checks DeviceDeviceService's lookups over device_device and the Redis caches behind them. Each
 * test starts from three devices inserted with JdbcTemplate, one soft-deleted, and with every
 * device cache key removed. The first test covers each filter and paging method. The others rename
 * rows straight in the database, so an unchanged result proves a value came from Redis, and then
 * delete or replace keys to drive the safe read's fallback order.
 */
package com.common.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.common.entity.DeviceDevice;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class DeviceDeviceServiceTest {

    @Autowired
    private DeviceDeviceService service;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    /**
     * Generated ids of the seeded devices. old carries deleted_at, yet getAll and the condition
     * lookups still return it.
     */
    private int fw;
    private int ids;
    private int old;

    @BeforeEach
    void setUp() {
        jdbc.update("DELETE FROM device_device");
        // the Spring cache "device::..." and SafeCacheUtil's own "device:..." keys
        redisTemplate.delete(redisTemplate.keys("device:*"));
        fw = insert("fw-east", "10.9.0.1", 3, (short) 1, false);
        ids = insert("ids-west", "10.9.0.2", 5, (short) 0, false);
        old = insert("fw-old", "10.9.0.3", 3, (short) 1, true);
    }

    private int insert(String name, String ip, int type, short status, boolean deleted) {
        // created_at is cut to whole seconds, and deleted_at is now() only when deleted is true,
        // otherwise null; vendor, group and organization are fixed for every row.
        return jdbc.queryForObject("INSERT INTO device_device (created_at, deleted_at, name, ip, vendor, device_group, "
                + "device_type, organization_id, status) VALUES (date_trunc('second', now()), "
                + "CASE WHEN ? THEN now() END, ?, ?, 'acme', 2, ?, 4, ?) RETURNING id",
                Integer.class, deleted, name, ip, type, status);
    }

    @Test
    void findsDevicesByEachFilter() {
        DeviceDevice read = service.getById(fw);
        assertThat(read).extracting(DeviceDevice::getName, DeviceDevice::getIp, DeviceDevice::getVendor,
                DeviceDevice::getDeviceGroup, DeviceDevice::getDeviceType, DeviceDevice::getOrganizationId,
                DeviceDevice::getStatus, DeviceDevice::getDeletedAt)
                .containsExactly("fw-east", "10.9.0.1", "acme", 2, 3, 4, (short) 1, null);
        // getAll includes the soft-deleted device and lists rows in insertion order.
        assertThat(service.getAll()).extracting(DeviceDevice::getId).containsExactly(fw, ids, old);
        assertThat(service.getByIp("10.9.0.2")).extracting(DeviceDevice::getId).containsExactly(ids);
        assertThat(service.getByNameLike("fw")).extracting(DeviceDevice::getId).containsExactly(fw, old);
        DeviceDevice condition = new DeviceDevice();
        condition.setDeviceType(3);
        condition.setStatus((short) 1);
        assertThat(service.getByCondition(condition)).extracting(DeviceDevice::getId).containsExactly(fw, old);
        assertThat(service.getByMap(Map.of("vendor", "acme", "status", 0)))
                .extracting(DeviceDevice::getId).containsExactly(ids);
        // With two per page, page 2 of three devices holds only the third.
        assertThat(service.getByPage(2, 2)).extracting(DeviceDevice::getId).containsExactly(old);
        assertThat(service.getCount()).isEqualTo(3L);
        // Monitoring takes status 1 whether or not the device is deleted; active also drops the
        // soft-deleted old.
        assertThat(service.getMonitoringDevices()).extracting(DeviceDevice::getId).containsExactly(fw, old);
        assertThat(service.getActiveDevices()).extracting(DeviceDevice::getId).containsExactly(fw);
    }

    @Test
    void cachedReadIsServedWithoutDatabaseHit() {
        DeviceDevice first = service.getById(fw);
        // Both this safe IP read and the id read above fill Redis before the rename.
        assertThat(service.getByIpSafely("10.9.0.2")).extracting(DeviceDevice::getName).containsExactly("ids-west");
        // Every device is renamed, so any result still showing an original name came from Redis.
        jdbc.update("UPDATE device_device SET name = 'renamed'");

        // typed JSON values come back equal, LocalDateTime and Short included
        assertThat(service.getById(fw)).isEqualTo(first);
        assertThat(service.getByIdSafely(fw)).isEqualTo(first);
        assertThat(service.getByIp("10.9.0.2")).extracting(DeviceDevice::getName).containsExactly("ids-west");
        // ids was not read by id before, so this misses the cache and shows the rename.
        assertThat(service.getById(ids).getName()).isEqualTo("renamed");
    }

    @Test
    void safeReadFallsBackToItsOwnKeyAndConvertsPlainMaps() {
        // The first safe read fills both key families; deleting only the "device::" keys below
        // leaves this read served by its own key, which still holds the old name.
        DeviceDevice loaded = service.getByIdSafely(ids);
        redisTemplate.delete(redisTemplate.keys("device::*"));
        jdbc.update("UPDATE device_device SET name = 'renamed'");
        assertThat(service.getByIdSafely(ids)).isEqualTo(loaded);

        redisTemplate.delete(redisTemplate.keys("device::*"));
        // A plain map stored under the own key is converted into a DeviceDevice, with integer
        // status 1 becoming a Short.
        Map<String, Object> plain = new LinkedHashMap<>(Map.of("id", ids, "name", "from-map", "status", 1));
        redisTemplate.opsForValue().set("device:id:" + ids, plain);
        assertThat(service.getByIdSafely(ids)).extracting(DeviceDevice::getId, DeviceDevice::getName,
                DeviceDevice::getStatus).containsExactly(ids, "from-map", (short) 1);
    }
}
