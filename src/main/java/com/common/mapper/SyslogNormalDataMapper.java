/*
 * Writes rows into syslog_normal_data and reads them back either grouped or raw. The grouped pair
 * mirrors the alarm mapper: count24HoursGroupedData gives the number of groups and
 * select24HoursGroupedDataByPage pages through them. Both use the same half-open window, filters
 * and grouping, so the count matches the rows across all pages. The raw readers filter on
 * created_at, while the grouped ones filter on log_time.
 */
package com.common.mapper;

import com.common.entity.GroupedSyslogData;
import com.common.entity.SyslogNormalData;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * The grouped filter keeps only rows with http_resp_codes 200, a non-empty origin_event_type and
 * one fixed origin_event_name. Every group therefore shares that event name and groups differ only
 * by day, source IP and target IP. A NULL origin_event_type fails the <> '' test, so such rows are
 * dropped too.
 */
@Mapper
public interface SyslogNormalDataMapper {

    /**
     * Takes one row's column values as a map bound under the name dataMap, which its statement
     * refers to.
     */
    int insertDynamic(@Param("dataMap") Map<String, Object> dataMap);

    int insertByEntity(SyslogNormalData syslogNormalData);

    /**
     * The list is bound as dataList, and each element is one row's column map, shaped like the
     * dataMap of insertDynamic.
     */
    int batchInsert(@Param("dataList") List<Map<String, Object>> dataList);
    /**
     * Counts the inner grouped rows only; the concatenated value selected inside is never read.
     */
    @Select("SELECT " +
            "count(1) as group_count from ( " +
            "select  to_char(log_time, 'YYYYMMDD') || '_' || dest_ip || '_' || origin_event_name " +
            "FROM syslog_normal_data " +
            "WHERE log_time >= #{startTime} " +
            "AND log_time < #{endTime} " +
            "AND   http_resp_codes =200 and   origin_event_type <> ''   and  origin_event_name='访问日志'  " +
            "AND src_ip NOT IN ('127.0.0.1', '127.0.0.2') " +
            "GROUP BY to_char(log_time, 'YYYYMMDD'),src_ip, dest_ip, origin_event_name " +
            " ) t" +
            "")
    Long count24HoursGroupedData(
            @Param("startTime") LocalDateTime startTime,
            @Param("endTime") LocalDateTime endTime
    );
    /**
     * Same aggregate shape as the alarm query so both map into GroupedSyslogData. OFFSET paging
     * rescans skipped groups, so cost rises with the page number; the sort takes every group key,
     * src_ip too, so the order of groups is fixed across pages.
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
            "FROM syslog_normal_data " +
            "WHERE log_time >= #{startTime} " +
            "AND log_time < #{endTime} " +
            "AND   http_resp_codes =200 and   origin_event_type <> ''   and  origin_event_name='访问日志' " +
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

    /**
     * 查询指定时间之后的记录，只返回必需字段
     *
     * @param startTime 开始时间
     * @return 简化后的实体对象列表
     */
    List<SyslogNormalData> findRequiredFieldsAfterTime(
            @Param("startTime") LocalDateTime startTime
    );

    /**
     * Unlike select24HoursGroupedDataByPage, limit comes before offset here, so swapping the two
     * int arguments silently changes which rows are returned.
     */
    List<SyslogNormalData> findRequiredFieldsByPage(
            @Param("startTime") LocalDateTime startTime,
            @Param("limit") int limit,
            @Param("offset") int offset
    );
    /**
     * The created_at bound is inclusive and rows come oldest first. Every matching row is returned
     * in one list, since the query has no limit.
     */
    @Select("SELECT * FROM syslog_normal_data WHERE created_at >= #{startTime, jdbcType=TIMESTAMP} ORDER BY created_at ASC")
    List<SyslogNormalData> findAfterTime(@Param("startTime") LocalDateTime startTime);

    /**
     * Returns null when no row has this id, and MyBatis raises an exception if more than one row
     * matches.
     */
    @Select("SELECT * FROM syslog_normal_data WHERE id = #{id}")
    SyslogNormalData findById(@Param("id") String id);

}
