/*
 * Writes rows into syslog_normal_alarm and reads them back grouped by calendar day, source IP,
 * target IP and event name. count24HoursGroupedData and select24HoursGroupedDataByPage share the
 * same half-open window, filters and grouping, so the count equals the total number of rows across
 * all pages. For example, 1201 groups with pageSize 500 give pages at offsets 0, 500 and 1000, and
 * the last page holds 201 rows.
 */
package com.common.mapper;

import com.common.entity.GroupedSyslogData;
import com.common.entity.SyslogNormalAlarm;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Grouping uses to_char(log_time, 'YYYYMMDD'), so a window that crosses midnight yields two groups
 * for the same source, target and event. The event_level >= 1 test drops level 0 and NULL levels.
 * The NOT IN test drops the two loopback sources and also rows whose src_ip is NULL.
 */
@Mapper
public interface SyslogNormalAlarmMapper {

    /**
     * Takes one row's column values as a map bound under the name dataMap, which its statement
     * refers to.
     */
    int insertDynamic(@Param("dataMap") Map<String, Object> dataMap);

    int insertByEntity(SyslogNormalAlarm syslogNormalAlarm);

    /**
     * The list is bound as dataList, and each element is one row's column map, shaped like the
     * dataMap of insertDynamic.
     */
    int batchInsert(@Param("dataList") List<Map<String, Object>> dataList);
    /**
     * Only the number of rows from the inner grouped query matters. The concatenated value it
     * selects is never read, and a NULL dest_ip or event name still leaves its group counted.
     */
    @Select("SELECT " +
            "count(1) as group_count from ( " +
            "select  to_char(log_time, 'YYYYMMDD') || '_' || dest_ip || '_' || origin_event_name " +
            "FROM syslog_normal_alarm " +
            "WHERE log_time >= #{startTime} " +
            "AND log_time < #{endTime} " +
            "AND event_level >= 1 " +
            "AND src_ip NOT IN ('127.0.0.1', '127.0.0.2') " +
            "GROUP BY to_char(log_time, 'YYYYMMDD'),src_ip, dest_ip, origin_event_name " +
            " ) t" +
            "")
    Long count24HoursGroupedData(
            @Param("startTime") LocalDateTime startTime,
            @Param("endTime") LocalDateTime endTime
    );
    /**
     * One row per day, source IP, target IP and event name, with event_level >= 1 and loopback
     * sources excluded. ORDER BY takes every group key, src_ip too, so each group comes on one
     * page; offset equals page index times pageSize, e.g. page 3 of 500 is offset 1000.
     */
    @Select("SELECT " +
            "to_char(log_time, 'YYYYMMDD') as log_date, " +
            "ARRAY_AGG(DISTINCT  host(src_ip)::text)  as  attack_ips, " +
            "origin_event_name, " +
            "MAX(attack_result) as attack_result, " +
            "MIN(log_time) as min_log_time, " +
            "MAX(log_time) as max_log_time, " +
            "COUNT(1) as log_count, " +
            "ARRAY_AGG(DISTINCT  host(dest_ip)::text) as victim_ips, " +
            "ARRAY_AGG(DISTINCT http_url) as victim_web_urls, " +
            "ARRAY_AGG(DISTINCT device_id) as device_ids, " +
            "ARRAY_AGG(DISTINCT id) as origin_log_ids, " +
            "MAX(event_level) as max_event_level, " + // 取最大严重级别
            "MIN(origin_event_type)  AS first_event_type, " + // 取 origin_event_type 最小值
            "MAX(origin_event_type) as event_type, " +
            "MIN(event_type) as min_event_type, " +
            "ARRAY_AGG(DISTINCT src_port::int4) as attack_ports, " +
            "ARRAY_AGG(DISTINCT dest_port::int4) as victim_ports, " +
            "ARRAY_AGG(DISTINCT http_resp_codes::text) as http_status_codes, " +
            "ARRAY_AGG(DISTINCT payload::BYTEA) as payload_samples, " +
            "ARRAY_AGG(DISTINCT http_req_header) as httpReqHeaders, " +
            "ARRAY_AGG(DISTINCT http_req_body) as httpReqBodys, " +
            "ARRAY_AGG(DISTINCT http_resp_header) as httpRespHeaders, " +
            "ARRAY_AGG(DISTINCT http_resp_body) as httpRespBodys, " +
            "MODE() WITHIN GROUP (ORDER BY dest_domain) as dns_info, " +
            "STRING_AGG(DISTINCT COALESCE(host(dest_ip)::text, ''), ',') as victim_ips_str " +
            "FROM syslog_normal_alarm  " +
            "WHERE log_time >= #{startTime} " +
            "AND log_time < #{endTime} " +
            "AND event_level >= 1 " +
            "AND src_ip NOT IN ('127.0.0.1', '127.0.0.2') " +
            "GROUP BY to_char(log_time, 'YYYYMMDD'), src_ip, dest_ip, origin_event_name " +
            " ORDER BY log_date, dest_ip, origin_event_name, src_ip " + // 按全部分组键排序，确保分页稳定性
            " LIMIT #{pageSize} OFFSET #{offset}") // 分页
    List<GroupedSyslogData> select24HoursGroupedDataByPage(
            @Param("startTime") LocalDateTime startTime,
            @Param("endTime") LocalDateTime endTime,
            @Param("offset") int offset,
            @Param("pageSize") int pageSize
    );
}
