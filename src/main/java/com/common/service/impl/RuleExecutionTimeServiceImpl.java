/*
 * Keeps, per rule, the next time it should run, stored in Redis as a formatted string under the
 * key prefix plus the rule id. Callers read that time with getNextExecuteTime, seed it once with
 * initRuleExecuteTime, and move it forward after a run with updateNextExecuteTime. Both writers go
 * through calculateNextExecuteTime, which picks an interval from the window type and adds it to
 * the current minute. Entries expire five days after the stored time, and removeRuleExecuteTime or
 * clearAllRuleExecuteTime drop them on demand.
 */
package com.common.service.impl;

import com.common.entity.AnalysisAnalysisRule;
import com.common.entity.AnalysisGroupByWindow;
import com.common.service.RuleExecutionTimeService;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 规则执行时间管理服务实现
 * 使用 Redis 存储规则的下次执行时间，TTL 为到下次执行时间再加5天
 */
@Service
public class RuleExecutionTimeServiceImpl implements RuleExecutionTimeService {

    private static final Logger log = LoggerFactory.getLogger(RuleExecutionTimeServiceImpl.class);

    /**
     * Redis key 前缀
     */
    private static final String REDIS_KEY_PREFIX = "rule:next_execute:";

    /**
     * 日期时间格式化器
     */
    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * The only state is in Redis, so every instance that shares that Redis sees the same schedule
     * for a rule.
     */
    @Autowired
    private RedisTemplate<String, String> redisTemplate;

    /**
     * 获取规则的下次执行时间
     */
    @Override
    public LocalDateTime getNextExecuteTime(String ruleId) {
        // Returns null in two cases: when there is no key (never initialised, removed, or expired
        // five days after its time) and when the value cannot be parsed. Callers get the same null
        // for both.
        String key = REDIS_KEY_PREFIX + ruleId;
        String value = redisTemplate.opsForValue().get(key);

        if (value == null) {
            // 规则首次执行，无执行时间记录
            log.debug("规则首次执行，无下次执行时间记录，ruleId={}", ruleId);
            return null;
        }

        try {
            // The value has the form yyyy-MM-dd HH:mm:ss, as written by the update and init
            // methods, and a value in any other format lands in the catch below.
            return LocalDateTime.parse(value, DATE_FORMATTER);
        } catch (Exception e) {
            log.error("解析下次执行时间失败，ruleId={}, value={}", ruleId, value, e);
            return null;
        }
    }

    /**
     * 更新规则的下次执行时间
     */
    @Override
    public void updateNextExecuteTime(AnalysisAnalysisRule rule, AnalysisGroupByWindow groupByWindow) {
        // 1. 计算下次执行时间
        LocalDateTime nextTime = calculateNextExecuteTime(rule, groupByWindow);

        // 2. 存入 Redis，TTL 为到下次执行时间再加5天
        String ruleId = rule.getRuleId();
        String key = REDIS_KEY_PREFIX + ruleId;
        // With minute, hour or day units the stored seconds are :00, because the base is the
        // truncated minute; for example, a call at 10:03:27 with a 5 m tumble window stores
        // 10:08:00.
        String value = nextTime.format(DATE_FORMATTER);

        // Each update overwrites the value and restarts the TTL, which lasts 5 days past the
        // stored time, so a window longer than 5 days, such as 7 "d", keeps its key until then.
        redisTemplate.opsForValue().set(key, value, Duration.between(LocalDateTime.now(), nextTime).plusDays(5));

        // The window type is logged as NONE when groupByWindow is null, which is the case that
        // takes the 60 second default.
        log.info("更新规则下次执行时间，ruleId={}, ruleName={}, windowType={}, nextExecuteTime={}",
                ruleId, rule.getRuleName(),
                groupByWindow != null ? groupByWindow.getWindowType() : "NONE",
                value);
    }

    /**
     * 初始化规则的执行时间
     * 仅在规则无执行时间记录时才会设置
     */
    @Override
    public void initRuleExecuteTime(AnalysisAnalysisRule rule, AnalysisGroupByWindow groupByWindow) {
        // Unlike updateNextExecuteTime, this leaves an existing entry untouched, so repeated calls
        // keep a schedule that is already running.
        String ruleId = rule.getRuleId();
        String key = REDIS_KEY_PREFIX + ruleId;

        // 检查是否已存在执行时间记录
        if (redisTemplate.hasKey(key)) {
            log.info("规则执行时间已存在，跳过初始化，ruleId={}", ruleId);
            return;
        }

        // 计算并设置初始执行时间
        LocalDateTime nextTime = calculateNextExecuteTime(rule, groupByWindow);
        String value = nextTime.format(DATE_FORMATTER);

        // The TTL counts from the unrounded clock to the minute-aligned next time; with now at
        // 10:03:27 and a 5 m window the key lives 4 min 33 s plus 5 days.
        redisTemplate.opsForValue().set(key, value, Duration.between(LocalDateTime.now(), nextTime).plusDays(5));

        log.info("初始化规则执行时间，ruleId={}, ruleName={}, windowType={}, nextExecuteTime={}",
                ruleId, rule.getRuleName(),
                groupByWindow != null ? groupByWindow.getWindowType() : "NONE",
                value);
    }

    /**
     * 删除规则的执行时间记录
     */
    @Override
    public void removeRuleExecuteTime(String ruleId) {
        String key = REDIS_KEY_PREFIX + ruleId;
        // Deleting a key that does not exist has no effect in Redis, so repeat calls change
        // nothing.
        redisTemplate.delete(key);

        log.debug("删除规则执行时间记录，ruleId={}", ruleId);
    }

    /**
     * 清空所有规则的执行时间记录
     */
    @Override
    public void clearAllRuleExecuteTime() {
        String pattern = REDIS_KEY_PREFIX + "*";
        // Collects every key that matches the prefix and deletes them in one call; when none
        // match, nothing is deleted or logged.
        Set<String> keys = redisTemplate.keys(pattern);

        if (keys != null && !keys.isEmpty()) {
            redisTemplate.delete(keys);
            log.info("清空所有规则执行时间，共 {} 条", keys.size());
        }
    }

    /**
     * 计算下次执行时间
     *
     * @param rule 分析规则
     * @param groupByWindow 窗口配置
     * @return 下次执行时间
     */
    private LocalDateTime calculateNextExecuteTime(AnalysisAnalysisRule rule, AnalysisGroupByWindow groupByWindow) {
        // Seconds and nanos are dropped, so 10:03:27.5 becomes 10:03:00 before any interval is
        // added.
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);  // 精确到分钟

        // A null config, a blank type and an unknown type all fall back to the truncated minute
        // plus 60 seconds.
        if (groupByWindow == null) {
            // 无窗口配置，使用默认执行间隔（60秒）
            log.warn("未配置窗口类型，使用默认执行间隔：60秒");
            return now.plusSeconds(60);
        }

        String windowType = groupByWindow.getWindowType();
        if (windowType == null || windowType.trim().isEmpty()) {
            log.warn("窗口类型为空，使用默认执行间隔：60秒");
            return now.plusSeconds(60);
        }

        // Matching is case-insensitive, so "tumble" and "Tumble" both take the tumble branch.
        switch (windowType.toUpperCase()) {
            case "TUMBLE":
                return calculateTumbleNextExecuteTime(now, groupByWindow);
            case "HOP":
                return calculateHopNextExecuteTime(now, groupByWindow);
            case "SESSION":
                return calculateSessionNextExecuteTime(now, groupByWindow);
            default:
                log.warn("未知窗口类型: {}，使用默认执行间隔：60秒", windowType);
                return now.plusSeconds(60);
        }
    }

    /**
     * 计算滚动窗口下次执行时间
     */
    private LocalDateTime calculateTumbleNextExecuteTime(LocalDateTime now, AnalysisGroupByWindow groupByWindow) {
        // The next run is now plus one window size; for example, size 2 with unit "h" at 10:03
        // gives 12:03.
        Integer windowSize = groupByWindow.getTumbleWindowSize();
        String windowSizeUnit = groupByWindow.getTumbleWindowSizeUnit();

        // 校验窗口大小
        if (windowSize == null || windowSize <= 0) {
            // The unit is reset together with the size, so size 0 with unit "h" yields 5 minutes,
            // not 5 hours.
            log.warn("滚动窗口大小配置无效，使用默认值：5分钟");
            windowSize = 5;
            windowSizeUnit = "m";
        }

        // 校验单位
        if (windowSizeUnit == null || windowSizeUnit.trim().isEmpty()) {
            // A valid size with no unit counts as minutes.
            windowSizeUnit = "m";
        }

        // 计算下次执行时间
        LocalDateTime nextTime;
        // Unit matching is case-insensitive, so "M" also means minutes, and an unknown unit such
        // as "w" keeps the number but counts it in minutes.
        switch (windowSizeUnit.toLowerCase()) {
            case "s":
                nextTime = now.plusSeconds(windowSize);
                break;
            case "m":
                nextTime = now.plusMinutes(windowSize);
                break;
            case "h":
                nextTime = now.plusHours(windowSize);
                break;
            case "d":
                nextTime = now.plusDays(windowSize);
                break;
            default:
                log.warn("滚动窗口单位无效: {}，使用默认单位：分钟", windowSizeUnit);
                nextTime = now.plusMinutes(windowSize);
                break;
        }

        log.debug("滚动窗口下次执行时间: 窗口大小={}{}，nextTime={}",
                windowSize, windowSizeUnit, nextTime.format(DATE_FORMATTER));

        return nextTime;
    }

    /**
     * 计算滑动窗口下次执行时间
     */
    private LocalDateTime calculateHopNextExecuteTime(LocalDateTime now, AnalysisGroupByWindow groupByWindow) {
        // HOP scheduling uses the slide step rather than the window size.
        Integer slide = groupByWindow.getHopWindowSlide();
        // The checks match the tumble branch: an invalid slide resets both value and unit to 5
        // minutes, and a blank unit means minutes; for example, slide 10 with unit "s" at 10:03
        // gives 10:03:10.
        String slideUnit = groupByWindow.getHopWindowSlideUnit();

        // 校验滑动步长
        if (slide == null || slide <= 0) {
            log.warn("滑动窗口步长配置无效，使用默认值：5分钟");
            slide = 5;
            slideUnit = "m";
        }

        // 校验单位
        if (slideUnit == null || slideUnit.trim().isEmpty()) {
            slideUnit = "m";
        }

        // 计算下次执行时间
        LocalDateTime nextTime;
        switch (slideUnit.toLowerCase()) {
            case "s":
                nextTime = now.plusSeconds(slide);
                break;
            case "m":
                nextTime = now.plusMinutes(slide);
                break;
            case "h":
                nextTime = now.plusHours(slide);
                break;
            case "d":
                nextTime = now.plusDays(slide);
                break;
            default:
                log.warn("滑动窗口步长单位无效: {}，使用默认单位：分钟", slideUnit);
                nextTime = now.plusMinutes(slide);
                break;
        }

        log.debug("滑动窗口下次执行时间: 步长={}{}，nextTime={}",
                slide, slideUnit, nextTime.format(DATE_FORMATTER));

        return nextTime;
    }

    /**
     * 计算会话窗口下次执行时间
     */
    private LocalDateTime calculateSessionNextExecuteTime(LocalDateTime now, AnalysisGroupByWindow groupByWindow) {
        // The next run is now plus the session size, and a missing or non-positive size falls back
        // to 30 minutes rather than the 5 used by the other window types.
        Integer sessionTimeout = groupByWindow.getSessionWindowSize();
        String sessionTimeoutUnit = groupByWindow.getSessionWindowSizeUnit();

        // 校验会话超时时间
        if (sessionTimeout == null || sessionTimeout <= 0) {
            log.warn("会话窗口超时时间配置无效，使用默认值：30分钟");
            sessionTimeout = 30;
            sessionTimeoutUnit = "m";
        }

        // 校验单位
        if (sessionTimeoutUnit == null || sessionTimeoutUnit.trim().isEmpty()) {
            sessionTimeoutUnit = "m";
        }

        // 计算下次执行时间
        LocalDateTime nextTime;
        switch (sessionTimeoutUnit.toLowerCase()) {
            case "s":
                nextTime = now.plusSeconds(sessionTimeout);
                break;
            case "m":
                nextTime = now.plusMinutes(sessionTimeout);
                break;
            case "h":
                nextTime = now.plusHours(sessionTimeout);
                break;
            case "d":
                nextTime = now.plusDays(sessionTimeout);
                break;
            default:
                log.warn("会话窗口超时单位无效: {}，使用默认单位：分钟", sessionTimeoutUnit);
                nextTime = now.plusMinutes(sessionTimeout);
                break;
        }

        log.debug("会话窗口下次执行时间: 超时时间={}{}，nextTime={}",
                sessionTimeout, sessionTimeoutUnit, nextTime.format(DATE_FORMATTER));

        return nextTime;
    }
}
