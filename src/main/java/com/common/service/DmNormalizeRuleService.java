/*
 * Spring service for normalize rules that caches reads in the "normalizeRule" cache. Entries use
 * two key spaces: 'id:' plus the rule id, and 'deviceId:' plus the device id. Both update methods
 * clear the whole cache, so neither kind of entry outlives a change. Tenant-scoped reads skip the
 * cache and go straight to the mapper.
 */
package com.common.service;

import com.common.entity.DmNormalizeRule;
import com.common.mapper.DmNormalizeRuleMapper;
import com.common.util.MyBatisUtil;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheConfig;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@Service
@CacheConfig(cacheNames = "normalizeRule")
public class DmNormalizeRuleService {

    @Autowired
    private DmNormalizeRuleMapper dmNormalizeRuleMapper;
    private static final Logger logger = LoggerFactory.getLogger(DmNormalizeRuleService.class);

    /**
     * 根据ID获取规范化规则
     */
    @Cacheable(key = "'id:' + #id")
    public DmNormalizeRule getById(Long id) {
        // Cached under 'id:<id>'; a later call with the same id is answered from the cache without
        // reaching the mapper.
        return dmNormalizeRuleMapper.selectById(id);
    }

    /**
     * 根据ID和租户ID获取规范化规则
     */
    public DmNormalizeRule getByIdAndTenant(Long id, String tenantId) {
        // Not cached, so it neither reads nor fills the 'id:' entries.
        return dmNormalizeRuleMapper.selectByIdAndTenant(id, tenantId);
    }

    /**
     * 更新规范化规则；缓存全部清除，按ID与按设备的条目都不再是旧规则
     */
    @CacheEvict(allEntries = true)
    public boolean updateById(DmNormalizeRule rule) {
        // 更新时间
        rule.setUpdatedAt(LocalDateTime.now());
        // The two timestamps come from separate now() calls and can differ by a tiny amount.
        rule.setUpdateTime(LocalDateTime.now());

        int result = dmNormalizeRuleMapper.updateById(rule);
        // Returns true only when at least one row changed. By Spring's default the cache is
        // cleared after the method returns normally, even when the result is false; a thrown
        // exception leaves the cache as it was.
        return result > 0;
    }

    /**
     * 根据ID和租户ID更新规范化规则
     */
    @CacheEvict(allEntries = true)
    public boolean updateByIdAndTenant(DmNormalizeRule rule) {
        // 更新时间
        rule.setUpdatedAt(LocalDateTime.now());
        rule.setUpdateTime(LocalDateTime.now());

        int result = dmNormalizeRuleMapper.updateByIdAndTenant(rule);
        return result > 0;
    }
    /**
     * Uses the same key as selectByDeviceIdAuto, so whichever method fills the entry first
     * supplies the result for both. The null of a failure is not cached.
     */
    @Cacheable(key = "'deviceId:' + #id", unless = "#result == null")
    public List<Map<String, Object>> selectByDeviceId(Long id) {
        // A fresh SqlSession is opened on each call and closed by try-with-resources, even when an
        // exception is caught.
        try (
            SqlSession sqlSession= MyBatisUtil.getSqlSession();
        ) {
            // 使用会话自身的映射器，不替换注入的映射器
            DmNormalizeRuleMapper sessionMapper = sqlSession.getMapper(DmNormalizeRuleMapper.class);
            List<Map<String, Object>> rules = sessionMapper.selectByDeviceId(id);
            // The session is committed after the read and before the result is returned.
            sqlSession.commit();
            return rules;
        } catch (Exception e) {
            logger.error("DmNormalizeRuleService MyBatisUtil getSqlSession 异常", e);
            // On any failure the error is logged and null is returned; the unless clause keeps
            // that null out of the cache, so the next call tries again.
            return null;
        }
    }

    /**
     * There is no unless clause here, so whatever the mapper returns is cached under the shared
     * 'deviceId:' key.
     */
    @Cacheable(key = "'deviceId:' + #id")
    public List<Map<String, Object>> selectByDeviceIdAuto (Long id) {
        // This prints to standard output, not to the logger, and only on a cache miss.
        System.out.println("调用selectByDeviceIdAuto 方法,id:" + id);
        return dmNormalizeRuleMapper.selectByDeviceId(id);
    }
}
