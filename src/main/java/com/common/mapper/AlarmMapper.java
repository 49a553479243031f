/*
 * Writes alarm records into the alarm table through MyBatis, either one at a time with insert or
 * many in one statement with batchInsert. Both statements list the same 37 columns in the same
 * order and bind them to the same Alarm properties. A new column therefore has to go into both
 * methods, at the matching position in both the column list and the value list. Array-valued
 * properties (attack and victim IPs, URLs, ports, device IDs, origin log IDs, chain phases and the
 * four HTTP header and body fields) are bound through the named ArrayStringTypeHandler or
 * ArrayIntegerTypeHandler instead of default parameter binding.
 */
package com.common.mapper;

import com.common.entity.Alarm;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis builds the implementation of this interface from its SQL annotations, so the methods
 * have no Java bodies.
 */
@Mapper
public interface AlarmMapper {
        @Insert({
            "<script>",
            "INSERT INTO alarm (",
            "id, created_at, alarm_name, alarm_level, alarm_type, ",
            "alarm_major_type, alarm_minor_type,alarm_area_id, attack_ip, victim_ip, victim_web_url, ",
            "device_id, comment,origin_log_ids,log_start_at, log_end_at, window_time, http_status, ",
            "attack_port, victim_port, attack_method, etl_time, log_count, ",
            "attack_chain_phase, disposition_advice, attack_direction, ",
            "judged_state, disposed_state, attack_result, fall, payload,  dns_info, engine_type,   ",

            "http_req_header  , http_req_body," +
            "http_resp_header , http_resp_body " ,



            ") VALUES ",
            "<foreach collection='list' item='item' separator=','>",
            "( #{item.id}, #{item.createdAt}, #{item.alarmName}, #{item.alarmLevel}, ",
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
            "#{item.httpRespBody, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler})",

            "</foreach>",
            "</script>"
        })
    void batchInsert(@Param("list") List<Alarm> alarms);




    /**
     * Inserts one alarm in a plain statement without <script>, so the placeholders name Alarm
     * properties directly rather than through item. No generated-key option is set, so the id must
     * already be on the alarm. The void return means the affected-row count is not passed back.
     * Columns and placeholders must stay in step with batchInsert.
     */
    @Insert("INSERT INTO alarm (id, created_at, alarm_name, alarm_level, alarm_type, alarm_major_type, alarm_minor_type,alarm_area_id, attack_ip, victim_ip, victim_web_url, device_id, comment,origin_log_ids, log_start_at, log_end_at, window_time, http_status, attack_port, victim_port, attack_method, etl_time, log_count, attack_chain_phase, disposition_advice, attack_direction, judged_state, disposed_state, attack_result, fall, payload, dns_info, engine_type, " +


            " http_req_header  , http_req_body," +
                "http_resp_header , http_resp_body " +
            ") VALUES (" +
            "#{id}, #{createdAt}, #{alarmName}, #{alarmLevel}, #{alarmType}, #{alarmMajorType}, #{alarmMinorType}, #{alarmAreaId}, " +
            "#{attackIp, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, " +
            "#{victimIp, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, " +
            "#{victimWebUrl, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, " +
            "#{deviceId, typeHandler=com.Obvara.etl.handler.ArrayIntegerTypeHandler}, " +
            "#{comment}, " +
            "#{originLogIds, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, " +
            "#{logStartAt}, #{logEndAt}, #{windowTime}," +
            "#{httpStatus}, " +
            "#{attackPort, typeHandler=com.Obvara.etl.handler.ArrayIntegerTypeHandler}, " +
            "#{victimPort, typeHandler=com.Obvara.etl.handler.ArrayIntegerTypeHandler}, " +
            "#{attackMethod}, #{etlTime}, #{logCount}, " +
            "#{attackChainPhase, typeHandler=com.Obvara.etl.handler.ArrayIntegerTypeHandler}, " +
            "#{dispositionAdvice}, #{attackDirection}, #{judgedState}, #{disposedState}, #{attackResult}, #{fall}, #{payload}, #{dnsInfo},#{engineType}, " +


            "#{httpReqHeader, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, " +
            "#{httpReqBody, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, " +
            "#{httpRespHeader, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, " +
            "#{httpRespBody, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}  " +
            " )")
    void insert(Alarm alarm);


}
