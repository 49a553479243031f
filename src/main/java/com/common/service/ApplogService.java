/*
 * Stores AppLogEntity rows through AppLogMapper while skipping any row whose esId and esIndex pair
 * is already in the database. The single and batch methods each run in one transaction and stamp
 * createdAt and updatedAt only on rows that will be inserted.
 */
package com.common.service;

import com.common.entity.AppLogEntity;
import com.common.mapper.AppLogMapper;

import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ApplogService {
    private static final Logger log = LoggerFactory.getLogger(ApplogService.class);

    @Autowired
    private AppLogMapper appLogMapper;

    /**
     * 保存单条日志数据，如果已存在则跳过
     * @param appLog 日志实体
     */
    @Transactional
    public void saveAppLogWithDeduplication(AppLogEntity appLog) {
        // 检查是否已存在
        boolean exists = appLogMapper.existsByEsIdAndIndex(appLog.getEsId(), appLog.getEsIndex());
        
        // The existence check and the insert are two separate mapper calls, and only a row not yet
        // stored gets timestamps and is written.
        if (!exists) {
            appLog.setCreatedAt(LocalDateTime.now());
            appLog.setUpdatedAt(LocalDateTime.now());
            appLogMapper.insert(appLog);
            log.info("保存日志到数据库, ES ID: {}", appLog.getEsId());
        } else {
            log.debug("日志已存在，跳过保存, ES ID: {}", appLog.getEsId());
        }
    }

    /**
     * 批量保存日志数据，自动去重
     * @param appLogs 日志实体列表
     * @return 成功保存的数量
     */
    @Transactional
    public int batchSaveAppLogsWithDeduplication(List<AppLogEntity> appLogs) {
        // Returns 0 before any database call for a null or empty list.
        if (appLogs == null || appLogs.isEmpty()) {
            return 0;
        }

        // 过滤出不存在的数据，同一批中重复的 esId 与 esIndex 只取第一条
        Set<String> seen = new HashSet<>();
        // Inside these lambdas `log` is the entity, not the Logger. The in-batch filter runs
        // first, so each key reaches the database check at most once. For example, with A/idx,
        // A/idx and B/idx where B already exists, the second A is dropped by the set and B by the
        // query. One row is inserted and the message reports 2 skipped. The HashSet is shared
        // state, so the stream must stay sequential.
        List<AppLogEntity> newLogs = appLogs.stream()
                .filter(log -> seen.add(log.getEsId() + "\n" + log.getEsIndex()))
                .filter(log -> !appLogMapper.existsByEsIdAndIndex(log.getEsId(), log.getEsIndex()))
                .peek(log -> {
                    log.setCreatedAt(LocalDateTime.now());
                    log.setUpdatedAt(LocalDateTime.now());
                })
                .collect(Collectors.toList());

        if (!newLogs.isEmpty()) {
            appLogMapper.batchInsert(newLogs);
            log.info("批量保存 {} 条日志到数据库，跳过 {} 条重复数据", newLogs.size(), appLogs.size() - newLogs.size());
        } else {
            log.info("所有 {} 条日志均已存在，跳过保存", appLogs.size());
        }

        // Counts only the rows handed to batchInsert, not rows already stored or repeated in the
        // batch.
        return newLogs.size();
    }
}
