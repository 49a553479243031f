/*
 * Holds one device's name, IP, vendor, group, type and owning organization, plus its created,
 * updated and deleted timestamps; status is held as a Short.
 */
package com.common.entity;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 设备信息表 device_device
 */
@Data
public class DeviceDevice {
    private Integer id;
    private LocalDateTime createdAt;
    private LocalDateTime updatedAt;
    private LocalDateTime deletedAt;
    private String name;
    private String ip;
    // 厂商
    private String vendor;
    private Integer deviceGroup;
    private Integer deviceType;
    private Integer organizationId;
    private Short status;
}
