/*
 * Holds a relational copy of one AppLog document. The es-prefixed fields hold the document's
 * index, type, id and score, and most of the other fields mirror the document one to one.
 */
package com.common.entity;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 应用日志表 applog 的一行，由 ES 中的 AppLog 同步而来
 */
@Data
public class AppLogEntity {
    /**
     * The table's own key, separate from esId, which keeps the Elasticsearch document id.
     */
    private Long id;
    private String esIndex;
    private String esType;
    private String esId;
    private Float esScore;
    private Long dtTime;
    private Long collectTime;
    private String logType;
    private String traceId;
    private String method;
    private String appName;
    private String ip;
    private String className;
    private String env;
    private String content;
    private String threadName;
    private String logLevel;
    private Long seq;
    private LocalDateTime indexedAt;
    private LocalDateTime logDate;
    private LocalDateTime createdAt;
    private LocalDateTime updatedAt;
}
