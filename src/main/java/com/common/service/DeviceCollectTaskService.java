package com.common.service;

import com.common.entity.DeviceCollectTask;
import com.common.mapper.DeviceCollectTaskMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheConfig;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.CachePut;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

/**
 * Entries live in the "collectTask" cache under key prefixes id:, all, device: and latest:device:.
 * Every write method evicts them all, since a task's row shows in the lists of its device, old and
 * new, in the latest entry and in the all list.
 */
@Service
@CacheConfig(cacheNames = "collectTask")
public class DeviceCollectTaskService {

    @Autowired
    private DeviceCollectTaskMapper deviceCollectTaskMapper;

    /**
     * Cached per id; markSuccess, markFailed, updateEpm, delete and update all refresh or evict
     * this key.
     */
    @Cacheable(key = "'id:' + #id")
    public DeviceCollectTask getById(Integer id) {
        return deviceCollectTaskMapper.selectById(id);
    }

    /**
     * Every write clears this key, because it evicts every entry.
     */
    @Cacheable(key = "'all'")
    public List<DeviceCollectTask> getAll() {
        return deviceCollectTaskMapper.selectAll();
    }

    @Cacheable(key = "'device:' + #deviceId")
    public List<DeviceCollectTask> getByDeviceId(Integer deviceId) {
        return deviceCollectTaskMapper.selectByDeviceId(deviceId);
    }

    public List<DeviceCollectTask> getByMethod(Integer method) {
        return deviceCollectTaskMapper.selectByMethod(method);
    }

    public List<DeviceCollectTask> getByCondition(DeviceCollectTask condition) {
        return deviceCollectTaskMapper.selectByCondition(condition);
    }

    /**
     * allEntries drops every key in the cache, so lists and per-id entries all reload after an
     * insert.
     */
    @CacheEvict(allEntries = true)
    public int create(DeviceCollectTask task) {
        return deviceCollectTaskMapper.insert(task);
    }

    /**
     * Every entry is evicted first, then the cache stores the row re-read after the write. SpEL
     * reads task.id before the call, so an insert-style task with a null id caches under "id:null".
     */
    @CachePut(key = "'id:' + #task.id")
    @CacheEvict(allEntries = true, beforeInvocation = true)
    public DeviceCollectTask update(DeviceCollectTask task) {
        deviceCollectTaskMapper.update(task);
        // Re-selected so the cached value reflects what the database holds, not the caller's
        // partial object.
        return deviceCollectTaskMapper.selectById(task.getId());
    }

    @CacheEvict(allEntries = true)
    public int delete(Integer id) {
        return deviceCollectTaskMapper.deleteById(id);
    }

    @CacheEvict(allEntries = true)
    public int markSuccess(Integer id) {
        return deviceCollectTaskMapper.updateSuccessStatus(id);
    }

    @CacheEvict(allEntries = true)
    public int markFailed(Integer id) {
        return deviceCollectTaskMapper.updateFailedStatus(id);
    }

    @CacheEvict(allEntries = true)
    public int updateEpm(Integer id, Integer epm) {
        return deviceCollectTaskMapper.updateEpm(id, epm);
    }

    public List<DeviceCollectTask> getSuccessTasks() {
        return deviceCollectTaskMapper.selectSuccessTasks();
    }

    public List<DeviceCollectTask> getFailedTasks() {
        return deviceCollectTaskMapper.selectFailedTasks();
    }

    /**
     * Cached separately from device:; every write evicts both.
     */
    @Cacheable(key = "'latest:device:' + #deviceId")
    public DeviceCollectTask getLatestByDeviceId(Integer deviceId) {
        return deviceCollectTaskMapper.selectLatestByDeviceId(deviceId);
    }

    public int countByDeviceId(Integer deviceId) {
        return deviceCollectTaskMapper.countByDeviceId(deviceId);
    }
}
