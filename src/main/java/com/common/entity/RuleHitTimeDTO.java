package com.common.entity;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 规则命中时间DTO
 */
@Data
public class RuleHitTimeDTO {
    /**
     * 规则ID
     */
    private Long normalizeRuleId;

    /**
     * 最新命中时间
     */
    private LocalDateTime maxLogTime;

    /**
     * 来源表
     */
    private String sourceTable;
}
