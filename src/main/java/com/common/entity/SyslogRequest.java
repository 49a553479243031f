/*
 * Describes one syslog message to send. port is an Integer, while facility and severity are kept
 * as text.
 */
package com.common.entity;

import lombok.Data;

/**
 * 发送 syslog 的请求：目标地址、协议（UDP，其余按 TCP）与日志内容
 */
@Data
public class SyslogRequest {
    private String ip;
    private Integer port;
    private String protocol;
    private String facility;
    private String severity;
    private String logContent;
}
