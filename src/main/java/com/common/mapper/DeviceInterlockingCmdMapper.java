/*
 * Stores interlocking commands and moves them through string status codes: selectPendingCommands
 * treats '0' as pending, and the fixed-status updates write '2' for executing, '1' for completed
 * and '3' for failed. The insert and every read go through array type handlers, because
 * device_interlocking_id, device_interlocking_ip and ban_ips hold several values in one column.
 * insert sets create_time and update_time to NOW() and writes the generated key back into id. Each
 * status update refreshes update_time. updateStatus takes the code from the caller and does not
 * check it.
 */
package com.common.mapper;

import com.Obvara.etl.handler.ArrayIntegerTypeHandler;
import com.Obvara.etl.handler.ArrayStringTypeHandler;
import com.common.entity.DeviceInterlockingCmd;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * 联动设备命令 Mapper
 */
@Mapper
public interface DeviceInterlockingCmdMapper {

    /**
     * 根据 ID 查询
     */
    @Select("SELECT * FROM device_interlocking_cmd WHERE id = #{id}")
    @Results({
            // Only these three array columns name a type handler: the integer handler for the
            // interlocking device ids and the string handler for IPs and banned IPs. All other
            // columns are left to the mapper's automatic mapping.
            @Result(column = "device_interlocking_id", property = "deviceInterlockingId", typeHandler = ArrayIntegerTypeHandler.class),
            @Result(column = "device_interlocking_ip", property = "deviceInterlockingIp", typeHandler = ArrayStringTypeHandler.class),
            @Result(column = "ban_ips", property = "banIps", typeHandler = ArrayStringTypeHandler.class)
    })
    DeviceInterlockingCmd selectById(Long id);

    /**
     * 根据探针 ID 查询待执行的命令（cmd_status='0'）
     */
    @Select("SELECT * FROM device_interlocking_cmd WHERE probe_id = #{probeId} AND cmd_status = '0' ORDER BY create_time ASC")
    @Results({
            // The @Results block is repeated on each select because it has no id, so no other
            // method can reuse it. Without it, a pending command would come back without its array
            // fields decoded. ORDER BY create_time ASC returns the oldest pending command first.
            @Result(column = "device_interlocking_id", property = "deviceInterlockingId", typeHandler = ArrayIntegerTypeHandler.class),
            @Result(column = "device_interlocking_ip", property = "deviceInterlockingIp", typeHandler = ArrayStringTypeHandler.class),
            @Result(column = "ban_ips", property = "banIps", typeHandler = ArrayStringTypeHandler.class)
    })
    List<DeviceInterlockingCmd> selectPendingCommands(@Param("probeId") Long probeId);

    /**
     * 根据探针 ID 和状态查询
     */
    @Select("SELECT * FROM device_interlocking_cmd WHERE probe_id = #{probeId} AND cmd_status = #{cmdStatus}")
    @Results({
            // The status is matched as a string, so it must be passed as a code such as "0", not a
            // number. This mapping gives the rows the same shape as those from selectById.
            @Result(column = "device_interlocking_id", property = "deviceInterlockingId", typeHandler = ArrayIntegerTypeHandler.class),
            @Result(column = "device_interlocking_ip", property = "deviceInterlockingIp", typeHandler = ArrayStringTypeHandler.class),
            @Result(column = "ban_ips", property = "banIps", typeHandler = ArrayStringTypeHandler.class)
    })
    List<DeviceInterlockingCmd> selectByProbeIdAndStatus(@Param("probeId") Long probeId, @Param("cmdStatus") String cmdStatus);

    /**
     * 插入命令
     */
    @Insert("INSERT INTO device_interlocking_cmd " +
            "(probe_id, probe_ip, device_interlocking_id, device_interlocking_ip, ban_ips, ban_method, ban_type, cmd_status, ban_duration, " +
            "create_time, update_time, tenant_id, create_dept, create_by, remark, ban_operation_type) " +
            "VALUES (#{probeId}, #{probeIp}, #{deviceInterlockingId, typeHandler=com.Obvara.etl.handler.ArrayIntegerTypeHandler}, " +
            "#{deviceInterlockingIp, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, " +
            "#{banIps, typeHandler=com.Obvara.etl.handler.ArrayStringTypeHandler}, #{banMethod}, #{banType}, #{cmdStatus}, " +
            "#{banDuration}, NOW(), NOW(), #{tenantId}, #{createDept}, #{createBy}, #{remark}, #{banOperationType})")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(DeviceInterlockingCmd cmd);

    /**
     * 更新命令状态
     */
    @Update("UPDATE device_interlocking_cmd SET cmd_status = #{cmdStatus}, update_time = NOW() WHERE id = #{id}")
    int updateStatus(@Param("id") Long id, @Param("cmdStatus") String status);

    /**
     * 更新命令状态为执行中
     */
    @Update("UPDATE device_interlocking_cmd SET cmd_status = '2', update_time = NOW() WHERE id = #{id}")
    int updateStatusToExecuting(@Param("id") Long id);

    /**
     * 更新命令状态为已完成
     */
    @Update("UPDATE device_interlocking_cmd SET cmd_status = '1', update_time = NOW() WHERE id = #{id}")
    int updateStatusToCompleted(@Param("id") Long id);

    /**
     * 更新命令状态为失败
     */
    @Update("UPDATE device_interlocking_cmd SET cmd_status = '3', update_time = NOW() WHERE id = #{id}")
    int updateStatusToFailed(@Param("id") Long id);


    /**
     * 根据命令 IDs 查询
     */
    @Select("<script>" +
            "SELECT * FROM device_interlocking_cmd WHERE id IN " +
            "<foreach collection='ids' item='id' open='(' separator=',' close=')'>#{id}</foreach>" +
            "</script>")
    @Results({
            // The foreach binds each id as its own parameter, so [4, 9] becomes IN (?, ?). The
            // list must be non-empty, because an empty one would render IN (). The same array
            // handlers apply to every row returned.
            @Result(column = "device_interlocking_id", property = "deviceInterlockingId", typeHandler = ArrayIntegerTypeHandler.class),
            @Result(column = "device_interlocking_ip", property = "deviceInterlockingIp", typeHandler = ArrayStringTypeHandler.class),
            @Result(column = "ban_ips", property = "banIps", typeHandler = ArrayStringTypeHandler.class)
    })
    List<DeviceInterlockingCmd> selectByIds(@Param("ids") List<Long> ids);

    /**
     * 查询所有命令
     */
    @Select("SELECT * FROM device_interlocking_cmd ORDER BY create_time DESC")
    @Results({
            // The whole table is returned, newest create_time first, with the array columns
            // decoded the same way as in the single-row lookups.
            @Result(column = "device_interlocking_id", property = "deviceInterlockingId", typeHandler = ArrayIntegerTypeHandler.class),
            @Result(column = "device_interlocking_ip", property = "deviceInterlockingIp", typeHandler = ArrayStringTypeHandler.class),
            @Result(column = "ban_ips", property = "banIps", typeHandler = ArrayStringTypeHandler.class)
    })
    List<DeviceInterlockingCmd> selectAll();
}
