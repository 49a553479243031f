package com.common.entity;

/**
 * <pre>
 * 传统日志归一化数据表 syslog_normal_data
 * 与 syslog_normal_alarm 列相同，字段全部继承自 SyslogNormalAlarm
 * </pre>
 */
public class SyslogNormalData extends SyslogNormalAlarm {
}
