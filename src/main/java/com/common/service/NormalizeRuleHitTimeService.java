/*
 * Finds, for each normalization rule, the latest log time it matched since local midnight today,
 * and writes that time to the active rules in the database. updateNormalizeRuleHitTime drives one
 * pass: it queries per-rule maximum times from the normal data and alarm tables, merges them
 * keeping the later time per rule, updates active rules in batches of 1000, then folds the merged
 * times into an in-memory cache. The cache is shared across passes and callers. processBatchUpdate
 * reads it to skip rules whose time has not advanced, so it is refreshed only after the database
 * writes, and entries older than one day are pruned at the end of each pass.
 */
package com.common.service;

import com.common.entity.RuleHitTimeDTO;
import com.common.mapper.NormalizeRuleStatsMapper;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 泛化规则命中时间更新服务
 * 统计原始syslog表，获取各泛化规则的最新命中时间指针
 */
@Service
public class NormalizeRuleHitTimeService {

    private static final Logger log = LoggerFactory.getLogger(NormalizeRuleHitTimeService.class);

    @Autowired
    private NormalizeRuleStatsMapper normalizeRuleStatsMapper;
    
    /**
     * 规则最新命中时间缓存
     */
    private final Map<Long, LocalDateTime> ruleLatestHitCache = new ConcurrentHashMap<>();
    
    /**
     * 上次执行时间
     */
    private LocalDateTime lastExecutionTime;

    /**
     * 任务：统计当天各泛化规则的最新命中时间并更新
     */
    public void updateRuleHitTimeTask() {
        long startTime = System.currentTimeMillis();
        log.info("开始执行泛化规则命中时间更新任务，时间：{}", LocalDateTime.now());
        
        // Any exception from the pass is logged here instead of propagating, and lastExecutionTime
        // is then left unchanged, since it is set only after a pass returns normally.
        try {
            // 执行批量更新泛化规则命中时间
            int updatedCount = updateNormalizeRuleHitTime();
            
            long endTime = System.currentTimeMillis();
            log.info("泛化规则命中时间更新任务完成，更新规则数：{}，耗时：{}ms", updatedCount, (endTime - startTime));
            
            // 记录执行时间
            lastExecutionTime = LocalDateTime.now();
            
        } catch (Exception e) {
            log.error("泛化规则命中时间更新任务执行失败", e);
        }
    }
    
    /**
     * 批量更新泛化规则命中时间
     * @return 更新的规则数量
     */
    public int updateNormalizeRuleHitTime() {
        // 1. 获取当天零点时间作为统计起始时间
        LocalDateTime todayStart = LocalDateTime.of(LocalDate.now(), LocalTime.MIN);
        
        // 2. 从两个表中统计规则命中时间
        List<RuleHitTimeDTO> normalDataStats = normalizeRuleStatsMapper.selectMaxHitTimeFromNormalData(todayStart);
        // Both queries share the same lower bound, so hits before local midnight are ignored; a
        // rule last hit yesterday gets no entry and its stored time is left as it is.
        List<RuleHitTimeDTO> alarmDataStats = normalizeRuleStatsMapper.selectMaxHitTimeFromNormalAlarm(todayStart);
        
        log.info("从 syslog_normal_data 表统计到 {} 条规则命中记录", normalDataStats.size());
        log.info("从 syslog_normal_alarm 表统计到 {} 条规则命中记录", alarmDataStats.size());
        
        // 3. 合并统计结果，取每个规则的最新命中时间
        Map<Long, LocalDateTime> ruleMaxHitTimeMap = mergeRuleHitTimes(normalDataStats, alarmDataStats);
        
        // 4. 批量更新规则命中时间
        List<Long> activeRuleIds = normalizeRuleStatsMapper.selectActiveRuleIds();
        // Only these IDs are written to the database, but merged times for rules outside this list
        // still reach the cache through updateRuleHitCache.
        log.info("当前启用状态的规则数量：{}", activeRuleIds.size());
        
        // 分批更新
        int updatedCount = batchUpdateRuleHitTime(activeRuleIds, ruleMaxHitTimeMap);
        
        // 5. 更新内存缓存
        updateRuleHitCache(ruleMaxHitTimeMap);
        
        // Counts rules whose update statement reported an affected row, not rules that had hits
        // today.
        return updatedCount;
    }
    
    /**
     * 合并两个表的统计结果，取每个规则的最新命中时间
     * @param normalDataStats 从 syslog_normal_data 表的统计结果
     * @param alarmDataStats 从 syslog_normal_alarm 表的统计结果
     * @return 规则ID与最新命中时间的映射
     */
    private Map<Long, LocalDateTime> mergeRuleHitTimes(List<RuleHitTimeDTO> normalDataStats, List<RuleHitTimeDTO> alarmDataStats) {
        // Builds one map keyed by rule ID; for example, rule 7 at 09:00 in the data stats and
        // 09:30 in the alarm stats ends at 09:30, and rows with a null ID or null time are
        // dropped.
        Map<Long, LocalDateTime> resultMap = new HashMap<>();
        
        // 处理 syslog_normal_data 表的统计结果
        if (!CollectionUtils.isEmpty(normalDataStats)) {
            for (RuleHitTimeDTO dto : normalDataStats) {
                if (dto.getNormalizeRuleId() != null && dto.getMaxLogTime() != null) {
                    LocalDateTime currentMax = resultMap.get(dto.getNormalizeRuleId());
                    // isAfter is strict, so on equal times the value already in the map is kept.
                    if (currentMax == null || dto.getMaxLogTime().isAfter(currentMax)) {
                        resultMap.put(dto.getNormalizeRuleId(), dto.getMaxLogTime());
                    }
                }
            }
        }
        
        // 处理 syslog_normal_alarm 表的统计结果
        if (!CollectionUtils.isEmpty(alarmDataStats)) {
            for (RuleHitTimeDTO dto : alarmDataStats) {
                if (dto.getNormalizeRuleId() != null && dto.getMaxLogTime() != null) {
                    LocalDateTime currentMax = resultMap.get(dto.getNormalizeRuleId());
                    if (currentMax == null || dto.getMaxLogTime().isAfter(currentMax)) {
                        resultMap.put(dto.getNormalizeRuleId(), dto.getMaxLogTime());
                    }
                }
            }
        }
        
        log.info("合并后需要更新的规则数量：{}", resultMap.size());
        return resultMap;
    }
    
    /**
     * 批量更新规则命中时间
     * @param activeRuleIds 当前启用状态的规则ID列表
     * @param ruleMaxHitTimeMap 规则ID与最新命中时间的映射
     * @return 更新的规则数量
     */
    private int batchUpdateRuleHitTime(List<Long> activeRuleIds, Map<Long, LocalDateTime> ruleMaxHitTimeMap) {
        // A null or empty active list returns 0 without touching the database.
        if (CollectionUtils.isEmpty(activeRuleIds)) {
            return 0;
        }
        
        int updatedCount = 0;
        int batchSize = 1000; // 每批处理1000条规则
        
        // Ceiling division: 2500 IDs give (2500 + 999) / 1000 = 3 batches; a size of zero never
        // gets here.
        int totalBatches = (activeRuleIds.size() + batchSize - 1) / batchSize;
        log.info("开始批量更新，规则总数：{}，分批数：{}", activeRuleIds.size(), totalBatches);
        
        for (int i = 0; i < totalBatches; i++) {
            int fromIndex = i * batchSize;
            // The last batch is shortened to the list end, so with 2500 IDs the third batch covers
            // indexes 2000 to 2499.
            int toIndex = Math.min(fromIndex + batchSize, activeRuleIds.size());
            // subList is a view backed by activeRuleIds, so that list must not be structurally
            // modified while the loop runs.
            List<Long> batchRuleIds = activeRuleIds.subList(fromIndex, toIndex);
            
            // 批量更新当前批次
            int batchUpdated = processBatchUpdate(batchRuleIds, ruleMaxHitTimeMap);
            updatedCount += batchUpdated;
            
            log.debug("第 {} 批处理完成，更新 {} 条规则", i + 1, batchUpdated);
            
            // 批次之间短暂停顿
            if (i < totalBatches - 1) {
                try {
                    // Pauses only between batches, never after the last, so 3 batches add two
                    // pauses of about 100 ms.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag but keeps going; every later sleep then throws
                    // at once, so the remaining batches still run, just without pauses.
                    Thread.currentThread().interrupt();
                    log.warn("批量更新任务被中断");
                }
            }
        }
        
        return updatedCount;
    }
    
    /**
     * 处理单个批次的更新
     * @param batchRuleIds 批次规则ID列表
     * @param ruleMaxHitTimeMap 规则ID与最新命中时间的映射
     * @return 更新的规则数量
     */
    private int processBatchUpdate(List<Long> batchRuleIds, Map<Long, LocalDateTime> ruleMaxHitTimeMap) {
        int batchUpdated = 0;
        
        for (Long ruleId : batchRuleIds) {
            // Active rules with no hit since midnight have no entry and are not written.
            LocalDateTime maxHitTime = ruleMaxHitTimeMap.get(ruleId);
            
            if (maxHitTime != null) {
                // 检查缓存中的时间，避免重复更新
                LocalDateTime cachedTime = ruleLatestHitCache.get(ruleId);
                // A rule is written only when its time is later than the cached one: cached 10:05
                // and merged 10:05 is skipped, merged 10:06 is written, and an uncached rule is
                // always written.
                if (cachedTime != null && !maxHitTime.isAfter(cachedTime)) {
                    continue; // 跳过，已经是最新时间
                }
                
                // 更新数据库中的命中时间
                int updated = normalizeRuleStatsMapper.updateRuleHitTime(ruleId, maxHitTime);
                
                // An update that affected no row is not counted.
                if (updated > 0) {
                    batchUpdated++;
                }
            }
        }
        
        return batchUpdated;
    }
    
    /**
     * 更新规则命中缓存
     * @param ruleMaxHitTimeMap 规则ID与最新命中时间的映射
     */
    private void updateRuleHitCache(Map<Long, LocalDateTime> ruleMaxHitTimeMap) {
        // The cache is filled after all batches, so the skip check in processBatchUpdate compares
        // against earlier passes only, and a cached time only moves forward.
        ruleMaxHitTimeMap.forEach((ruleId, hitTime) -> {
            LocalDateTime cachedTime = ruleLatestHitCache.get(ruleId);
            if (cachedTime == null || hitTime.isAfter(cachedTime)) {
                ruleLatestHitCache.put(ruleId, hitTime);
            }
        });
        
        // 清理过期缓存（超过1天的规则）
        cleanupExpiredCache();
    }
    
    /**
     * 清理过期缓存
     */
    private void cleanupExpiredCache() {
        // The cutoff is relative to now, not to midnight: an entry 25 hours old is removed, one 23
        // hours old is kept even if it predates today.
        LocalDateTime oneDayAgo = LocalDateTime.now().minusDays(1);
        
        // The ConcurrentHashMap iterator is weakly consistent and supports remove, so concurrent
        // reads are not blocked while pruning.
        Iterator<Map.Entry<Long, LocalDateTime>> iterator = ruleLatestHitCache.entrySet().iterator();
        int removedCount = 0;
        
        while (iterator.hasNext()) {
            Map.Entry<Long, LocalDateTime> entry = iterator.next();
            if (entry.getValue().isBefore(oneDayAgo)) {
                iterator.remove();
                removedCount++;
            }
        }
        
        if (removedCount > 0) {
            log.debug("清理了 {} 条过期缓存记录", removedCount);
        }
    }
    
    /**
     * 获取规则最新命中时间
     * @param ruleId 规则ID
     * @return 最新命中时间
     */
    public LocalDateTime getLatestHitTime(Long ruleId) {
        // Returns null when no hit has been cached for the rule or its entry was pruned after a
        // day.
        return ruleLatestHitCache.get(ruleId);
    }
    
    /**
     * 手动触发更新
     * @return 更新的规则数量
     */
    public int triggerManualUpdate() {
        log.info("手动触发泛化规则命中时间更新");
        // Runs the same pass without the catch in updateRuleHitTimeTask, so failures reach the
        // caller and lastExecutionTime is not set.
        return updateNormalizeRuleHitTime();
    }
}
