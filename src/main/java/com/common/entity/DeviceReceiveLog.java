/*
 * Lombok-backed holder for one syslog message received from a device, which also carries paging
 * values so it can double as a query filter.
 */
package com.common.entity;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.time.LocalDateTime;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class DeviceReceiveLog {
    private Long id;
    /**
     * Jackson reads and writes this time as text in this pattern, not as an array or number.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime createdAt;
    private Integer deviceCollectId;
    private Integer deviceId;
    private String deviceIp;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime receiveTime;
    private String receiveTimeStr;
    private String syslogMessage;
    private Boolean pushSuccess;
    // 分页参数
    private Integer pageNum;
    private Integer pageSize;
}
