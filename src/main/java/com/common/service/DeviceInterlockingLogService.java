/*
 * Spring service over DeviceInterlockingLogMapper for interlocking logs, looked up by id or by
 * command id. Before inserting, one log or a batch, it fills any missing ban time with the current
 * time, then hands off to the mapper.
 */
package com.common.service;

import com.common.entity.DeviceInterlockingLog;
import com.common.mapper.DeviceInterlockingLogMapper;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeviceInterlockingLogService {

    @Autowired
    private DeviceInterlockingLogMapper logMapper;

    public DeviceInterlockingLog selectById(Long id) {
        return logMapper.selectById(id);
    }

    public List<DeviceInterlockingLog> selectByCmdId(Long cmdId) {
        return logMapper.selectByCmdId(cmdId);
    }

    public int insert(DeviceInterlockingLog log) {
        // Only a null ban time is filled, so a time set by the caller is kept; the passed object
        // is changed in place before the insert.
        if (log.getBanTime() == null) {
            log.setBanTime(OffsetDateTime.now());
        }
        return logMapper.insert(log);
    }

    public int batchInsert(List<DeviceInterlockingLog> logs) {
        // The null and empty checks guard only the loop: a null or empty list still reaches the
        // mapper's batchInsert. Each log calls now() on its own, so times in one batch can differ
        // slightly.
        if (logs != null && !logs.isEmpty()) {
            for (DeviceInterlockingLog log : logs) {
                if (log.getBanTime() == null) {
                    log.setBanTime(OffsetDateTime.now());
                }
            }
        }
        return logMapper.batchInsert(logs);
    }

    public List<DeviceInterlockingLog> selectAll() {
        return logMapper.selectAll();
    }

    public List<Map<String, Object>> countByCmdId(Long cmdId) {
        return logMapper.countByCmdId(cmdId);
    }
}
