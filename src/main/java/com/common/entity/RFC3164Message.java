/*
 * Adds the RFC 3164 TAG to the common syslog fields; equals, hashCode and toString include the
 * inherited fields.
 */
package com.common.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * RFC3164 格式的 syslog 消息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class RFC3164Message extends SyslogMessage {
    private String tag;
}
