/*
 * Writes and reads application logs in Elasticsearch, in one index per day named "applog-" plus
 * the date as yyyyMMdd. Saves build today's index name, create the index and its AppLog mapping
 * when missing, then write through AppLogRepository. Reads use ElasticsearchRestTemplate to stream
 * every hit of one index and stamp each document with its index name and score. A missing index
 * reads as an empty list or false, while other failures are wrapped in RuntimeException.
 */
package com.common.service;

import com.common.entity.AppLog;

import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.elasticsearch.NoSuchIndexException;
import org.springframework.data.elasticsearch.core.ElasticsearchRestTemplate;
import org.springframework.data.elasticsearch.core.IndexOperations;
import org.springframework.data.elasticsearch.core.document.Document;
import org.springframework.data.elasticsearch.core.mapping.IndexCoordinates;
import org.springframework.stereotype.Service;

/**
 * Elasticsearch日志服务
 * 提供日志的保存、查询等功能
 */
@Service
public class ElasticsearchService {

    private static final Logger log = LoggerFactory.getLogger(ElasticsearchService.class);

    @Autowired
    private AppLogRepository appLogRepository;

    @Autowired
    private ElasticsearchRestTemplate elasticsearchRestTemplate;

    // 索引名称日期格式：yyyyMMdd
    private static final DateTimeFormatter INDEX_FORMATTER = DateTimeFormatter.ofPattern("yyyyMMdd");

    /**
     * 保存日志到Elasticsearch
     *
     * @param appLog 日志对象
     */
    public void saveAppLog(AppLog appLog) {
        // For 24 Oct 2025 the name is "applog-20251024". Today comes from LocalDate.now() in the
        // system default time zone.
        try {
            // 生成索引名称：applog-{date}
            String indexName = "applog-" + java.time.LocalDate.now().format(INDEX_FORMATTER);

            // 设置索引名称
            appLog.setIndex(indexName);

            // 使用ElasticsearchRestTemplate直接操作索引
            IndexOperations indexOps = elasticsearchRestTemplate.indexOps(IndexCoordinates.of(indexName));

            // 如果索引不存在，创建索引
            if (!indexOps.exists()) {
                // The index is created first, then the mapping generated from AppLog is put onto
                // it; both happen only when the index is missing.
                indexOps.create();
                // 创建mapping
                Document mapping = indexOps.createMapping(AppLog.class);
                indexOps.putMapping(mapping);
                log.info("创建ES索引: {}", indexName);
            }

            // 保存文档到Elasticsearch
            appLogRepository.save(appLog);

            // The id is read after the save, so it can show an id filled in by the save.
            log.info("成功保存日志到ES, ID: {}, Index: {}", appLog.getId(), indexName);
        } catch (Exception e) {
            log.error("保存日志到ES失败", e);
            // Any failure, including index creation, is logged and rethrown as one unchecked type;
            // if preparing the index fails, the document is not saved.
            throw new RuntimeException("保存ES日志失败", e);
        }
    }

    /**
     * 批量保存日志到Elasticsearch
     *
     * @param appLogs 日志列表
     */
    public void saveAppLogs(List<AppLog> appLogs) {
        // A null list throws inside the try and is wrapped like the other failures. An empty list
        // still creates a missing index, and then saveAll gets nothing.
        try {
            // 生成索引名称
            String indexName = "applog-" + java.time.LocalDate.now().format(INDEX_FORMATTER);

            // 设置所有日志的索引名称
            appLogs.forEach(log -> log.setIndex(indexName));

            // 使用ElasticsearchRestTemplate直接操作索引
            IndexOperations indexOps = elasticsearchRestTemplate.indexOps(IndexCoordinates.of(indexName));

            // 如果索引不存在，创建索引
            if (!indexOps.exists()) {
                // Same create-then-mapping step as the single save.
                indexOps.create();
                Document mapping = indexOps.createMapping(AppLog.class);
                indexOps.putMapping(mapping);
                log.info("创建ES索引: {}", indexName);
            }

            // 批量保存
            appLogRepository.saveAll(appLogs);

            log.info("批量保存 {} 条日志到ES索引: {}", appLogs.size(), indexName);
        } catch (Exception e) {
            log.error("批量保存日志到ES失败", e);
            throw new RuntimeException("批量保存ES日志失败", e);
        }
    }

    /**
     * 根据日期查询日志
     *
     * @param date 日期
     * @return 日志列表
     */
    public List<AppLog> getLogsByDate(java.time.LocalDate date) {
        // A null date throws here, outside the try, so it is not wrapped.
        String indexName = "applog-" + date.format(INDEX_FORMATTER);

        // 使用IndexCoordinates.of()方法指定索引
        IndexCoordinates indexCoordinates = IndexCoordinates.of(indexName);

        try {
            // 先检查索引是否存在
            IndexOperations indexOps = elasticsearchRestTemplate.indexOps(indexCoordinates);
            // A missing index returns an empty list, not an error. A failed search is thrown on.
            if (!indexOps.exists()) {
                log.info("索引 {} 不存在", indexName);
                // A missing index gives an immutable empty list, which callers use to mean "no
                // data".
                return Collections.emptyList();
            }

            // 查询索引中的全部日志
            return elasticsearchRestTemplate.searchForStream(org.springframework.data.elasticsearch.core.query.Query.findAll(), AppLog.class, indexCoordinates)
                    .stream()
                    .map(result -> {
                        // The whole stream is collected into one list in memory. Each hit's
                        // content gets the queried index name and its search score.
                        AppLog appLog = result.getContent();
                        appLog.setIndex(indexName);
                        appLog.setScore(result.getScore());
                        return appLog;
                    })
                    .collect(Collectors.toList());
        } catch (Exception e) {
            // A failed search logs the index name with its cause and rethrows, so callers can tell
            // it apart from an empty index.
            log.warn("查询ES索引 {} 失败", indexName, e);
            throw new RuntimeException("查询ES索引 " + indexName + " 失败", e);
        }
    }

    /**
     * 检查日志是否存在
     *
     * @param id 日志ID
     * @param date 日期
     * @return 是否存在
     */
    public boolean existsById(String id, java.time.LocalDate date) {
        String indexName = "applog-" + date.format(INDEX_FORMATTER);
        IndexCoordinates indexCoordinates = IndexCoordinates.of(indexName);

        // Only this lookup is inside the try; building the name above runs outside it.
        try {
            // 使用exists方法检查文档是否存在
            return elasticsearchRestTemplate.exists(id, indexCoordinates);
        } catch (NoSuchIndexException e) {
            // No index for the date holds no document.
            return false;
        } catch (Exception e) {
            // A failed check is thrown on, so it does not read as the document not existing.
            log.warn("检查日志存在性失败, ID: {}, Index: {}", id, indexName);
            throw new RuntimeException("检查日志存在性失败, ID: " + id + ", Index: " + indexName, e);
        }
    }

    /**
     * 根据索引名称查询日志
     *
     * @param indexName 索引名称（如：applog-20251024）
     * @return 日志列表
     */
    public List<AppLog> getLogsByIndex(String indexName) {
        // 使用IndexCoordinates.of()方法指定索引
        IndexCoordinates indexCoordinates = IndexCoordinates.of(indexName);

        try {
            // 先检查索引是否存在
            IndexOperations indexOps = elasticsearchRestTemplate.indexOps(indexCoordinates);
            // Same flow as getLogsByDate, but the caller gives the full index name, which is used
            // without any check.
            if (!indexOps.exists()) {
                log.info("索引 {} 不存在", indexName);
                return Collections.emptyList();
            }

            // 查询索引中的全部日志
            return elasticsearchRestTemplate.searchForStream(org.springframework.data.elasticsearch.core.query.Query.findAll(), AppLog.class, indexCoordinates)
                    .stream()
                    .map(result -> {
                        // The score and index are set exactly as in getLogsByDate, so both reads
                        // fill AppLog the same way.
                        AppLog appLog = result.getContent();
                        appLog.setIndex(indexName);
                        appLog.setScore(result.getScore());
                        return appLog;
                    })
                    .collect(Collectors.toList());
        } catch (Exception e) {
            log.warn("查询ES索引 {} 失败", indexName, e);
            throw new RuntimeException("查询ES索引 " + indexName + " 失败", e);
        }
    }
}
