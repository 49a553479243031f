/*
 * Holds one normalize rule tied to a device by deviceId. ruleContent stays raw JSON text; its
 * parameter objects have the shapes declared in RuleContent.
 */
package com.common.entity;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 标准化规则表 dm_normalize_rule；rule_content 为规则的 JSON 内容
 */
@Data
public class DmNormalizeRule {
    private Long id;
    private Long deviceId;
    private String name;
    private String displayName;
    private String dataType;
    private String ruleContent;
    private String tenantId;
    private String delFlag;
    private LocalDateTime firstDataSavedAt;
    private LocalDateTime updatedAt;
    private LocalDateTime updateTime;
}
