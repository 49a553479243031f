/*
 * Writes Alarm and AlarmVisit lists in chunks of 500 through their mappers. When a chunk's batch
 * insert throws, it retries that chunk row by row. Row failures are logged and dropped instead of
 * thrown, and each public method logs how many rows went in against the list size.
 */
package com.common.service;

import com.common.entity.Alarm;
import com.common.entity.AlarmVisit;
import com.common.mapper.AlarmMapper;
import com.common.mapper.AlarmVisitMapper;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DataLoader {
    private static final Logger log = LoggerFactory.getLogger(DataLoader.class);

    @Autowired
    private AlarmMapper alarmMapper;

    @Autowired
    private AlarmVisitMapper alarmVisitMapper;

    /**
     * Runs without a transaction: on PostgreSQL a failed batch would abort it, and every single
     * insert of the fallback after it.
     */
    public void batchInsertAlarms(List<Alarm> alarmList) {
        // Returns after a log line for null or empty input, so no mapper is called.
        if (alarmList == null || alarmList.isEmpty()) {
            log.info("没有需要入库的告警类型数据");
            return;
        }

        // 分批插入
        int batchSize = 500;
        // For example, 1234 alarms become 3 chunks of 500, 500 and 234.
        List<List<Alarm>> batches = partitionList(alarmList, batchSize);

        int totalSuccess = 0;
        for (int i = 0; i < batches.size(); i++) {
            List<Alarm> batch = batches.get(i);
            try {
                alarmMapper.batchInsert(batch);
                totalSuccess += batch.size();
                log.debug("第 {} 批数据入库成功，本批 {} 条", i + 1, batch.size());
            } catch (Exception e) {
                log.error("第 {} 批数据批量入库失败，尝试单条插入", i + 1, e);
                // 批量失败时逐条插入
                int singleSuccess = insertOneByOne(batch);
                totalSuccess += singleSuccess;
            }
        }
        // Success can be below the total when single-row inserts fail.
        log.info("告警数据入库完成，成功: {} 条，总数: {} 条", totalSuccess, alarmList.size());
    }

    /**
     * Same chunk-then-fallback flow as batchInsertAlarms, using AlarmVisitMapper and
     * insertVisitOneByOne.
     */
    public void batchInsertAlarmVisits(List<AlarmVisit> alarmList) {
        if (alarmList == null || alarmList.isEmpty()) {
            log.info("没有需要入库的访问日志数据");
            return;
        }
        // 分批插入
        int batchSize = 500;
        List<List<AlarmVisit>> batches = partitionList(alarmList, batchSize);
        int totalSuccess = 0;
        for (int i = 0; i < batches.size(); i++) {
            List<AlarmVisit> batch = batches.get(i);
            try {
                alarmVisitMapper.batchInsert(batch);
                totalSuccess += batch.size();
                log.debug("第 {} 批数据入库成功，本批 {} 条", i + 1, batch.size());
            } catch (Exception e) {
                log.error("第 {} 批数据批量入库失败，尝试单条插入", i + 1, e);
                // 批量失败时逐条插入
                int singleSuccess = insertVisitOneByOne(batch);
                totalSuccess += singleSuccess;
            }
        }
        log.info("访问日志告警数据入库完成，成功: {} 条，总数: {} 条", totalSuccess, alarmList.size());
    }


    /**
     * Tries every row even after failures, logging each failing id, and returns how many inserts
     * did not throw.
     */
    private int insertOneByOne(List<Alarm> alarmList) {
        int successCount = 0;
        for (Alarm alarm : alarmList) {
            try {
                alarmMapper.insert(alarm);
                successCount++;
            } catch (Exception e) {
                log.error("单条插入告警失败: {}", alarm.getId(), e);
            }
        }
        return successCount;
    }

    /**
     * AlarmVisit counterpart of insertOneByOne, with the same per-row catch and count.
     */
    private int insertVisitOneByOne(List<AlarmVisit> alarmList) {
        int successCount = 0;
        for (AlarmVisit alarm : alarmList) {
            try {
                alarmVisitMapper.insert(alarm);
                successCount++;
            } catch (Exception e) {
                log.error("单条插入告警失败: {}", alarm.getId(), e);
            }
        }
        return successCount;
    }

    // 分割列表工具方法
    private <T> List<List<T>> partitionList(List<T> list, int size) {
        // Ceiling division gives the chunk count, for example (1234 + 499) / 500 = 3. Each chunk
        // is a subList view of the input, so the input list must not be structurally changed while
        // the chunks are in use.
        return IntStream.range(0, (list.size() + size - 1) / size)
                .mapToObj(i -> list.subList(i * size, Math.min((i + 1) * size, list.size())))
                .collect(Collectors.toList());
    }

}
