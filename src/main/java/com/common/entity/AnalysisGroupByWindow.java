package com.common.entity;

import lombok.Data;

/**
 * 分组统计窗口
 */
@Data
public class AnalysisGroupByWindow {
    // 窗口类型（TUMBLE / HOP / SESSION）
    private String windowType;
    // 滚动窗口大小
    private Integer tumbleWindowSize;
    // 滚动窗口大小单位（s / m / h / d）
    private String tumbleWindowSizeUnit;
    // 滑动窗口大小
    private Integer hopWindowSize;
    // 滑动窗口大小单位
    private String hopWindowSizeUnit;
    // 滑动窗口步长
    private Integer hopWindowSlide;
    // 滑动窗口步长单位
    private String hopWindowSlideUnit;
    // 会话窗口大小（超时时间）
    private Integer sessionWindowSize;
    // 会话窗口大小单位
    private String sessionWindowSizeUnit;
}
