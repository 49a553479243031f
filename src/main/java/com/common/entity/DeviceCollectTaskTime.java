/*
 * Lombok bean pairing a collection-task ID with its first, last-success and last-failure local
 * times; equals and hashCode cover all four fields.
 */
package com.common.entity;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class DeviceCollectTaskTime {
    /** 采集任务ID */
    private String deviceCollectId;
    /** 首次采集的时间（用来记录首次采集） */
    private LocalDateTime firstTime;
    /** 最近成功采集的时间（用来记录最后一次成功采集） */
    private LocalDateTime lastSuccessTime;
    /** 最近失败采集时间（用来记录最后一次采集失败） */
    private LocalDateTime lastFailTime;

}
