package com.common.entity;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class GroupedSyslogData {
    // 日期
    private String logDate;
    // 源IP地址
    private String srcIp;
    // 目的IP地址
    private String destIp;
    // 攻击IP地址
    private String[] attackIps;
    // 原始事件名称
    private String originEventName;
    // 攻击结果
    private Integer attackResult;
    // 最小日志时间
    private LocalDateTime minLogTime;
    // 最大日志时间
    private LocalDateTime maxLogTime;
    // 日志数量
    private Long logCount;
    // 受害者IP地址
    private String[] victimIps;
    /**
     * Victim web URLs are kept as an array alongside victimIps.
     */
    private String[] victimWebUrls;
    // 设备ID
    private Integer[] deviceIds;
    // 原始日志ID
    private String[] originLogIds;
    // 最大事件级别
    private Integer maxEventLevel;
    // 第一个事件类型
    private String firstEventType;
    // 事件类型
    private String eventType;
    // 最小事件类型
    private String minEventType;
    // 攻击端口
    private Integer[] attackPorts;
    // 受害者端口
    private Integer[] victimPorts;
    // HTTP状态码
    private String[] httpStatusCodes;
    // 负载样本
    private byte[][] payloadSamples;
    // HTTP请求头
    private String[] httpReqHeaders;
    // HTTP请求体
    private String[] httpReqBodys;
    // HTTP响应头
    private String[] httpRespHeaders;
    // HTTP响应体
    private String[] httpRespBodys;
    // DNS信息
    private String dnsInfo;

    // 受害者IP字符串
    private String victimIpsStr;

    // 所有攻击结果
    private Integer[] allAttackResults;

    /**
     * A single attack result value, held separately from the full allAttackResults array.
     */
    private Integer mostCommonAttackResult;

}
