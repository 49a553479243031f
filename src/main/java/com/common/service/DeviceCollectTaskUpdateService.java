/*
 * Offers three ways to refresh task times: a per-task pass, one batch write of every task, and an
 * incremental pass over a recent window of hours. The two full passes load every task, then build
 * maps from the success and failure log summaries keyed by the task id as a string, and look each
 * task up in them. Each public method runs in one transaction and evicts the whole collectTask
 * cache only when it returns normally. Log times are local date-times of the server zone and
 * stored task times are offset date-times, so values are converted both ways with
 * ZoneId.systemDefault().
 */
package com.common.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.common.entity.DeviceCollectTask;
import com.common.entity.DeviceCollectTaskTime;
import com.common.mapper.DeviceCollectTaskMapper;
import com.common.mapper.DeviceReceiveLogMapper;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Copies collection timestamps from receive logs into the collect task table, and evicts the
 * collectTask cache of DeviceCollectTaskService, which holds those times.
 */
@Service
@RequiredArgsConstructor
public class DeviceCollectTaskUpdateService {

    private static final Logger log = LoggerFactory.getLogger(DeviceCollectTaskUpdateService.class);

    private final DeviceReceiveLogMapper deviceReceiveLogMapper;
    private final DeviceCollectTaskMapper deviceCollectTaskMapper;

    /**
     * 更新所有设备采集任务的时间字段
     */
    @Transactional(rollbackFor = Exception.class)
    @CacheEvict(cacheNames = "collectTask", allEntries = true)
    public void updateAllDeviceTaskTimes() {
        log.info("开始更新设备采集任务时间，当前时间: {}", LocalDateTime.now());

        // 1. 获取所有设备采集任务
        List<DeviceCollectTask> allTasks = deviceCollectTaskMapper.selectAllTasks();
        // An empty task table ends the run here, and the normal return still evicts the cache.
        if (CollectionUtils.isEmpty(allTasks)) {
            log.info("没有找到设备采集任务");
            return;
        }

        // 2. 获取日志中的时间信息
        Map<String, DeviceCollectTaskTime> successTimes = getDeviceSuccessTimes();
        // Both maps are built before the loop, so the database is hit only by the per-task
        // updateTaskTime call.
        Map<String, DeviceCollectTaskTime> failTimes = getDeviceFailTimes();

        // 3. 更新每个任务的时间（收集时间）
        LocalDateTime updateTime = LocalDateTime.now();
        int updatedCount = 0;

        for (DeviceCollectTask task : allTasks) {
            // Log summaries use this string form as their key, so a task matches its log rows only
            // when toString gives the same text; a null id throws, rolls the transaction back and
            // skips the cache eviction.
            String deviceCollectId = task.getId().toString();

            // 获取该设备的时间信息
            DeviceCollectTaskTime successTime = successTimes.get(deviceCollectId);
            DeviceCollectTaskTime failTime = failTimes.get(deviceCollectId);

            // 3.1 首次时间：优先任务表原有，其次日志中最早时间
            // Stored times are read back in the server's zone, as the log times are.
            LocalDateTime firstTime = task.getFirstTime() != null ? task.getFirstTime().atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime() : null;

            // 3.2 最后成功时间：日志中最新的成功时间
            LocalDateTime lastSuccessTime = null;

            // 3.3 最后失败时间：日志中最新的失败时间
            LocalDateTime lastFailTime = null;


            // The first time keeps the stored value when present, and takes the log's earliest
            // success only when the task has none and the logs also hold a latest success for it.
            // Example: a stored first time of null, a log first time of 08:00 and a log last time
            // of 17:00 give a first time of 08:00 and a last success of 17:00.
            if (successTime != null && successTime.getLastSuccessTime() != null) {
                lastSuccessTime = successTime.getLastSuccessTime();
                if (firstTime == null && successTime.getFirstTime() != null) {
                    firstTime = successTime.getFirstTime();
                }
            }

            if (failTime != null && failTime.getLastFailTime() != null) {
                lastFailTime = failTime.getLastFailTime();
            }

            // 3.4 成功和失败时间都为空时，跳过该任务
            if (lastSuccessTime == null && lastFailTime == null) {
                // A task found in neither summary is not written, so its updated time stays
                // unchanged and it is not counted.
                continue;
            }
            // 日志中没有的时间保留任务表原有值（SQL 按传入值整列写入）
            if (lastSuccessTime == null && task.getLastSuccessTime() != null) {
                // For example, a task with only a failure in the logs keeps its stored last
                // success time.
                lastSuccessTime = task.getLastSuccessTime().atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
            }
            if (lastFailTime == null && task.getLastFailedTime() != null) {
                lastFailTime = task.getLastFailedTime().atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
            }

            // 5. 使用自定义SQL更新时间
            int result = deviceCollectTaskMapper.updateTaskTime(
                    deviceCollectId,
                    firstTime,
                    lastSuccessTime,
                    lastFailTime,
                    updateTime
            );

            // result is the affected row count; a zero count only leaves updatedCount unchanged.
            if (result > 0) {
                updatedCount++;
                log.debug("更新设备任务时间成功，设备ID: {}, 首次时间: {}, 最后成功: {}, 最后失败: {}",
                        deviceCollectId, firstTime, lastSuccessTime, lastFailTime);
            }
        }

        log.info("设备采集任务时间更新完成，总计: {}，已更新: {}", allTasks.size(), updatedCount);
    }

    /**
     * 批量更新所有设备采集任务的时间字段
     */
    @Transactional(rollbackFor = Exception.class)
    @CacheEvict(cacheNames = "collectTask", allEntries = true)
    public void batchUpdateDeviceTaskTimes() {
        log.info("开始批量更新设备采集任务时间，当前时间: {}", LocalDateTime.now());

        // 1. 获取所有任务
        List<DeviceCollectTask> allTasks = deviceCollectTaskMapper.selectAllTasks();
        if (CollectionUtils.isEmpty(allTasks)) {
            return;
        }

        // 2. 获取时间信息
        Map<String, DeviceCollectTaskTime> successTimes = getDeviceSuccessTimes();
        Map<String, DeviceCollectTaskTime> failTimes = getDeviceFailTimes();
        LocalDateTime updateTime = LocalDateTime.now();

        // 3. 更新任务对象
        for (DeviceCollectTask task : allTasks) {
            // Unlike updateAllDeviceTaskTimes, every task is written here, including those with no
            // log times, because updatedAt is set on all of them and the whole list goes to
            // batchUpdateTimes.
            String deviceCollectId = task.getId().toString();
            DeviceCollectTaskTime successTime = successTimes.get(deviceCollectId);
            DeviceCollectTaskTime failTime = failTimes.get(deviceCollectId);

            // Here the log's first time fills an empty stored first time even when the log has no
            // latest success for that task.
            if (successTime != null) {
                // 设置首次时间：任务表中为空时填写日志中的时间
                if ( task.getFirstTime() == null && successTime.getFirstTime() != null) {
                    // Log times are local date-times of the server's zone and keep that offset.
                    task.setFirstTime(successTime.getFirstTime().atZone(ZoneId.systemDefault()).toOffsetDateTime());
                }

                // 设置最后成功时间：日志中的最新成功时间
                if (successTime.getLastSuccessTime() != null) {
                    task.setLastSuccessTime(successTime.getLastSuccessTime().atZone(ZoneId.systemDefault()).toOffsetDateTime());
                }
            }

            if (failTime != null) {
                // 设置最后失败时间：日志中的最新失败时间
                if (failTime.getLastFailTime() != null) {
                    task.setLastFailedTime(failTime.getLastFailTime().atZone(ZoneId.systemDefault()).toOffsetDateTime());
                }
            }

            // 设置更新时间
            task.setUpdatedAt(updateTime.atZone(ZoneId.systemDefault()).toOffsetDateTime());
        }

        // 4. 批量更新
        int updatedCount = deviceCollectTaskMapper.batchUpdateTimes(allTasks);
        log.info("批量更新完成，总计: {}，已更新: {}", allTasks.size(), updatedCount);
    }

    /**
     * 从日志中获取设备的成功时间汇总
     */
    private Map<String, DeviceCollectTaskTime> getDeviceSuccessTimes() {
        // 查询每个设备的最后成功时间
        List<DeviceCollectTaskTime> dailySuccess = deviceReceiveLogMapper.selectDailySuccessTimes();

        // 查询每个设备的首次成功时间
        List<DeviceCollectTaskTime> firstSuccess = deviceReceiveLogMapper.selectFirstSuccessTimes();

        // 合并结果
        Map<String, DeviceCollectTaskTime> result = new HashMap<>();
        // Entries start from the first-success query, and the daily query then adds or overwrites
        // the last success on the same object. A device with a last success but no first-success
        // row therefore gets an entry whose first time is null. For a duplicate id within one
        // query, the later row wins.
        for (DeviceCollectTaskTime first : firstSuccess) {
            DeviceCollectTaskTime time = new DeviceCollectTaskTime();
            time.setDeviceCollectId(first.getDeviceCollectId());
            time.setFirstTime(first.getFirstTime());
            result.put(first.getDeviceCollectId(), time);
        }

        for (DeviceCollectTaskTime daily : dailySuccess) {
            String deviceCollectId = daily.getDeviceCollectId();
            // Existing entries are changed in place; the put below matters only for newly created
            // objects.
            DeviceCollectTaskTime time = result.getOrDefault(deviceCollectId, new DeviceCollectTaskTime());
            time.setDeviceCollectId(deviceCollectId);
            time.setLastSuccessTime(daily.getLastSuccessTime());
            result.put(deviceCollectId, time);
        }

        return result;
    }

    /**
     * 从日志中获取设备的失败时间汇总
     */
    private Map<String, DeviceCollectTaskTime> getDeviceFailTimes() {
        // 查询每个设备的失败时间汇总
        List<DeviceCollectTaskTime> failTimes = deviceReceiveLogMapper.selectDailyFailTimes();

        // 转换为Map
        return failTimes.stream()
                .collect(Collectors.toMap(
                        DeviceCollectTaskTime::getDeviceCollectId,
                        ft -> ft,
                        (existing, replacement) -> {
                            // 如果有重复，保留最新的
                            if (existing.getLastFailTime() != null && replacement.getLastFailTime() != null) {
                                // On duplicate ids the later failure time wins: existing 10:00 and
                                // replacement 11:00 keep the replacement. When either time is
                                // null, the first row seen is kept.
                                return replacement.getLastFailTime().isAfter(existing.getLastFailTime())
                                        ? replacement : existing;
                            }
                            return existing;
                        }
                ));
    }

    /**
     * 按时间范围增量更新
     */
    @Transactional(rollbackFor = Exception.class)
    @CacheEvict(cacheNames = "collectTask", allEntries = true)
    public void incrementalUpdate(int hours) {
        // 计算时间范围
        LocalDateTime endTime = LocalDateTime.now();
        // The window counts back from now; for example, 24 at 12:00 covers the previous day's
        // 12:00 up to now, and 0 makes the start equal the end.
        LocalDateTime startTime = endTime.minusHours(hours);

        log.info("开始增量更新设备采集任务时间，时间范围: {} 到 {}", startTime, endTime);

        // 获取指定时间范围内的成功记录
        List<DeviceCollectTaskTime> successTimes = deviceReceiveLogMapper
                .selectSuccessTimesByRange(startTime, endTime);

        if (CollectionUtils.isEmpty(successTimes)) {
            log.info("没有找到增量数据");
            return;
        }

        // 更新对应的任务
        LocalDateTime updateTime = LocalDateTime.now();
        int updatedCount = 0;

        // Each record costs one selectOne by id and one update, instead of the maps used by the
        // full passes; records whose id matches no task are skipped.
        for (DeviceCollectTaskTime successTime : successTimes) {
            // 查询任务是否存在
            DeviceCollectTask task = deviceCollectTaskMapper.selectOne(
                    new QueryWrapper<DeviceCollectTask>().eq("id", successTime.getDeviceCollectId())
            );

            // The stored last failure is passed back, converted to the server zone, so this pass
            // changes only success-related times.
            if (task != null) {
                // 更新时间
                int result = deviceCollectTaskMapper.updateTaskTime(
                        successTime.getDeviceCollectId(),
                        task.getFirstTime() == null ? successTime.getFirstTime() : null,
                        successTime.getLastSuccessTime(),
                        // 增量只更新成功时间，失败时间保留原值
                        task.getLastFailedTime() == null ? null : task.getLastFailedTime().atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime(),
                        updateTime
                );

                if (result > 0) {
                    updatedCount++;
                }
            }
        }

        log.info("增量更新完成，处理记录: {}，更新任务: {}", successTimes.size(), updatedCount);
    }

}
