/*
 * Stores notification records for alerts through an injected mapper; nothing in this class
 * delivers a message, and the "send" methods only build a row, store it and log it. insert fills a
 * missing create time, notification time, status and tenant id with defaults before the mapper
 * call. Both sendAlert overloads end in insert, so every stored alert goes through that one path.
 * The short overload fills in the name from the type and fixes the level at "3".
 */
package com.common.service;

import com.common.entity.WecomNotification;
import com.common.mapper.WecomNotificationMapper;

import java.time.LocalDateTime;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 微信通知服务类
 * 提供微信通知的插入和查询功能
 */
@Service
public class WecomNotificationService {
    private static final Logger logger = LoggerFactory.getLogger(WecomNotificationService.class);

    @Autowired
    private WecomNotificationMapper wecomNotificationMapper;

    /**
     * 插入微信通知记录
     * @param notification 微信通知对象
     * @return 插入记录数
     */
    public int insert(WecomNotification notification) {
        // Each null field is defaulted on its own, so a caller may preset any subset. The two
        // timestamps come from separate now() calls and can differ slightly. A null notification
        // fails at the first getter with a NullPointerException, which is logged and rethrown like
        // any other failure.
        try {
            // 设置默认值
            if (notification.getCreateTime() == null) {
                notification.setCreateTime(LocalDateTime.now());
            }
            if (notification.getWecomNotificationTime() == null) {
                notification.setWecomNotificationTime(LocalDateTime.now());
            }
            if (notification.getWecomNotificationStatus() == null) {
                // "1" is the same status sendAlert sets explicitly, so both paths store the same
                // initial status.
                notification.setWecomNotificationStatus("1");
            }
            if (notification.getTenantId() == null) {
                notification.setTenantId("000000"); // 默认租户ID
            }

            // The mapper's row count is returned unchanged to the caller.
            int result = wecomNotificationMapper.insert(notification);
            logger.info("插入微信通知成功, ID: {}, 类型: {}, 内容: {}",
                       notification.getWecomNotificationId(),
                       notification.getWecomNotificationType(),
                       notification.getWecomNotificationName());
            return result;
        } catch (Exception e) {
            logger.error("插入微信通知失败: {}", e.getMessage(), e);
            // The catch only adds a log entry and passes the same exception on. Rethrowing a
            // caught Exception compiles here because the try block throws only unchecked
            // exceptions.
            throw e;
        }
    }

    /**
     * 根据ID查询微信通知
     * @param id 通知ID
     * @return 微信通知对象
     */
    public WecomNotification selectById(Long id) {
        return wecomNotificationMapper.selectById(id);
    }

    /**
     * 查询未发送的通知
     * @return 未发送通知列表
     */
    public List<WecomNotification> selectUnsentNotifications() {
        return wecomNotificationMapper.selectUnsentNotifications();
    }

    /**
     * 更新通知状态
     * @param id 通知ID
     * @param status 状态
     * @return 更新记录数
     */
    public int updateStatus(Long id, String status) {
        return wecomNotificationMapper.updateStatus(id, status);
    }

    /**
     * 发送微信告警通知
     * @param alertName 告警名称
     * @param alertType 告警类型
     * @param alertLevel 告警级别
     * @param alertContent 告警内容
     * @param ip IP地址（可选）
     * @return 发送的通知对象
     */
    public WecomNotification sendAlert(String alertName, String alertType, String alertLevel,
                                      String alertContent, String ip) {
        // Every field that insert would default is set here, so insert's defaults never apply on
        // this path. The ip is stored as given, including null.
        WecomNotification notification = new WecomNotification();
        notification.setWecomNotificationName(alertName);
        notification.setWecomNotificationType(alertType);
        notification.setWecomNotificationLevel(alertLevel);
        notification.setWecomNotificationContent(alertContent);
        notification.setWecomNotificationIp(ip);
        notification.setWecomNotificationTime(LocalDateTime.now());
        notification.setWecomNotificationStatus("1");
        notification.setTenantId("000000");
        notification.setCreateTime(LocalDateTime.now());

        // 插入数据库记录
        insert(notification);

        // Runs only after insert returned. A failed insert throws out of this method first, so
        // this warning appears only for rows that were stored. The row count from insert is
        // ignored.
        logger.warn("发送微信告警通知 - 名称: {}, 类型: {}, 等级: {}, 内容: {}",
                   alertName, alertType, alertLevel, alertContent);

        return notification;
    }

    /**
     * 发送微信告警通知（简化版）
     * @param alertType 告警类型
     * @param alertContent 告警内容
     * @return 发送的通知对象
     */
    public WecomNotification sendAlert(String alertType, String alertContent) {
        // For example, sendAlert("disk", "full") stores name "disk", type "disk", level "3",
        // content "full" and a null ip.
        return sendAlert(alertType, alertType, "3", alertContent, null);
    }
}
