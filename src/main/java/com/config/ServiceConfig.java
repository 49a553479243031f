/*
 * Defines the executor for log normalization, the default Redis cache settings and a
 * RedisTemplate. The cache and the template share one JSON serializer setup, so values written
 * through either one read back the same way.
 */
package com.config;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.time.Duration;
import java.util.concurrent.Executor;

import org.springframework.boot.task.TaskExecutorBuilder;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.cache.RedisCacheConfiguration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.GenericJackson2JsonRedisSerializer;
import org.springframework.data.redis.serializer.RedisSerializationContext;
import org.springframework.data.redis.serializer.RedisSerializer;
import org.springframework.retry.annotation.EnableRetry;
import org.springframework.scheduling.annotation.EnableAsync;

/**
 * 线程池、Redis 缓存与模板、重试和异步的配置。
 * 缓存和 RedisTemplate 的值以带类型信息的 JSON 存储，读回的对象与写入时同类型；缓存条目 30 分钟过期，与 SafeCacheUtil 相同
 */
@Configuration
@EnableCaching
@EnableRetry
@EnableAsync
public class ServiceConfig {

    @Bean
    public Executor logNormalProcessorExecutor(TaskExecutorBuilder builder) {
        // Built from Spring Boot's TaskExecutorBuilder, so pool sizes and the queue come from the
        // spring.task.execution settings; only the thread name prefix is set here.
        return builder.threadNamePrefix("log-normal-").build();
    }

    @Bean
    public RedisCacheConfiguration redisCacheConfiguration() {
        // Every cache built from this default gets a 30-minute time-to-live and JSON values, and
        // keys keep the default string serializer.
        return RedisCacheConfiguration.defaultCacheConfig().entryTtl(Duration.ofMinutes(30))
                .serializeValuesWith(RedisSerializationContext.SerializationPair.fromSerializer(jsonSerializer()));
    }

    @Bean
    public RedisTemplate<String, Object> redisTemplate(RedisConnectionFactory connectionFactory) {
        RedisTemplate<String, Object> template = new RedisTemplate<>();
        template.setConnectionFactory(connectionFactory);
        // Keys are written as plain strings, while values go through the typed JSON serializer.
        template.setKeySerializer(RedisSerializer.string());
        template.setValueSerializer(jsonSerializer());
        return template;
    }

    private static GenericJackson2JsonRedisSerializer jsonSerializer() {
        // JavaTimeModule with timestamps disabled writes java.time values as ISO text. Keeping
        // ADJUST_DATES_TO_CONTEXT_TIME_ZONE off stops OffsetDateTime values from being shifted to
        // UTC when they are read back.
        ObjectMapper mapper = new ObjectMapper().registerModule(new JavaTimeModule())
                .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
                .disable(DeserializationFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE);
        // Writes the class name as a property in the stored JSON, so reads rebuild the original
        // class. Renaming or moving a stored class breaks reading existing entries until they
        // expire or are removed.
        mapper.activateDefaultTyping(mapper.getPolymorphicTypeValidator(), ObjectMapper.DefaultTyping.EVERYTHING,
                JsonTypeInfo.As.PROPERTY);
        return new GenericJackson2JsonRedisSerializer(mapper);
    }
}
