/*
 * Spring service that exposes interlocking device records through DeviceInterlockingMapper, with
 * lookups by id, department, vendor or all rows, plus insert and update. Every method is a direct
 * pass-through, and writes return the mapper's int.
 */
package com.common.service;

import com.common.entity.DeviceInterlocking;
import com.common.mapper.DeviceInterlockingMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeviceInterlockingService {

    @Autowired
    private DeviceInterlockingMapper interlockingMapper;

    public DeviceInterlocking selectById(Long id) {
        return interlockingMapper.selectById(id);
    }

    /**
     * The department id is a String here, while the other ids in these services are Long.
     */
    public List<DeviceInterlocking> selectByDeptId(String deptId) {
        return interlockingMapper.selectByDeptId(deptId);
    }

    public List<DeviceInterlocking> selectByVendor(String vendor) {
        return interlockingMapper.selectByVendor(vendor);
    }

    public int insert(DeviceInterlocking device) {
        return interlockingMapper.insert(device);
    }

    public int update(DeviceInterlocking device) {
        return interlockingMapper.update(device);
    }

    public List<DeviceInterlocking> selectAll() {
        return interlockingMapper.selectAll();
    }
}
