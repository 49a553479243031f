package com.common.entity;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

import java.time.LocalDateTime;

/**
 * 告警（alarm 表）
 */
@Data
@SuperBuilder
@NoArgsConstructor
public class Alarm {
    // 主键（UUID 字符串）
    private String id;
    // 创建时间
    private LocalDateTime createdAt;
    // 更新时间
    private LocalDateTime updatedAt;

    // 告警名称
    private String alarmName;
    // 告警等级（如"高危"）
    private String alarmLevel;
    // 告警类型
    private String alarmType;
    // 告警大类
    private String alarmMajorType;
    // 告警小类
    private String alarmMinorType;
    // 区域ID
    private Integer alarmAreaId;
    // 告警来源
    private Integer alarmSource;

    // 攻击IP（数组，ArrayStringTypeHandler）
    private String[] attackIp;
    // 受害IP（数组）
    private String[] victimIp;
    // 受害网站URL（数组）
    private String[] victimWebUrl;
    // 攻击链阶段（数组，ArrayIntegerTypeHandler）
    private Integer[] attackChainPhase;
    // 设备ID（数组）
    private Integer[] deviceId;
    // 标签
    private String[] tag;
    // 备注
    private String comment;
    // 原始日志ID（数组）
    private String[] originLogIds;
    // 查询ID
    private String queryId;

    // 研判状态
    private Integer judgedState;
    // 处置状态
    private Integer disposedState;
    // 处置建议
    private String dispositionAdvice;
    // 攻击结果
    private Integer attackResult;
    // 失陷
    private Integer fall;
    // Payload
    private byte[] payload;
    // 操作事件
    private Integer[] operateEvent;

    // 攻击端口（数组）
    private Integer[] attackPort;
    // 受害端口（数组）
    private Integer[] victimPort;
    // 攻击方法
    private String attackMethod;
    // 业务扩展
    private String businessExt;

    // 日志开始时间
    private LocalDateTime logStartAt;
    // 日志结束时间
    private LocalDateTime logEndAt;
    // HTTP状态码（逗号拼接）
    private String httpStatus;
    // DNS信息
    private String dnsInfo;

    // 账户信息
    private String accountInfo;
    // 攻击者信息
    private String attackerInfo;
    // 受害者信息
    private String victimInfo;
    // 可疑行为
    private String suspiciousAction;
    // 漏洞信息
    private String vulnInfo;
    // 弱密码信息
    private String weakPwd;
    // 合规基线
    private String complianceBaseline;
    // 文件信息
    private String fileInfo;
    // 文件标签
    private String fileTags;
    // 终端信息
    private String endpointInfo;
    // 终端防护
    private String endpointProtection;
    // 来源信息
    private String originInfo;
    // 协议信息
    private String protocolInfo;
    // 邮件信息
    private String emailInfo;
    // 敏感数据
    private String sensitiveData;
    // 情报命中
    private Integer hitIntelligence;

    // 窗口时间（查询结果的文本形式）
    private String windowTime;
    // 引擎类型
    private String engineType;
    // 攻击IP图片
    private String attackIpPic;
    // 受害IP图片
    private String victimIpPic;
    // 操作时间
    private LocalDateTime operationAt;
    // 攻击方向
    private String attackDirection;
    // ETL时间
    private LocalDateTime etlTime;
    // 日志数量
    private Integer logCount;
    // 是否命中资产
    private Integer isAssetHit;
    // 关注
    private Boolean focused;
    // 基础关注
    private Boolean baseFocused;
    // 是否已更新
    private Boolean isUpdated;

    // HTTP请求头（数组）
    private String[] httpReqHeader;
    // HTTP请求体（数组）
    private String[] httpReqBody;
    // HTTP响应头（数组）
    private String[] httpRespHeader;
    // HTTP响应体（数组）
    private String[] httpRespBody;
}
