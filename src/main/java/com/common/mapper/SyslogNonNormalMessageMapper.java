/*
 * Stores and reads rows of syslog_non_normal_message, using the generic insert, select, update and
 * delete methods of MyBatis-Plus BaseMapper plus the statements below. Deletion is logical:
 * logicalDelete sets del_flag to '1' and the annotated reads keep only del_flag '0', so deleted
 * rows stay in the table. findByTimeRange uses BETWEEN, so both time bounds are inclusive.
 */
package com.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.common.entity.SyslogNonNormalMessage;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * countByDeviceAndResult returns a single map rather than a number, and callers read the count
 * under the column alias count.
 */
@Mapper
public interface SyslogNonNormalMessageMapper extends BaseMapper<SyslogNonNormalMessage> {

    // 批量插入
    int batchInsert(@Param("list") List<SyslogNonNormalMessage> list);

    // 根据时间范围查询
    @Select("SELECT * FROM syslog_non_normal_message WHERE log_time BETWEEN #{startTime} AND #{endTime} AND del_flag = '0'")
    List<SyslogNonNormalMessage> findByTimeRange(@Param("startTime") LocalDateTime startTime, @Param("endTime") LocalDateTime endTime);

    // 按设备和规则结果统计条数
    @Select("SELECT COUNT(*) as count FROM syslog_non_normal_message WHERE device_id = #{deviceId} AND rule_result = #{ruleResult} AND del_flag = '0'")
    Map<String, Object> countByDeviceAndResult(@Param("deviceId") Integer deviceId, @Param("ruleResult") String ruleResult);

    // 逻辑删除
    @Update("UPDATE syslog_non_normal_message SET del_flag = '1', update_time = NOW() WHERE id = #{id}")
    int logicalDelete(@Param("id") String id);

    List<SyslogNonNormalMessage> getMessagesByIdsAndCreatedAts(@Param("ids") List<String> ids, @Param("createdAts") List<String> createdAts);

    List<SyslogNonNormalMessage> getMessagesByIds(@Param("ids") List<String> ids);

    /**
     * The list is bound under the name messages, as in updateBatch, and both statements depend on
     * that name.
     */
    int updateBatchDelFlag(@Param("messages") List<SyslogNonNormalMessage> messages);

    int updateBatch(@Param("messages") List<SyslogNonNormalMessage> messages);

}
