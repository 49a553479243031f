/*
 * Stores alarm visit records in the alarm_visit table with MyBatis, offering a multi-row
 * batchInsert and a single-row insert. The two statements write the same 37 columns, in the same
 * order and mapped to the same AlarmVisit properties, as the alarm table statements do, differing
 * only in table and entity type. Any column change has to be made in both methods, keeping each
 * column and its placeholder at the same position. Properties holding several values are routed
 * through ArrayStringTypeHandler or ArrayIntegerTypeHandler, named by full class name in each
 * placeholder.
 */
package com.common.mapper;

import com.common.entity.AlarmVisit;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Alarm Visit Mapper
 */
@Mapper
public interface AlarmVisitMapper {

    @Insert({
            "<script>",
            "INSERT INTO alarm_visit (",
            "id, created_at, alarm_name, alarm_level, alarm_type, ",
            "alarm_major_type, alarm_minor_type,alarm_area_id, attack_ip, victim_ip, victim_web_url, ",
            "device_id, comment,origin_log_ids,log_start_at, log_end_at,window_time, http_status, ",
            "attack_port, victim_port, attack_method, etl_time, log_count, ",
            "attack_chain_phase, disposition_advice, attack_direction, ",
            "judged_state, disposed_state, attack_result, fall, payload, dns_info, engine_type,  ",

            "http_req_header  , http_req_body," +
            "http_resp_header , http_resp_body " ,
            ") VALUES ",
            "<foreach collection='list' item='item' separator=','>",
            "(#{item.id}, #{item.createdAt}, #{item.alarmName}, #{item.alarmLevel}, ",
            "#{item.alarmType}, #{item.alarmMajorType}, #{item.alarmMinorType}, #{item.alarmAreaId}, ",
            "#{item.attackIp, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, ",
            "#{item.victimIp, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, ",
            "#{item.victimWebUrl, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, ",
            "#{item.deviceId, typeHandler=com.Obvara.etl.handler.ArrayIntegerTypeHandler}, ",
            "#{item.comment}, ",
            "#{item.originLogIds, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, ",
            "#{item.logStartAt}, #{item.logEndAt}, #{item.windowTime}, #{item.httpStatus}, ",
            "#{item.attackPort, typeHandler=com.Obvara.etl.handler.ArrayIntegerTypeHandler}, ",
            "#{item.victimPort, typeHandler=com.Obvara.etl.handler.ArrayIntegerTypeHandler}, ",
            "#{item.attackMethod}, #{item.etlTime}, #{item.logCount}, ",
            "#{item.attackChainPhase, typeHandler=com.Obvara.etl.handler.ArrayIntegerTypeHandler}, ",
            "#{item.dispositionAdvice}, #{item.attackDirection}, ",
            "#{item.judgedState}, #{item.disposedState}, #{item.attackResult}, #{item.fall}, ",
            "#{item.payload},#{item.dnsInfo}, #{item.engineType}, ",

            "#{item.httpReqHeader, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, ",
            "#{item.httpReqBody, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, ",
            "#{item.httpRespHeader, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, ",
            "#{item.httpRespBody, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}) ",
            "</foreach>",
            "</script>"
    })
    void batchInsert(@Param("list") List<AlarmVisit> alarmVisits);



    /**
     * Inserts a single AlarmVisit, binding its properties directly by name because no foreach
     * alias is in play. Without a generated-key option, the caller supplies the id. The method
     * returns void, so it reports no row count. The column list and value list must line up one to
     * one, in the same order as batchInsert.
     */
    @Insert("INSERT INTO alarm_visit (id, created_at, alarm_name, alarm_level, alarm_type, alarm_major_type, alarm_minor_type,alarm_area_id, attack_ip, victim_ip, victim_web_url,  device_id, comment,origin_log_ids, log_start_at, log_end_at, window_time,http_status, attack_port, victim_port, attack_method, etl_time, log_count, attack_chain_phase, disposition_advice, attack_direction, judged_state, disposed_state, attack_result, fall, payload, dns_info,engine_type,"
            +
            " http_req_header  , http_req_body," +
            "http_resp_header , http_resp_body " +
            ") VALUES (" +
            "#{id}, #{createdAt}, #{alarmName}, #{alarmLevel}, #{alarmType}, #{alarmMajorType}, #{alarmMinorType}, #{alarmAreaId}, "
            +
            "#{attackIp, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, " +
            "#{victimIp, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, " +
            "#{victimWebUrl, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, " +
            "#{deviceId, typeHandler=com.Obvara.etl.handler.ArrayIntegerTypeHandler}, " +
            "#{comment}, " +
            "#{originLogIds, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, " +
            "#{logStartAt}, #{logEndAt}, #{windowTime}, #{httpStatus}, " +
            "#{attackPort, typeHandler=com.Obvara.etl.handler.ArrayIntegerTypeHandler}, " +
            "#{victimPort, typeHandler=com.Obvara.etl.handler.ArrayIntegerTypeHandler}, " +
            "#{attackMethod}, #{etlTime}, #{logCount}, " +
            "#{attackChainPhase, typeHandler=com.Obvara.etl.handler.ArrayIntegerTypeHandler}, " +
            "#{dispositionAdvice}, #{attackDirection}, #{judgedState}, #{disposedState}, #{attackResult}, #{fall}, #{payload},#{dnsInfo} ,#{engineType}, "
            +
            "#{httpReqHeader, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, " +
            "#{httpReqBody, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, " +
            "#{httpRespHeader, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, " +
            "#{httpRespBody, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}  " +
            " )")
    void insert(AlarmVisit alarmVisit);

}
