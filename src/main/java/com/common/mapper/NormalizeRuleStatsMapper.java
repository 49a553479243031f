/*
 * Keeps a per-rule latest hit time in dm_normalize_rule. The two aggregate queries take rows
 * created at or after startDate and return the newest log_time for each normalize_rule_id, one
 * from the normal data table and one from the alarm table. Each pair can then go to
 * updateRuleHitTime. That update only moves first_data_saved_at forward, so results from either
 * table can be applied in any order and the later time wins.
 */
package com.common.mapper;

import com.common.entity.RuleHitTimeDTO;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * updateRuleHitTime writes only when the new time is later. With 10:00 stored, a hitTime of 09:00
 * or 10:00 changes nothing and returns 0, and so does an unknown id. A hitTime of 11:00 sets
 * first_data_saved_at and updated_at and returns 1.
 */
@Mapper
public interface NormalizeRuleStatsMapper {

    /**
     * 从 syslog_normal_data 表按 normalize_rule_id 聚合获取最大日志时间
     * @param startDate 开始时间
     * @return 数据列表
     */
    @Select("SELECT normalize_rule_id AS normalizeRuleId, " +
            "       MAX(log_time) AS maxLogTime " +
            "FROM syslog_normal_data " +
            "WHERE created_at >= #{startDate} " +
            "GROUP BY normalize_rule_id")
    List<RuleHitTimeDTO> selectMaxHitTimeFromNormalData(@Param("startDate") LocalDateTime startDate);

    /**
     * 从 syslog_normal_alarm 表按 normalize_rule_id 聚合获取最大日志时间
     * @param startDate 开始时间
     * @return 数据列表
     */
    @Select("SELECT normalize_rule_id AS normalizeRuleId, " +
            "       MAX(log_time) AS maxLogTime " +
            "FROM syslog_normal_alarm " +
            "WHERE created_at >= #{startDate} " +
            "GROUP BY normalize_rule_id")
    List<RuleHitTimeDTO> selectMaxHitTimeFromNormalAlarm(@Param("startDate") LocalDateTime startDate);

    /**
     * 查询所有未删除的规则ID列表
     * @return 规则ID列表
     */
    @Select("SELECT id FROM dm_normalize_rule WHERE del_flag = '0' ORDER BY id")
    List<Long> selectActiveRuleIds();

    /**
     * 更新 dm_normalize_rule 表中规则的命中时间
     *
     * 逻辑：仅当 hitTime 晚于当前库中 first_data_saved_at 时才更新，
     * 保证每条规则记录真正的最晚日志时间。
     */
    @Update("UPDATE dm_normalize_rule SET updated_at = NOW(), " +
            "    first_data_saved_at = #{hitTime} " +
            "WHERE id = #{ruleId}   AND (first_data_saved_at IS NULL OR first_data_saved_at < #{hitTime})")
    int updateRuleHitTime(@Param("ruleId") Long ruleId, @Param("hitTime") LocalDateTime hitTime);
}
