/*
 * Maps one application log document in Elasticsearch, field by field, onto the index types
 * declared below. With createIndex = false, Spring Data does not create or map the daily index at
 * startup, so the mapping here describes fields rather than creating them.
 */
package com.common.entity;

import lombok.Data;

import java.time.LocalDateTime;

import org.springframework.data.annotation.Id;
import org.springframework.data.annotation.Transient;
import org.springframework.data.elasticsearch.annotations.DateFormat;
import org.springframework.data.elasticsearch.annotations.Document;
import org.springframework.data.elasticsearch.annotations.Field;
import org.springframework.data.elasticsearch.annotations.FieldType;

/**
 * Elasticsearch 中的应用日志文档，每天一个索引 applog-yyyyMMdd（索引名在每次操作时按当天日期求值）
 */
@Data
@Document(indexName = "applog-#{T(java.time.LocalDate).now().format(T(java.time.format.DateTimeFormatter).ofPattern('yyyyMMdd'))}",
        createIndex = false)
public class AppLog {
    /**
     * Becomes the document _id; if it is left null on save, Elasticsearch assigns one.
     */
    @Id
    private String id;
    /**
     * Keyword fields such as this one are stored unanalyzed, so a term query must match the whole
     * value exactly.
     */
    @Field(type = FieldType.Keyword)
    private String index;
    @Field(type = FieldType.Keyword)
    private String type;
    /** 查询命中的得分，由 ElasticsearchService 从命中结果填入，不写入文档 */
    @Transient
    private Float score;
    @Field(type = FieldType.Long)
    private Long dtTime;
    @Field(type = FieldType.Long)
    private Long collectTime;
    @Field(type = FieldType.Keyword)
    private String logType;
    @Field(type = FieldType.Keyword)
    private String traceId;
    @Field(type = FieldType.Keyword)
    private String method;
    @Field(type = FieldType.Keyword)
    private String appName;
    @Field(type = FieldType.Keyword)
    private String ip;
    @Field(type = FieldType.Keyword)
    private String className;
    @Field(type = FieldType.Keyword)
    private String env;
    /**
     * The only Text field: it is analyzed, so it can be searched by words inside the log body.
     */
    @Field(type = FieldType.Text)
    private String content;
    @Field(type = FieldType.Keyword)
    private String threadName;
    @Field(type = FieldType.Keyword)
    private String logLevel;
    @Field(type = FieldType.Long)
    private Long seq;
    /**
     * Written as yyyy-MM-dd'T'HH:mm:ss.SSS with no zone, so the LocalDateTime goes in and comes
     * out without any offset conversion.
     */
    @Field(type = FieldType.Date, format = DateFormat.date_hour_minute_second_millis)
    private LocalDateTime indexedAt;
}
