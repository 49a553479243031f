/*
 * Checks the Redis-backed next-run times that RuleExecutionTimeService keeps, reading them both
 * through the service and as raw keys through the shared StringRedisTemplate. Before each test,
 * clean() empties every stored time. The first test derives the expected time for each window type
 * through assertNext. The second checks that init writes only when no time is stored, that update
 * always overwrites, and that remove, clear and an unparsable value end in null or in no keys.
 */
package com.common.service.impl;

import static org.assertj.core.api.Assertions.assertThat;

import com.common.entity.AnalysisAnalysisRule;
import com.common.entity.AnalysisGroupByWindow;
import com.common.service.RuleExecutionTimeService;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Each rule's next run time, kept in Redis under rule:next_execute:&lt;ruleId&gt; until 5 days past it.
 */
@SpringBootTest
class RuleExecutionTimeServiceImplTest {

    @Autowired
    private RuleExecutionTimeService service;

    @Autowired
    private StringRedisTemplate redis;

    @BeforeEach
    void clean() {
        // Runs before every test, so keys written by an earlier test, such as the preset "kept"
        // value, can't change what init or get return.
        service.clearAllRuleExecuteTime();
    }

    @Test
    void nextTimeIsTheMinuteNowPlusTheWindowStep() {
        // TUMBLE: its size; HOP: its slide, in the slide's unit; SESSION: its timeout;
        // no window, or a TUMBLE without a valid size: 60 s and 5 min
        assertNext("tumble", window("TUMBLE", 10, "m", null, null, null), Duration.ofMinutes(10));
        // The hop size is left null and its unit is "h", yet the expected step is the 15-minute
        // slide, so only the slide and its unit decide the step.
        assertNext("hop", window("HOP", null, "h", 15, "m", null), Duration.ofMinutes(15));
        // The helper fixes the session unit to "s", so a size of 30 means 30 seconds.
        assertNext("session", window("SESSION", null, null, null, null, 30), Duration.ofSeconds(30));
        assertNext("none", null, Duration.ofSeconds(60));
        // A size of 0 with the type written in lowercase lands on the 5-minute fallback, not on
        // the 60 seconds used when the window is null.
        assertNext("bad-size", window("tumble", 0, "h", null, null, null), Duration.ofMinutes(5));

        // The value is stored as text with the seconds always "00", because the time is cut to the
        // minute before the step is added.
        assertThat(redis.opsForValue().get("rule:next_execute:tumble")).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00");
        // The TTL is five days past the next time, and the next time lies 9 to 10 minutes away. At
        // 12:34:50 it is 12:44:00, 9 min 10 s away, so the TTL is about 5 d 9 min 10 s. The minus
        // one second allows for time passing between the write and getExpire.
        assertThat(redis.getExpire("rule:next_execute:tumble")).isBetween(Duration.ofDays(5).plusMinutes(9).getSeconds() - 1,
                Duration.ofDays(5).plusMinutes(10).getSeconds());
        service.updateNextExecuteTime(rule("week"), window("TUMBLE", 7, "d", null, null, null));
        // Cutting to the minute removes less than a minute, so the result is at least now plus 7
        // days minus 1 minute.
        assertThat(service.getNextExecuteTime("week")).isAfter(LocalDateTime.now().plusDays(7).minusMinutes(1));
        // Seven days to the next time plus the five-day margin gives a TTL above 12 days, less a
        // minute for the truncation.
        assertThat(redis.getExpire("rule:next_execute:week")).isGreaterThan(Duration.ofDays(12).minusMinutes(1).getSeconds());
    }

    @Test
    void initSetsOnlyAnAbsentTimeAndRemoveAndClearDropTimes() {
        AnalysisGroupByWindow tenMinutes = window("TUMBLE", 10, "m", null, null, null);
        AnalysisGroupByWindow oneDay = window("TUMBLE", 1, "d", null, null, null);
        // The preset is written straight into Redis in the same text format the service stores, so
        // init must treat it as an existing time.
        redis.opsForValue().set("rule:next_execute:kept", "2030-01-01 08:00:00");

        // A one-day window would give a time near tomorrow, so reading 2030 afterwards proves init
        // skipped the key.
        service.initRuleExecuteTime(rule("kept"), oneDay);
        service.initRuleExecuteTime(rule("fresh"), tenMinutes);
        LocalDateTime fresh = service.getNextExecuteTime("fresh");
        service.initRuleExecuteTime(rule("fresh"), oneDay);

        assertThat(service.getNextExecuteTime("kept")).isEqualTo(LocalDateTime.of(2030, 1, 1, 8, 0));
        assertThat(service.getNextExecuteTime("fresh")).isEqualTo(fresh).isAfter(LocalDateTime.now());
        service.updateNextExecuteTime(rule("kept"), tenMinutes);
        // Update overwrites unconditionally. The new value is now plus 10 minutes, which equals
        // fresh, or is one minute later if a minute boundary passed since fresh was set.
        assertThat(service.getNextExecuteTime("kept")).isBetween(fresh, fresh.plusMinutes(1));

        service.removeRuleExecuteTime("kept");
        assertThat(service.getNextExecuteTime("kept")).isNull();
        redis.opsForValue().set("rule:next_execute:garbled", "not a time");
        // A stored value that can't be parsed reads as null rather than throwing.
        assertThat(service.getNextExecuteTime("garbled")).isNull();
        service.clearAllRuleExecuteTime();
        assertThat(redis.keys("rule:next_execute:*")).isEmpty();
    }

    /**
     * Reads the clock, cut to the minute, both before and after the update. If a minute boundary
     * falls during the call, either result is accepted.
     */
    private void assertNext(String ruleId, AnalysisGroupByWindow window, Duration step) {
        LocalDateTime before = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        service.updateNextExecuteTime(rule(ruleId), window);
        LocalDateTime after = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        assertThat(service.getNextExecuteTime(ruleId)).as(ruleId).isIn(before.plus(step), after.plus(step));
    }

    private static AnalysisAnalysisRule rule(String ruleId) {
        AnalysisAnalysisRule rule = new AnalysisAnalysisRule();
        rule.setRuleId(ruleId);
        return rule;
    }

    /**
     * The size unit goes to both the tumble size unit and the hop size unit, the hop size itself
     * is never set, and the session unit is always seconds.
     */
    private static AnalysisGroupByWindow window(String type, Integer size, String sizeUnit, Integer slide, String slideUnit,
                                                Integer session) {
        AnalysisGroupByWindow window = new AnalysisGroupByWindow();
        window.setWindowType(type);
        window.setTumbleWindowSize(size);
        window.setTumbleWindowSizeUnit(sizeUnit);
        window.setHopWindowSizeUnit(sizeUnit);
        window.setHopWindowSlide(slide);
        window.setHopWindowSlideUnit(slideUnit);
        window.setSessionWindowSize(session);
        window.setSessionWindowSizeUnit("s");
        return window;
    }
}
