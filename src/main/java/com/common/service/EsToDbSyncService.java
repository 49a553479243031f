/*
 * Copies application logs from Elasticsearch into the database for one day or one named index.
 * Each sync reads every log of that index through ElasticsearchService, turns each AppLog into an
 * AppLogEntity field by field, and hands the list to
 * ApplogService.batchSaveAppLogsWithDeduplication. An empty read ends the sync early with no
 * database write, and any failure is logged and rethrown as RuntimeException.
 */
package com.common.service;

import com.common.entity.AppLog;
import com.common.entity.AppLogEntity;

import java.time.Instant;
import java.time.ZoneId;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ES到数据库同步服务
 */
@Service
public class EsToDbSyncService {

    private static final Logger log = LoggerFactory.getLogger(EsToDbSyncService.class);

    @Autowired
    private ElasticsearchService elasticsearchService;

    @Autowired
    private ApplogService applogService;

    /**
     * 同步指定日期的ES日志到数据库
     *
     * @param date 日期
     */
    public void syncEsLogsToDatabase(java.time.LocalDate date) {
        log.info("开始同步ES日志到数据库，日期: {}", date);

        try {
            // 从ES获取日志
            List<AppLog> esLogs = elasticsearchService.getLogsByDate(date);

            // When ElasticsearchService finds no index, it returns an empty list. That ends the sync
            // here without any database write; a failed read is thrown on and rethrown below.
            if (esLogs.isEmpty()) {
                log.info("ES中未找到 {} 的日志数据", date);
                return;
            }

            // The index name in this message is rebuilt with the same yyyyMMdd pattern
            // ElasticsearchService uses; it only feeds the log line. For 24 Oct 2025 it prints
            // "applog-20251024".
            log.info("从ES索引 applog-{} 获取到 {} 条日志", date.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd")), esLogs.size());

            // 转换为数据库实体
            List<AppLogEntity> dbLogs = esLogs.stream()
                    .map(this::convertToEntity)
                    .collect(Collectors.toList());

            // 批量保存到数据库（带去重）
            int savedCount = applogService.batchSaveAppLogsWithDeduplication(dbLogs);

            // savedCount is what the deduplicating save reports, so it can be lower than the
            // number read from ES when some logs are already stored.
            log.info("同步完成，成功保存 {} 条日志到数据库", savedCount);

        } catch (Exception e) {
            // The RuntimeException that ElasticsearchService throws is wrapped again here, so its
            // cause sits two levels down.
            log.error("同步ES日志到数据库失败，日期: {}", date, e);
            // Errors from the ES read, conversion or saving are rethrown wrapped.
            throw new RuntimeException("同步失败", e);
        }
    }

    /**
     * 根据索引名称同步ES日志到数据库
     *
     * @param indexName 索引名称（如：applog-20251024）
     */
    public void syncEsLogsByIndexToDatabase(String indexName) {
        log.info("开始同步ES索引 {} 的日志到数据库", indexName);

        try {
            // 从ES获取日志
            List<AppLog> esLogs = elasticsearchService.getLogsByIndex(indexName);

            // An index that exists but holds no documents also ends here, the same as a missing
            // index.
            if (esLogs.isEmpty()) {
                log.info("ES索引 {} 中未找到日志数据", indexName);
                return;
            }

            // The message has the same form as the date-based sync, but uses the given name as it
            // is.
            log.info("从ES索引 {} 获取到 {} 条日志", indexName, esLogs.size());

            // 转换为数据库实体
            List<AppLogEntity> dbLogs = esLogs.stream()
                    .map(this::convertToEntity)
                    .collect(Collectors.toList());

            // 批量保存到数据库（带去重）
            int savedCount = applogService.batchSaveAppLogsWithDeduplication(dbLogs);

            log.info("同步完成，成功保存 {} 条日志到数据库", savedCount);

        } catch (Exception e) {
            log.error("同步ES索引 {} 的日志到数据库失败", indexName, e);
            // Same wrapping as the date-based sync, with the index name in the log message only.
            throw new RuntimeException("同步失败", e);
        }
    }

    /**
     * 将ES日志实体转换为数据库实体
     */
    private AppLogEntity convertToEntity(AppLog esLog) {
        // Fields are copied one-to-one with no checks, so nulls in the ES document stay null in
        // the entity.
        AppLogEntity entity = new AppLogEntity();

        // ES特有字段
        entity.setEsId(esLog.getId());
        // The index here is the one ElasticsearchService stamped on the document while reading,
        // not a value stored in the document.
        entity.setEsIndex(esLog.getIndex());
        entity.setEsType(esLog.getType());
        // The score comes from the search hit that was read, not from the stored log.
        entity.setEsScore(esLog.getScore());

        // 业务字段
        entity.setDtTime(esLog.getDtTime());
        entity.setCollectTime(esLog.getCollectTime());
        entity.setLogType(esLog.getLogType());
        entity.setTraceId(esLog.getTraceId());
        entity.setMethod(esLog.getMethod());
        entity.setAppName(esLog.getAppName());
        entity.setIp(esLog.getIp());
        entity.setClassName(esLog.getClassName());
        entity.setEnv(esLog.getEnv());
        entity.setContent(esLog.getContent());

        // 扩展字段
        entity.setThreadName(esLog.getThreadName());
        entity.setLogLevel(esLog.getLogLevel());
        entity.setSeq(esLog.getSeq());

        // 时间字段
        entity.setIndexedAt(esLog.getIndexedAt());

        // 设置logDate字段（从dtTime提取日期）
        if (esLog.getDtTime() != null) {
            // dtTime is taken as epoch milliseconds and turned into a full date-time in the system
            // default zone, not only a date: 0 becomes 1970-01-01T00:00 under UTC and 08:00 under
            // UTC+8. A null dtTime leaves logDate unset.
            entity.setLogDate(Instant.ofEpochMilli(esLog.getDtTime())
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime());
        }

        // The same entity shape is built for both sync paths, so dedup behaves the same for
        // date-based and index-based runs.
        return entity;
    }


}
