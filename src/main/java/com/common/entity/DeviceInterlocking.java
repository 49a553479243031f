/*
 * Holds one linked device's connection details (ip, apiUrl, authUsername, authPassword) and its
 * banLimit. The times are OffsetDateTime, so they keep the zone offset read from the database.
 */
package com.common.entity;

import lombok.Data;

import java.time.OffsetDateTime;

/**
 * 联动设备 device_interlocking
 */
@Data
public class DeviceInterlocking {
    private Long id;
    private String deviceName;
    private String vendor;
    private String deptId;
    private Integer banLimit;
    private String ip;
    private String apiUrl;
    private String tenantId;
    private Long createDept;
    private Long createBy;
    private OffsetDateTime createTime;
    private OffsetDateTime updateTime;
    private String remark;
    private String authUsername;
    private String authPassword;
}
