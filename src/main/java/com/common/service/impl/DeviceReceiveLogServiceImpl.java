/*
 * Stores and queries device receive-log rows through a constructor-injected mapper. Writes first
 * fill a missing creation time and derive the text receive time from receiveTime. Single rows go
 * in one insert; lists go in chunks of 1000, all within one transaction. Reads check or default
 * their arguments (time-range order, page number and size, recent limit) before the mapper call.
 * deleteOldLogs clamps its cutoff to no later than seven days before now.
 */
package com.common.service.impl;

import com.common.entity.DeviceReceiveLog;
import com.common.mapper.DeviceReceiveLogMapper;
import com.common.service.DeviceReceiveLogService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DeviceReceiveLogServiceImpl implements DeviceReceiveLogService {

    private static final Logger log = LoggerFactory.getLogger(DeviceReceiveLogServiceImpl.class);

    private final DeviceReceiveLogMapper deviceReceiveLogMapper;

    public DeviceReceiveLogServiceImpl(final DeviceReceiveLogMapper deviceReceiveLogMapper) {
        this.deviceReceiveLogMapper = deviceReceiveLogMapper;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long insertLog(DeviceReceiveLog deviceReceiveLog) {
        if (deviceReceiveLog.getCreatedAt() == null) {
            deviceReceiveLog.setCreatedAt(LocalDateTime.now());
        }
        if (deviceReceiveLog.getReceiveTimeStr() == null && deviceReceiveLog.getReceiveTime() != null) {
            // The string uses LocalDateTime's ISO-8601 form, and an existing string is never
            // overwritten. The returned id is whatever the entity holds after the insert. A null
            // log fails with a NullPointerException at the first getter.
            deviceReceiveLog.setReceiveTimeStr(deviceReceiveLog.getReceiveTime().toString());
        }
        deviceReceiveLogMapper.insert(deviceReceiveLog);
        return deviceReceiveLog.getId();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int batchInsertLogs(List<DeviceReceiveLog> deviceReceiveLogs) {
        if (deviceReceiveLogs == null || deviceReceiveLogs.isEmpty()) {
            return 0;
        }

        // For example, 2500 logs are inserted as the ranges [0,1000), [1000,2000) and [2000,2500),
        // logging progress 1000/2500, 2000/2500 and 2500/2500.
        int batchSize = 1000; // 批量处理大小
        int totalInserted = 0;

        for (int i = 0; i < deviceReceiveLogs.size(); i += batchSize) {
            int end = Math.min(i + batchSize, deviceReceiveLogs.size());
            // subList is a view, so the defaults set below are written onto the caller's own
            // objects.
            List<DeviceReceiveLog> batchList = deviceReceiveLogs.subList(i, end);

            // 批量设置默认值
            batchList.forEach(log -> {
                // Inside this lambda, "log" is the list element and shadows the class logger. The
                // logger is used again after the lambda.
                if (log.getCreatedAt() == null) {
                    log.setCreatedAt(LocalDateTime.now());
                }
                if (log.getReceiveTimeStr() == null && log.getReceiveTime() != null) {
                    log.setReceiveTimeStr(log.getReceiveTime().toString());
                }
            });

            // All chunks run in the one transaction opened for this method. With rollbackFor
            // Exception, a failure in a later chunk also rolls back the earlier chunks.
            int inserted = deviceReceiveLogMapper.batchInsert(batchList);
            // The total adds up the mapper's reported counts rather than the list size.
            totalInserted += inserted;
            log.info("批量插入进度: {}/{}", end, deviceReceiveLogs.size());
        }

        return totalInserted;
    }

    @Override
    public DeviceReceiveLog getById(Long id) {
        return deviceReceiveLogMapper.selectById(id);
    }

    @Override
    public List<DeviceReceiveLog> getByDeviceId(Integer deviceId) {
        return deviceReceiveLogMapper.selectByDeviceId(deviceId);
    }

    @Override
    public List<DeviceReceiveLog> getByCollectId(Integer collectId) {
        return deviceReceiveLogMapper.selectByCollectId(collectId);
    }

    @Override
    public List<DeviceReceiveLog> getByTimeRange(LocalDateTime startTime, LocalDateTime endTime) {
        if (startTime == null || endTime == null) {
            throw new IllegalArgumentException("时间范围不能为空");
        }
        // Equal start and end are accepted; only a start strictly after the end is rejected.
        if (startTime.isAfter(endTime)) {
            throw new IllegalArgumentException("开始时间不能晚于结束时间");
        }
        return deviceReceiveLogMapper.selectByTimeRange(startTime, endTime);
    }

    @Override
    public List<DeviceReceiveLog> getByCondition(DeviceReceiveLog condition) {
        return deviceReceiveLogMapper.selectByCondition(condition);
    }

    /**
     * PageHelper.startPage applies to the next query on the current thread, so the
     * selectByCondition call must follow it directly. PageInfo then reads the total and page data
     * from that paged list.
     */
    @Override
    public PageInfo<DeviceReceiveLog> getByConditionPage(DeviceReceiveLog condition, Integer pageNum, Integer pageSize) {
        // 设置默认分页参数
        if (pageNum == null || pageNum < 1) {
            // A null, zero or negative page number becomes 1, and the size defaults to 10 the same
            // way. There is no upper bound on either value.
            pageNum = 1;
        }
        if (pageSize == null || pageSize < 1) {
            pageSize = 10;
        }

        // 开启PageHelper分页
        PageHelper.startPage(pageNum, pageSize);
        
        // 执行查询
        List<DeviceReceiveLog> list = deviceReceiveLogMapper.selectByCondition(condition);
        
        // 返回PageInfo对象
        return new PageInfo<>(list);
    }

    @Override
    public Long countByCondition(DeviceReceiveLog condition) {
        return deviceReceiveLogMapper.countByCondition(condition);
    }

    @Override
    public List<Map<String, Object>> getDeviceLogStatistics() {
        return deviceReceiveLogMapper.countByDeviceGroup();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int deleteOldLogs(LocalDateTime beforeTime) {
        if (beforeTime == null) {
            throw new IllegalArgumentException("删除时间点不能为空");
        }

        // 至少保留最近7天的数据
        LocalDateTime endTime = LocalDateTime.now().minusDays(7);
        // For example, a cutoff two days ago is moved back to seven days ago with a warning, while
        // a cutoff thirty days ago is used as given.
        if (beforeTime.isAfter(endTime)) {
            log.warn("删除时间点{}晚于默认保留时间{}，使用默认时间", beforeTime, endTime);
            beforeTime = endTime;
        }

        // 调用mapper方法删除旧数据
        // No start time: every log before the cutoff goes, however old.
        int deleted = deviceReceiveLogMapper.deleteByTimeRange(null, beforeTime);
        log.info("删除{}天前的日志，共删除{}条", beforeTime, deleted);
        return deleted;
    }

    @Override
    public List<DeviceReceiveLog> getRecentLogs(Integer limit) {
        if (limit == null || limit < 1) {
            // A null or non-positive limit becomes 50; larger limits pass through uncapped.
            limit = 50; // 默认返回最近50条
        }
        return deviceReceiveLogMapper.selectRecent(limit);
    }
}
