/*
 * Spring Data Elasticsearch repository for AppLog documents with String ids, whose finder queries
 * Spring Data derives from the method names.
 */
package com.common.service;

import com.common.entity.AppLog;

import java.util.List;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

public interface AppLogRepository extends ElasticsearchRepository<AppLog, String> {
    List<AppLog> findByAppNameAndLogLevel(String appName, String logLevel);
    List<AppLog> findByDtTimeBetween(Long startTime, Long endTime);
    List<AppLog> findByIndex(String indexName);
}
