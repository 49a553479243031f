/*
 * Per-device receive statistics with Lombok accessors, giving the latest receive time and the
 * parseable and non-log data counts.
 */
package com.common.entity;

import lombok.Data;

import java.time.LocalDateTime;

@Data
public class DeviceStatsDTO {
    private Long deviceId;               // 设备ID
    private LocalDateTime lastReceiveTime;// 最近接收时间
    private Integer parseCount;          // 可解析次数
    private Integer nonLogCount;         // 非日志数据次数
}
