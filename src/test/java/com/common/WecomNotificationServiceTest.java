/*
 * Tests the WeCom notification service. insert takes an id from a sequence and fills status "1",
 * tenant "000000" and create time when they are absent. sendAlert stores a new notice with status
 * "1". selectUnsentNotifications returns status "1" rows with the highest id first, until
 * updateStatus sets another code and the update time. Rows are read back with JdbcTemplate, and
 * the table is emptied before each test.
 */
package com.common;

import static org.assertj.core.api.Assertions.assertThat;

import com.common.entity.WecomNotification;
import com.common.service.WecomNotificationService;

import java.time.LocalDateTime;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/** WeCom notices in wecom_notification: ids from seq_wecom_notification, status "1" until sent. */
@SpringBootTest
class WecomNotificationServiceTest {

    @Autowired
    private WecomNotificationService service;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void clean() {
        // Clearing the whole table means selectUnsentNotifications sees only this test's rows.
        jdbc.update("DELETE FROM wecom_notification");
    }

    private Map<String, Object> row(Long id) {
        // The send time is read as text under the alias sent_at, so it compares without time zone
        // conversion; create_time is only checked for presence.
        return jdbc.queryForMap("SELECT wecom_notification_name, wecom_notification_type, wecom_notification_level,"
                + " wecom_notification_content, wecom_notification_ip, wecom_notification_status, tenant_id, user_id,"
                + " wecom_notification_time::text AS sent_at, create_time IS NOT NULL AS has_create_time"
                + " FROM wecom_notification WHERE wecom_notification_id = ?", id);
    }

    @Test
    void insertTakesTheSequenceIdAndFillsDefaults() {
        WecomNotification n = new WecomNotification();
        n.setWecomNotificationName("磁盘告警");
        n.setUserId(42L);
        // The sequence id is written back onto the entity during insert, which row() relies on.
        assertThat(service.insert(n)).isEqualTo(1);
        assertThat(n.getWecomNotificationId()).isNotNull();
        assertThat(row(n.getWecomNotificationId())).containsEntry("wecom_notification_name", "磁盘告警")
                .containsEntry("user_id", 42L).containsEntry("wecom_notification_status", "1")
                .containsEntry("tenant_id", "000000").containsEntry("has_create_time", true);

        WecomNotification given = new WecomNotification();
        // Status, tenant and send time given by the caller must be kept rather than replaced by
        // defaults.
        given.setWecomNotificationStatus("2");
        given.setTenantId("t-1");
        given.setWecomNotificationTime(LocalDateTime.of(2025, 3, 4, 5, 6, 7));
        service.insert(given);
        // Sequence values grow, so the later insert gets the larger id.
        assertThat(given.getWecomNotificationId()).isGreaterThan(n.getWecomNotificationId());
        assertThat(row(given.getWecomNotificationId())).containsEntry("wecom_notification_status", "2")
                .containsEntry("tenant_id", "t-1").containsEntry("sent_at", "2025-03-04 05:06:07");
        assertThat(service.selectById(given.getWecomNotificationId()).getTenantId()).isEqualTo("t-1");
    }

    @Test
    void sendAlertStoresAnUnsentNoticeUntilItsStatusChanges() {
        // The five-argument form maps to name, type, level, content and IP, in that order, as the
        // column checks below confirm.
        WecomNotification full = service.sendAlert("暴力破解", "auth", "2", "203.0.113.5 登录失败 30 次", "203.0.113.5");
        WecomNotification brief = service.sendAlert("ddos", "流量突增");
        assertThat(row(full.getWecomNotificationId())).containsEntry("wecom_notification_name", "暴力破解")
                .containsEntry("wecom_notification_type", "auth").containsEntry("wecom_notification_level", "2")
                .containsEntry("wecom_notification_content", "203.0.113.5 登录失败 30 次")
                .containsEntry("wecom_notification_ip", "203.0.113.5").containsEntry("wecom_notification_status", "1");
        // the short form uses the type as the name and level "3"
        assertThat(row(brief.getWecomNotificationId())).containsEntry("wecom_notification_name", "ddos")
                .containsEntry("wecom_notification_type", "ddos").containsEntry("wecom_notification_level", "3")
                .containsEntry("wecom_notification_content", "流量突增").containsEntry("wecom_notification_ip", null);

        // brief was inserted later and has the higher id, so it comes first.
        assertThat(service.selectUnsentNotifications()).extracting(WecomNotification::getWecomNotificationId)
                .containsExactly(brief.getWecomNotificationId(), full.getWecomNotificationId());
        // Any status other than "1" takes the notice off the unsent list, and the update also sets
        // update_time.
        assertThat(service.updateStatus(full.getWecomNotificationId(), "2")).isEqualTo(1);
        assertThat(service.selectUnsentNotifications()).extracting(WecomNotification::getWecomNotificationId)
                .containsExactly(brief.getWecomNotificationId());
        WecomNotification sent = service.selectById(full.getWecomNotificationId());
        assertThat(sent.getWecomNotificationStatus()).isEqualTo("2");
        assertThat(sent.getUpdateTime()).isNotNull();
    }
}
