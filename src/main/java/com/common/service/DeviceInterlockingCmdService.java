/*
 * Spring service that passes every call for device interlocking commands straight to
 * DeviceInterlockingCmdMapper, adding no checks or logic of its own. Reads return the mapper's
 * results as they are, and writes return the int the mapper gives back.
 */
package com.common.service;

import com.common.entity.DeviceInterlockingCmd;
import com.common.mapper.DeviceInterlockingCmdMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeviceInterlockingCmdService {

    @Autowired
    private DeviceInterlockingCmdMapper cmdMapper;

    public DeviceInterlockingCmd selectById(Long id) {
        return cmdMapper.selectById(id);
    }

    /**
     * Which statuses count as pending is decided inside the mapper's query, not here.
     */
    public List<DeviceInterlockingCmd> selectPendingCommands(Long probeId) {
        return cmdMapper.selectPendingCommands(probeId);
    }

    public List<DeviceInterlockingCmd> selectByProbeIdAndStatus(Long probeId, String cmdStatus) {
        return cmdMapper.selectByProbeIdAndStatus(probeId, cmdStatus);
    }

    public int insert(DeviceInterlockingCmd cmd) {
        return cmdMapper.insert(cmd);
    }

    public int updateStatus(Long id, String cmdStatus) {
        return cmdMapper.updateStatus(id, cmdStatus);
    }

    /**
     * The three fixed-status updates and updateStatus(id, status) are two routes to the same
     * change; the fixed ones leave the status values to the mapper.
     */
    public int updateStatusToExecuting(Long id) {
        return cmdMapper.updateStatusToExecuting(id);
    }

    public int updateStatusToCompleted(Long id) {
        return cmdMapper.updateStatusToCompleted(id);
    }

    public int updateStatusToFailed(Long id) {
        return cmdMapper.updateStatusToFailed(id);
    }

    public List<DeviceInterlockingCmd> selectAll() {
        return cmdMapper.selectAll();
    }

    public List<DeviceInterlockingCmd> selectByIds(List<Long> ids) {
        return cmdMapper.selectByIds(ids);
    }
}
