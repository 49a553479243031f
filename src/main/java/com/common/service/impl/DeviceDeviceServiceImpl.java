/*
 * Reads device records through a mapper and caches the lookups by id and by ip in the Spring cache
 * named "device". Each of those two lookups has a plain variant that relies only on @Cacheable and
 * a "Safely" variant that also goes through SafeCacheUtil, using the same key string and the
 * mapper call as loader. Plain and safe variants build identical Spring cache keys, such as
 * "device:id:5" for id 5, so they share entries. All other queries go straight to the mapper
 * without caching.
 */
package com.common.service.impl;

import com.common.entity.DeviceDevice;
import com.common.mapper.DeviceDeviceMapper;
import com.common.service.DeviceDeviceService;
import com.common.util.SafeCacheUtil;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheConfig;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

/**
 * DeviceDeviceServiceImpl类 - 设备服务实现类
 * 提供设备相关的业务逻辑实现，使用Spring缓存
 */
@CacheConfig(cacheNames = "device")
@Service
public class DeviceDeviceServiceImpl implements DeviceDeviceService {

   @Autowired
   private DeviceDeviceMapper deviceDeviceMapper;

    @Autowired
    private SafeCacheUtil safeCacheUtil;

    /**
     * On a Spring cache hit the method body does not run, so SafeCacheUtil is consulted only on a
     * miss. Its loader then falls back to the mapper.
     */
    @Override
    @Cacheable(key = "'device:id:' +#id")
    public DeviceDevice getByIdSafely(Integer id) {
        String cacheKey = "device:id:" + id;
        return safeCacheUtil.getSafe(
                cacheKey,
                DeviceDevice.class,
                () -> deviceDeviceMapper.selectById(id)  // 回源方法
        );
    }

    /**
     * Same pattern as getByIdSafely, with the list-typed helper and the ip key.
     */
    @Cacheable(key = "'device:ip:' + #ip")
    @Override
    public List<DeviceDevice> getByIpSafely(String ip) {
        String cacheKey = "device:ip:" + ip;
        return safeCacheUtil.getSafeList(cacheKey, DeviceDevice.class,
                () -> deviceDeviceMapper.selectByIp(ip));
    }

    /**
     * The print runs only on a cache miss, so it marks real database reads. A null id gives the
     * key "device:id:null" and then throws a NullPointerException at id.toString() before the
     * mapper is reached.
     */
    @Override
    @Cacheable(key = "'device:id:' +#id")
    public DeviceDevice getById(Integer id) {
        System.out.println("exec deviceDeviceMapper.selectById :"+ id.toString());
        return deviceDeviceMapper.selectById(id);
    }

    @Override
    public List<DeviceDevice> getAll() {
        return deviceDeviceMapper.selectAll();
    }

    @Override
    @Cacheable(key = "'device:ip:' + #ip")
    public List<DeviceDevice> getByIp(String ip) {
        return deviceDeviceMapper.selectByIp(ip);
    }

    @Override
    public List<DeviceDevice> getByNameLike(String name) {
        return deviceDeviceMapper.selectByNameLike(name);
    }

    @Override
    public List<DeviceDevice> getByCondition(DeviceDevice condition) {
        return deviceDeviceMapper.selectByCondition(condition);
    }

    @Override
    public List<DeviceDevice> getByMap(Map<String, Object> params) {
        return deviceDeviceMapper.selectByMap(params);
    }

    @Override
    public List<DeviceDevice> getByPage(int pageNum, int pageSize) {
        // pageNum is 1-based: page 3 with size 20 gives offset 40. Neither value is range-checked
        // here.
        int offset = (pageNum - 1) * pageSize;
        return deviceDeviceMapper.selectByPage(offset, pageSize);
    }

    @Override
    public Long getCount() {
        return deviceDeviceMapper.count();
    }

    @Override
    public List<DeviceDevice> getMonitoringDevices() {
        return deviceDeviceMapper.selectMonitoringDevices();
    }

    @Override
    public List<DeviceDevice> getActiveDevices() {
        return deviceDeviceMapper.selectActiveDevices();
    }
}
