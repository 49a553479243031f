/*
 * Checks DmNormalizeRuleService reads and updates, and its "normalizeRule" cache held in Redis,
 * against rows written directly with JdbcTemplate. Emptying the table and the cache before each
 * test keeps entries from an earlier test from answering. The first test shows that getById
 * answers from the cache while the tenant-scoped methods go to the database. The second test shows
 * that selectByDeviceId and selectByDeviceIdAuto share one cache entry per device.
 */
package com.common.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.common.entity.DmNormalizeRule;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cache.CacheManager;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class DmNormalizeRuleServiceTest {

    @Autowired
    private DmNormalizeRuleService service;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private CacheManager cacheManager;
    @Autowired
    private StringRedisTemplate redis;

    @BeforeEach
    void setUp() {
        jdbc.update("DELETE FROM dm_normalize_rule");
        // Clearing the table alone would not be enough: a device entry from an earlier test would
        // survive and serve rows that no longer exist.
        cacheManager.getCache("normalizeRule").clear();
    }

    /**
     * Inserts a rule row and returns its generated id. delFlag "0" marks an active rule; "1" marks
     * one that the device queries leave out.
     */
    private long rule(long deviceId, String name, String delFlag) {
        return jdbc.queryForObject("INSERT INTO dm_normalize_rule (device_id, name, display_name, data_type, rule_content, "
                + "tenant_id, del_flag, first_data_saved_at) VALUES (?, ?, 'Rule', 'json', '{\"k\":1}', 't1', ?, "
                + "'2026-12-01 08:00:00') RETURNING id", Long.class, deviceId, name, delFlag);
    }

    /**
     * stamped becomes true once updated_at holds a value, which is how the test sees that an
     * update set it.
     */
    private Map<String, Object> row(long id) {
        return jdbc.queryForMap("SELECT name, display_name, rule_content, updated_at IS NOT NULL AS stamped "
                + "FROM dm_normalize_rule WHERE id = ?", id);
    }

    @Test
    void readsAndUpdatesRulesByIdAndTenant() {
        long id = rule(21, "r-json", "0");
        DmNormalizeRule read = service.getById(id);
        assertThat(read).extracting(DmNormalizeRule::getDeviceId, DmNormalizeRule::getName, DmNormalizeRule::getTenantId,
                DmNormalizeRule::getDelFlag, DmNormalizeRule::getRuleContent).containsExactly(21L, "r-json", "t1", "0", "{\"k\":1}");
        jdbc.update("UPDATE dm_normalize_rule SET name = 'changed' WHERE id = ?", id);
        // The database row now has a new name, yet getById still returns the first read, so that
        // entity came from the cache.
        assertThat(service.getById(id)).isEqualTo(read);
        // getByIdAndTenant sees the changed name, so it reads the database, and a tenant that does
        // not match gives null.
        assertThat(service.getByIdAndTenant(id, "t1").getName()).isEqualTo("changed");
        assertThat(service.getByIdAndTenant(id, "t2")).isNull();

        // Fills the device entry before the update, so the read on the last line of this block
        // shows whether updateById refreshed it.
        service.selectByDeviceIdAuto(21L);
        DmNormalizeRule change = new DmNormalizeRule();
        change.setId(id);
        change.setDisplayName("JSON rule");
        assertThat(service.updateById(change)).isTrue();
        // Only the non-null fields of change are written: name keeps "changed", rule_content is
        // untouched, and updated_at is set.
        assertThat(row(id)).isEqualTo(Map.of("name", "changed", "display_name", "JSON rule",
                "rule_content", "{\"k\":1}", "stamped", true));
        assertThat(service.getById(id).getDisplayName()).isEqualTo("JSON rule");
        // The device list now shows the new display name, so updateById did not leave the old
        // device entry in place.
        assertThat(service.selectByDeviceIdAuto(21L)).extracting(m -> m.get("display_name")).containsExactly("JSON rule");

        change.setDisplayName(null);
        change.setRuleContent("{\"k\":2}");
        change.setTenantId("t2");
        // The update matches on id and tenant together, so "t2" changes nothing and returns false.
        // With displayName null, the stored "JSON rule" stays as it is.
        assertThat(service.updateByIdAndTenant(change)).isFalse();
        change.setTenantId("t1");
        assertThat(service.updateByIdAndTenant(change)).isTrue();
        assertThat(row(id)).containsEntry("display_name", "JSON rule").containsEntry("rule_content", "{\"k\":2}");
    }

    @Test
    void deviceRulesComeThroughEitherSessionIntoOneCacheEntry() {
        long first = rule(21, "r1", "0");
        // r2 is marked deleted and must not appear in the device list for 21.
        rule(21, "r2", "1");
        long third = rule(21, "r3", "0");
        long other = rule(22, "r4", "0");

        List<Map<String, Object>> viaUtil = service.selectByDeviceId(21L);
        assertThat(viaUtil).extracting(m -> m.get("id"), m -> m.get("name"))
                .containsExactly(org.assertj.core.groups.Tuple.tuple(first, "r1"), org.assertj.core.groups.Tuple.tuple(third, "r3"));
        assertThat(viaUtil.get(0)).containsEntry("data_type", "json").containsEntry("rule_content", "{\"k\":1}");
        // the entry expires after 30 minutes, so edited rules reach ingestion
        assertThat(redis.getExpire("normalizeRule::deviceId:21")).isBetween(1L, 1800L);

        // Every row is now marked deleted, yet the next device read is unchanged, which can only
        // come from the cached entry.
        jdbc.update("UPDATE dm_normalize_rule SET del_flag = '1'");
        // same key: the injected mapper's method answers from the entry, with Long ids as they went in
        assertThat(service.selectByDeviceIdAuto(21L)).isEqualTo(viaUtil);

        // Device 22 has its own key and is read here for the first time, so it reflects the
        // database, where only r4 has been made active again.
        jdbc.update("UPDATE dm_normalize_rule SET del_flag = '0' WHERE id = ?", other);
        assertThat(service.selectByDeviceIdAuto(22L)).extracting(m -> m.get("id")).containsExactly(other);
    }
}
