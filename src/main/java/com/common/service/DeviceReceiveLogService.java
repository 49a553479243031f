/*
 * Contract for storing and querying device receive logs: single and batch insert, lookups by
 * device, collect id, time range or a condition object, paged queries, counting, statistics and
 * deleting logs older than a cutoff.
 */
package com.common.service;

import com.common.entity.DeviceReceiveLog;
import com.github.pagehelper.PageInfo;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

public interface DeviceReceiveLogService {

    /**
     * The single insert returns a Long, while the batch insert returns an int.
     */
    Long insertLog(DeviceReceiveLog log);

    int batchInsertLogs(List<DeviceReceiveLog> logs);

    DeviceReceiveLog getById(Long id);

    List<DeviceReceiveLog> getByDeviceId(Integer deviceId);

    List<DeviceReceiveLog> getByCollectId(Integer collectId);

    List<DeviceReceiveLog> getByTimeRange(LocalDateTime startTime, LocalDateTime endTime);

    List<DeviceReceiveLog> getByCondition(DeviceReceiveLog condition);

    /**
     * The page result is PageHelper's PageInfo, built from the page number and size.
     */
    PageInfo<DeviceReceiveLog> getByConditionPage(DeviceReceiveLog condition, Integer pageNum, Integer pageSize);

    Long countByCondition(DeviceReceiveLog condition);

    List<Map<String, Object>> getDeviceLogStatistics();

    int deleteOldLogs(LocalDateTime before);

    List<DeviceReceiveLog> getRecentLogs(Integer limit);
}
