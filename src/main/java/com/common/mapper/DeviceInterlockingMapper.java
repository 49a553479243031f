package com.common.mapper;

import com.common.entity.DeviceInterlocking;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * 联动设备 Mapper
 */
@Mapper
public interface DeviceInterlockingMapper {

    /**
     * 根据 ID 查询
     */
    @Select("SELECT * FROM device_interlocking WHERE id = #{id}")
    DeviceInterlocking selectById(Long id);

    /**
     * 根据部门 ID 查询联动设备
     */
    @Select("SELECT * FROM device_interlocking WHERE dept_id = #{deptId}")
    List<DeviceInterlocking> selectByDeptId(@Param("deptId") String deptId);

    /**
     * 根据厂商查询联动设备
     */
    @Select("SELECT * FROM device_interlocking WHERE vendor = #{vendor}")
    List<DeviceInterlocking> selectByVendor(@Param("vendor") String vendor);

    /**
     * 插入联动设备
     */
    @Insert("INSERT INTO device_interlocking " +
            "(device_name, vendor, dept_id, ban_limit, ip, api_url, tenant_id, create_dept, create_by, create_time, update_time, remark, " +
            "auth_username, auth_password) " +
            "VALUES (#{deviceName}, #{vendor}, #{deptId}, #{banLimit}, #{ip}, #{apiUrl}, #{tenantId}, #{createDept}, #{createBy}, NOW(), NOW(), #{remark}, " +
            "#{authUsername}, #{authPassword})")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(DeviceInterlocking deviceInterlocking);

    /**
     * 更新联动设备
     */
    @Update("UPDATE device_interlocking SET " +
            "device_name = #{deviceName}, vendor = #{vendor}, dept_id = #{deptId}, ban_limit = #{banLimit}, " +
            "ip = #{ip}, api_url = #{apiUrl}, update_time = NOW(), remark = #{remark}, " +
            "auth_username = #{authUsername}, auth_password = #{authPassword} " +
            "WHERE id = #{id}")
    int update(DeviceInterlocking deviceInterlocking);

    /**
     * 查询所有
     */
    @Select("SELECT * FROM device_interlocking ORDER BY create_time DESC")
    List<DeviceInterlocking> selectAll();
}
