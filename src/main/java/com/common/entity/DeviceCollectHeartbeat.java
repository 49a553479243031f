/*
 * Holds the current state of one collector, one row per collectId. The individual beats are
 * recorded in DeviceCollectHeartbeatHistory instead.
 */
package com.common.entity;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 采集器最新心跳状态 device_collect_heartbeat，每个 collect_id 一行
 */
@Data
public class DeviceCollectHeartbeat {
    private String collectId;
    private String collectName;
    private String deviceIp;
    private String appVersion;
    private LocalDateTime lastHeartbeat;
    private Long heartbeatCount;
    // online / offline
    private String status;
    private Integer failCount;
    private LocalDateTime updateTime;
}
