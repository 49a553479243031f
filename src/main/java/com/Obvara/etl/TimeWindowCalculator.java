/*
 * Computes the five-minute window that ended at the latest five-minute boundary at or before a
 * given time, and returns start and end as a two-element array. The no-argument overload applies
 * this to the current local time, and main prints sample results.
 */
package com.Obvara.etl;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class TimeWindowCalculator {

    /**
     * 获取前一个5分钟周期的开始时间和结束时间
     *
     * @param currentTime 当前时间
     * @return 包含两个元素的LocalDateTime数组，第一个是开始时间，第二个是结束时间
     */
    public static LocalDateTime[] getPrevious5MinuteWindow(LocalDateTime currentTime) {
        // 获取当前时间的分钟数
        int currentMinute = currentTime.getMinute();

        // 计算当前时间所在的5分钟周期的起始分钟
        int currentPeriodStartMinute = (currentMinute / 5) * 5;

        // 前一个周期的结束时间就是当前周期的开始时间
        LocalDateTime previousWindowEnd = currentTime
                .withMinute(currentPeriodStartMinute)
                .withSecond(0)
                .withNano(0);

        // 前一个周期的开始时间是结束时间减去5分钟
        LocalDateTime previousWindowStart = previousWindowEnd.minusMinutes(5);

        // Integer division floors the minute to the boundary: 15:48:59 gives 48/5*5 = 45, so the
        // end is 15:45:00 and the start is 15:40:00. A time exactly on a boundary, such as
        // 15:05:00, yields 15:00-15:05. minusMinutes rolls back across hours and days, so 00:02
        // gives 23:55 of the previous day to 00:00.
        return new LocalDateTime[]{previousWindowStart, previousWindowEnd};
    }

    /**
     * 获取当前系统时间的前一个5分钟周期
     *
     * @return 包含两个元素的LocalDateTime数组，第一个是开始时间，第二个是结束时间
     */
    public static LocalDateTime[] getPrevious5MinuteWindow() {
        // LocalDateTime.now() reads the clock in the JVM's default time zone.
        return getPrevious5MinuteWindow(LocalDateTime.now());
    }

    public static void main(String[] args) {
        // The pattern omits nanoseconds, which are zero in every returned window anyway.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

        // 测试示例1：当前时间 15:07:15 -> 前窗口 15:00-15:05
        LocalDateTime testTime1 = LocalDateTime.of(2025, 11, 18, 15, 7, 15);
        LocalDateTime[] window1 = getPrevious5MinuteWindow(testTime1);
        System.out.println("当前时间: " + testTime1.format(formatter));
        System.out.println("前一个5分钟周期: " + window1[0].format(formatter) + " - " + window1[1].format(formatter));
        System.out.println();

        // 测试示例2：当前时间 15:12:20 -> 前窗口 15:05-15:10
        LocalDateTime testTime2 = LocalDateTime.of(2025, 11, 18, 15, 12, 20);
        LocalDateTime[] window2 = getPrevious5MinuteWindow(testTime2);
        System.out.println("当前时间: " + testTime2.format(formatter));
        System.out.println("前一个5分钟周期: " + window2[0].format(formatter) + " - " + window2[1].format(formatter));
        System.out.println();

        // 测试示例3：边界情况 16:00:15 -> 前窗口 15:55-16:00
        LocalDateTime testTime3 = LocalDateTime.of(2025, 11, 18, 16, 0, 15);
        LocalDateTime[] window3 = getPrevious5MinuteWindow(testTime3);
        System.out.println("当前时间: " + testTime3.format(formatter));
        System.out.println("前一个5分钟周期: " + window3[0].format(formatter) + " - " + window3[1].format(formatter));
        System.out.println();

        // 测试使用当前系统时间
        LocalDateTime[] currentWindow = getPrevious5MinuteWindow();
        System.out.println("当前系统时间的前一个5分钟周期: " +
                currentWindow[0].format(formatter) + " - " + currentWindow[1].format(formatter));
    }
}
