/*
 * Maps one row of the syslog_non_normal_message table for MyBatis-Plus, carrying a raw syslog
 * message with its header, device, collection task and ETL node, together with the reason text,
 * reason detail and rule parsing result stored alongside it. Lombok generates the accessors,
 * toString, equals and hashCode from the fields, so equality compares every column value rather
 * than the id alone. The primary key uses IdType.INPUT, so MyBatis-Plus does not generate it and
 * the caller must set id before an insert.
 */
package com.common.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;

@TableName("syslog_non_normal_message")
@Data
@ToString
@EqualsAndHashCode
public class SyslogNonNormalMessage {

    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    /**
     * 创建日期
     */
    @TableField(value = "created_at")
    private OffsetDateTime createdAt;

    /**
     * 日志时间
     */
    @TableField(value = "log_time")
    private LocalDateTime logTime;

    /**
     * 设备id
     */
    @TableField(value = "device_id")
    private Integer deviceId;

    /**
     * 系统日志
     */
    @TableField(value = "syslog_message")
    private String syslogMessage;

    /**
     * syslog全局id
     */
    @TableField(value = "syslog_uuid")
    private String syslogUuid;

    /**
     * syslog topic
     */
    @TableField(value = "syslog_topic")
    private String syslogTopic;

    /**
     * 租户（企业）Id
     */
    @TableField(value = "tenant_id")
    private String tenantId;

    /**
     * 创建时间
     */
    @TableField(value = "create_time")
    private LocalDateTime createTime;

    /**
     * 更新时间
     */
    @TableField(value = "update_time")
    private LocalDateTime updateTime;

    /**
     * 创建者
     */
    @TableField(value = "create_by")
    private Long createBy;

    /**
     * 更新者
     */
    @TableField(value = "update_by")
    private Long updateBy;

    /**
     * 创建部门
     */
    @TableField(value = "create_dept")
    private Long createDept;

    /**
     * syslog消息头
     */
    @TableField(value = "header_message")
    private String headerMessage;

    /**
     * syslog接收时间
     */
    @TableField(value = "receive_time")
    private LocalDateTime receiveTime;

    /**
     * 解析规则时间
     */
    @TableField(value = "rule_time")
    private LocalDateTime ruleTime;

    /**
     * 设备名称
     */
    @TableField(value = "device_name")
    private String deviceName;

    /**
     * etl处理节点
     */
    @TableField(value = "etl_node")
    private String etlNode;

    /**
     * 采集任务id
     */
    @TableField(value = "collect_task_id")
    private Integer collectTaskId;

    /**
     * 采集任务名称
     */
    @TableField(value = "collect_task_name")
    private String collectTaskName;

    /**
     * 原因
     */
    @TableField(value = "reason")
    private String reason;

    /**
     * 原因详情
     */
    @TableField(value = "reason_detail")
    private String reasonDetail;

    /**
     * 规则解析结果
     */
    @TableField(value = "rule_result")
    private String ruleResult;

    /**
     * 删除标记
     */
    @TableField(value = "del_flag")
    private String delFlag;

}
