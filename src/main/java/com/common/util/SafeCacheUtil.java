package com.common.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * 安全的Redis缓存工具类
 */

@Component
public class SafeCacheUtil {

    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    @Autowired
    private ObjectMapper objectMapper;


    /**
     * 单个对象缓存查询 - 带类型转换
     */
    public <T> T getSafe(String key, Class<T> clazz, Supplier<T> loader) {
        // Set before the loader runs, so the catch never runs it a second time.
        boolean loaded = false;
        T value = null;
        try {
            // A Redis or conversion error before the loader ran falls to the catch, which calls the
            // loader without caching. Once the loader ran, its value is returned even if the
            // cache write failed, and its own exception is thrown on.
            Object cached = redisTemplate.opsForValue().get(key);

            if (cached == null) {
                // 缓存未命中
                loaded = true;
                value = loader.get();
                // Null results are not cached, so a missing value triggers the loader on every
                // call.
                if (value != null) {
                    redisTemplate.opsForValue().set(key, value, 30, TimeUnit.MINUTES);
                }
                return value;
            }

            // 直接类型安全检查
            if (clazz.isInstance(cached)) {
                // The cast is unchecked but is guarded by the isInstance test above.
                return (T) cached;
            }

            // 尝试转换LinkedHashMap
            if (cached instanceof LinkedHashMap) {
                // A value deserialized as a generic map is converted to the target type; the cache
                // entry itself is left unchanged.
                return objectMapper.convertValue(cached, clazz);
            }

            // 都不行就重新加载
            loaded = true;
            value = loader.get();
            if (value != null) {
                redisTemplate.opsForValue().set(key, value, 30, TimeUnit.MINUTES);
            }
            return value;

        } catch (Exception e) {
            if (loaded) {
                if (value == null) {
                    throw e;
                }
                return value;
            }
            return loader.get();
        }
    }

    /**
     * 列表类型缓存查询 - 带元素类型转换
     */
    public <T> List<T> getSafeList(String key, Class<T> elementClass, Supplier<List<T>> loader) {
        // As in getSafe, the loader runs at most once.
        boolean loaded = false;
        List<T> value = null;
        try {
            Object cached = redisTemplate.opsForValue().get(key);

            if (cached == null) {
                loaded = true;
                value = loader.get();
                // Empty lists are not cached, so an empty result reloads every time.
                if (value != null && !value.isEmpty()) {
                    redisTemplate.opsForValue().set(key, value, 30, TimeUnit.MINUTES);
                }
                return value;
            }

            // 直接类型安全检查
            if (cached instanceof List &&
                    !((List<?>) cached).isEmpty() &&
                    elementClass.isInstance(((List<?>) cached).get(0))) {
                // Only the first element is checked; later elements of another type are not
                // detected here.
                return (List<T>) cached;
            }

            // 尝试转换其他列表类型
            if (cached instanceof List) {
                // Any other list, including an empty one, is converted element by element and
                // written back, replacing the cached entry with the typed list.
                List<LinkedHashMap> rawList = (List<LinkedHashMap>) cached;
                List<T> convertedList = rawList.stream()
                        .map(item -> objectMapper.convertValue(item, elementClass))
                        .collect(Collectors.toList());
                // 替换缓存
                redisTemplate.opsForValue().set(key, convertedList, 30, TimeUnit.MINUTES);
                return convertedList;
            }

            // 都不行就重新加载
            loaded = true;
            value = loader.get();
            if (value != null && !value.isEmpty()) {
                redisTemplate.opsForValue().set(key, value, 30, TimeUnit.MINUTES);
            }
            return value;

        } catch (Exception e) {
            if (loaded) {
                if (value == null) {
                    throw e;
                }
                return value;
            }
            return loader.get();
        }
    }
}
