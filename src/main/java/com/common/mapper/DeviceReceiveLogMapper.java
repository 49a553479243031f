/*
 * Reads and writes device receive logs. Only the four time-aggregation queries carry their SQL
 * here. Each groups log rows by device_collect_id and returns one DeviceCollectTaskTime per task
 * that matches, holding that task's earliest or latest created_at for successful or failed pushes.
 * A task with no matching rows is left out of the list rather than returned with null times.
 */
package com.common.mapper;

import com.common.entity.DeviceCollectTaskTime;
import com.common.entity.DeviceReceiveLog;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;

/**
 * 设备接收日志Mapper接口
 */
@Mapper
public interface DeviceReceiveLogMapper {

    /**
     * 插入接收日志
     */
    int insert(DeviceReceiveLog receiveLog);

    /**
     * 批量插入接收日志
     */
    int batchInsert(@Param("list") List<DeviceReceiveLog> logs);

    /**
     * 根据ID查询接收日志
     */
    DeviceReceiveLog selectById(@Param("id") Long id);

    /**
     * 根据设备ID查询接收日志
     */
    List<DeviceReceiveLog> selectByDeviceId(@Param("deviceId") Integer deviceId);

    /**
     * 根据设备采集ID查询接收日志
     */
    List<DeviceReceiveLog> selectByCollectId(@Param("collectId") Integer collectId);

    /**
     * 根据设备IP查询接收日志
     */
    List<DeviceReceiveLog> selectByDeviceIp(@Param("deviceIp") String deviceIp);

    /**
     * 查询指定时间范围内的日志
     */
    List<DeviceReceiveLog> selectByTimeRange(@Param("startTime") LocalDateTime startTime,
                                             @Param("endTime") LocalDateTime endTime);

    /**
     * 根据条件查询日志
     */
    List<DeviceReceiveLog> selectByCondition(DeviceReceiveLog condition);

    /**
     * 根据条件统计日志数量
     */
    Long countByCondition(DeviceReceiveLog condition);

    /**
     * 删除指定时间范围内的日志（清理历史数据）
     */
    int deleteByTimeRange(@Param("startTime") LocalDateTime startTime,
                          @Param("endTime") LocalDateTime endTime);

    /**
     * 查询最近N条记录
     */
    List<DeviceReceiveLog> selectRecent(@Param("limit") Integer limit);

    /**
     * 根据设备组统计日志
     */
    List<Map<String, Object>> countByDeviceGroup();

    @Select("SELECT device_collect_id, MAX(created_at) AS last_success_time FROM device_receive_log " +
            "WHERE push_success = true AND created_at >= CURRENT_DATE " +  // 仅查今日
            "GROUP BY device_collect_id")
    List<DeviceCollectTaskTime> selectDailySuccessTimes(); // 对应每个采集任务的最后成功时间

    /**
     * This mirrors the success query with push_success = false, so each entry is the latest failed
     * push per task since midnight.
     */
    @Select("SELECT device_collect_id, MAX(created_at) AS last_fail_time FROM device_receive_log " +
            "WHERE push_success = false AND created_at >= CURRENT_DATE " +
            "GROUP BY device_collect_id")
    List<DeviceCollectTaskTime> selectDailyFailTimes();

    @Select("SELECT device_collect_id, MIN(created_at) AS first_success_time FROM device_receive_log " +
            "WHERE push_success = true " +  // 全表查询（首次是全局最早）
            "GROUP BY device_collect_id")
    @Results(@Result(column = "first_success_time", property = "firstTime"))
    List<DeviceCollectTaskTime> selectFirstSuccessTimes();

    /**
     * The range is half-open. With a start of 00:00 on one day and an end of 00:00 the next, a row
     * at exactly the end falls into the next range, so back-to-back ranges never count a row
     * twice. first_time here is the earliest success inside the range, not the global first.
     */
    @Select("SELECT device_collect_id, MIN(created_at) AS first_time, MAX(created_at) AS last_success_time FROM device_receive_log WHERE push_success = true AND created_at >= #{startTime} AND created_at < #{endTime} GROUP BY device_collect_id")
    List<DeviceCollectTaskTime> selectSuccessTimesByRange(
            @Param("startTime") LocalDateTime startTime,
            @Param("endTime") LocalDateTime endTime
    );
}
