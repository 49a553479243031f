/*
 * Holds the syslog header fields common to both message formats. timestamp keeps the offset
 * carried in the message.
 */
package com.common.entity;

import lombok.Data;

import java.time.OffsetDateTime;

/**
 * SyslogParser 解析出的一条 syslog 消息的公共部分
 */
@Data
public class SyslogMessage {
    private Integer priority;
    private OffsetDateTime timestamp;
    private String hostname;
    private String appName;
    private String procId;
    private String message;
}
