/*
 * Holds one WeCom notification: the user, name, IP, type, level, content and time, plus tenant and
 * audit columns. wecomNotificationStatus is text, so compare it as a string.
 */
package com.common.entity;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 企业微信通知 wecom_notification；状态 "1" 为未发送
 */
@Data
public class WecomNotification {
    private Long wecomNotificationId;
    private Long userId;
    private String wecomNotificationName;
    private String wecomNotificationIp;
    private String wecomNotificationType;
    private String wecomNotificationLevel;
    private String wecomNotificationContent;
    private LocalDateTime wecomNotificationTime;
    private String tenantId;
    private Long createDept;
    private Long createBy;
    private LocalDateTime createTime;
    private Long updateBy;
    private LocalDateTime updateTime;
    private String remark;
    private String wecomNotificationStatus;
}
