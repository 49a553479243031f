/*
 * Records one heartbeat received from a collector, tied to DeviceCollectHeartbeat by collectId; a
 * collector can have many such rows.
 */
package com.common.entity;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 采集器心跳历史 device_collect_heartbeat_history
 */
@Data
public class DeviceCollectHeartbeatHistory {
    private Long id;
    private String collectId;
    private LocalDateTime heartbeatTime;
    private String deviceIp;
    private String appVersion;
    private LocalDateTime createdAt;
}
