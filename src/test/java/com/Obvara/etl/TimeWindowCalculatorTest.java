/*
 * Checks getPrevious5MinuteWindow, which returns the start and end, on whole minutes, of the last
 * complete five-minute window before a given time.
 */
package com.Obvara.etl;

import static org.assertj.core.api.Assertions.assertThat;

import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;

class TimeWindowCalculatorTest {

    private static LocalDateTime t(int day, int hour, int minute, int second) {
        return LocalDateTime.of(2025, 11, day, hour, minute, second);
    }

    @Test
    void previousFiveMinuteWindow() {
        // Seconds and nanos inside a window are dropped: 15:07:15 gives 15:00 to 15:05.
        assertThat(TimeWindowCalculator.getPrevious5MinuteWindow(t(18, 15, 7, 15).withNano(5)))
                .containsExactly(t(18, 15, 0, 0), t(18, 15, 5, 0));
        // a time on a window boundary gives the window that ends there
        assertThat(TimeWindowCalculator.getPrevious5MinuteWindow(t(18, 15, 5, 0)))
                .containsExactly(t(18, 15, 0, 0), t(18, 15, 5, 0));
        assertThat(TimeWindowCalculator.getPrevious5MinuteWindow(t(18, 16, 0, 15)))
                .containsExactly(t(18, 15, 55, 0), t(18, 16, 0, 0));
        // Two minutes past midnight gives a window that starts at 23:55 on the day before.
        assertThat(TimeWindowCalculator.getPrevious5MinuteWindow(t(19, 0, 2, 0)))
                .containsExactly(t(18, 23, 55, 0), t(19, 0, 0, 0));
    }
}
