package com.common.entity;

import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * 访问类告警（alarm_visit 表），字段与 Alarm 一致
 */
@SuperBuilder
@NoArgsConstructor
public class AlarmVisit extends Alarm {
}
