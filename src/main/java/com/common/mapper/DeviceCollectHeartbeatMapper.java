package com.common.mapper;

import com.common.entity.DeviceCollectHeartbeat;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * 设备心跳最新状态 Mapper
 */
@Mapper
public interface DeviceCollectHeartbeatMapper {

    /**
     * 根据采集器ID查询最新心跳状态
     */
    @Select("SELECT * FROM device_collect_heartbeat WHERE collect_id = #{collectId}")
    DeviceCollectHeartbeat selectByCollectId(@Param("collectId") String collectId);

    /**
     * 查询所有最新心跳状态
     */
    @Select("SELECT * FROM device_collect_heartbeat ORDER BY update_time DESC")
    List<DeviceCollectHeartbeat> selectAll();

    /**
     * 查询所有在线的采集器
     */
    @Select("SELECT * FROM device_collect_heartbeat WHERE status = 'online' ORDER BY update_time DESC")
    List<DeviceCollectHeartbeat> selectAllOnline();

    /**
     * 查询所有离线的采集器
     */
    @Select("SELECT * FROM device_collect_heartbeat WHERE status = 'offline' ORDER BY update_time DESC")
    List<DeviceCollectHeartbeat> selectAllOffline();

    /**
     * 插入或更新最新心跳状态（UPSERT操作）
     */
    @Insert("INSERT INTO device_collect_heartbeat " +
            "(collect_id, collect_name, device_ip, app_version, " +
            "last_heartbeat, heartbeat_count, status, fail_count, update_time ) " +
            "VALUES " +
            "(#{collectId}, #{collectName}, #{deviceIp}, #{appVersion}, " +
            "#{lastHeartbeat}, #{heartbeatCount}, #{status}, #{failCount}, #{updateTime} ) " +
            "ON CONFLICT (collect_id) DO UPDATE SET " +
            "collect_name = EXCLUDED.collect_name, " +
            "device_ip = EXCLUDED.device_ip, " +
            "app_version = EXCLUDED.app_version, " +
            "last_heartbeat = EXCLUDED.last_heartbeat, " +
            "heartbeat_count = EXCLUDED.heartbeat_count, " +
            "status = EXCLUDED.status, " +
            "fail_count = EXCLUDED.fail_count, " +
            "update_time = EXCLUDED.update_time")
    int upsert(DeviceCollectHeartbeat heartbeat);

    /**
     * 更新心跳状态
     */
    @Update("UPDATE device_collect_heartbeat " +
            "SET status = #{status}, fail_count = #{failCount}, update_time = #{updateTime} " +
            "WHERE collect_id = #{collectId}")
    int updateStatus(
            @Param("collectId") String collectId,
            @Param("status") String status,
            @Param("failCount") Integer failCount,
            @Param("updateTime") LocalDateTime updateTime);

    /**
     * 查询最后心跳早于指定时间的在线采集器（离线候选）
     */
    @Select("SELECT * FROM device_collect_heartbeat " +
            "WHERE status = 'online' AND last_heartbeat < #{thresholdTime} " +
            "ORDER BY last_heartbeat ASC")
    List<DeviceCollectHeartbeat> selectOfflineCandidates(
            @Param("thresholdTime") LocalDateTime thresholdTime);

    /**
     * 删除更新时间早于指定时间的记录
     */
    @Delete("DELETE FROM device_collect_heartbeat " +
            "WHERE update_time < #{beforeTime}")
    int deleteBeforeTime(@Param("beforeTime") LocalDateTime beforeTime);
}
