/*
 * Records one ban action on a linked device: the IP, method and result, with the raw request and
 * response bodies. deviceInterlockingId points back to the DeviceInterlocking row that was used.
 */
package com.common.entity;

import lombok.Data;

import java.time.OffsetDateTime;

/**
 * 联动设备执行日志 device_interlocking_log
 */
@Data
public class DeviceInterlockingLog {
    private Long id;
    private Long deviceInterlockingCmdId;
    private Long deviceInterlockingId;
    private String banIp;
    private String deviceName;
    private OffsetDateTime banTime;
    private String banMethod;
    private String banResult;
    private String tenantId;
    private Long createDept;
    private Long createBy;
    private OffsetDateTime createTime;
    private String remark;
    private String respBody;
    private String reqBody;
}
