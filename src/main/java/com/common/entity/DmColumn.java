/*
 * Holds one field definition: its name, display name, storage and business data types, and flags
 * for built-in, hidden, required, virtual and not-normalizable fields. The Long ids tie it to a
 * table, an asset table, a column set, a category and a user task. Two sets of audit columns sit
 * side by side: createdAt/updatedAt and createTime/updateTime, each with its user ids.
 */
package com.common.entity;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 字段定义表 dm_column
 */
@Data
public class DmColumn {
    private Long id;
    private LocalDateTime createdAt;
    private LocalDateTime updatedAt;
    private LocalDateTime deletedAt;
    private String name;
    private String displayName;
    private String storageDataType;
    private String businessDataType;
    private Boolean isBuiltIn;
    private Boolean isHidden;
    private Boolean isNotNormalizable;
    private Boolean isRequired;
    private Long categoryId;
    private Long customAssetCategoryId;
    private Boolean isVirtual;
    private Long tableId;
    private Long assetTableId;
    private Long columnSetId;
    private String baseType;
    private Long userTaskId;
    private Long createdById;
    private Long createDept;
    private Long createBy;
    private LocalDateTime createTime;
    private Long updateBy;
    private LocalDateTime updateTime;
}
