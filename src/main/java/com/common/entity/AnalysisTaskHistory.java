package com.common.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.time.LocalDateTime;

/**
 * 分析任务执行历史
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AnalysisTaskHistory {
    // 主键
    private Long id;
    // 规则ID
    private String ruleId;
    // 开始时间
    private LocalDateTime startTime;
    // 结束时间
    private LocalDateTime endTime;
    // 执行时长（秒）
    private Long durationTime;
    // 执行状态（RUNNING / COMPLETED / FAILED）
    private String status;
    // 进度百分比
    private Integer progressPercent;
    // 输入数量
    private Long inputCount;
    // 输出数量
    private Long outputCount;
    // 删除标志
    private String delFlag;
    // 创建时间
    private LocalDateTime createTime;
    // 更新时间
    private LocalDateTime updateTime;
    // 租户ID
    private String tenantId;
    // 备注
    private String remark;
}
