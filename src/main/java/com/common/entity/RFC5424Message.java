/*
 * Adds the RFC 5424 VERSION, MSGID and structured data to the common syslog fields. Structured
 * data is keyed first by SD-ID, then by parameter name.
 */
package com.common.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Map;

/**
 * RFC5424 格式的 syslog 消息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class RFC5424Message extends SyslogMessage {
    private Integer version;
    private String msgId;
    private Map<String, Map<String, String>> structuredData;
}
