package com.common.mapper;

import com.common.entity.DeviceDevice;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 设备信息表Mapper接口
 */
@Mapper
public interface DeviceDeviceMapper {

    /**
     * 根据ID查询设备
     */
    DeviceDevice selectById(Integer id);

    /**
     * 查询所有设备
     */
    List<DeviceDevice> selectAll();

    /**
     * 根据IP查询设备
     */
    List<DeviceDevice> selectByIp(String ip);

    /**
     * 根据设备名称模糊查询
     */
    List<DeviceDevice> selectByNameLike(String name);

    /**
     * 根据设备组查询设备
     */
    List<DeviceDevice> selectByDeviceGroup(Integer deviceGroup);

    /**
     * 根据设备类型查询设备
     */
    List<DeviceDevice> selectByDeviceType(Integer deviceType);

    /**
     * 根据组织编号查询设备
     */
    List<DeviceDevice> selectByOrganizationId(Integer organizationId);

    /**
     * 根据状态查询设备
     */
    List<DeviceDevice> selectByStatus(Short status);

    /**
     * 根据条件查询设备（支持动态SQL）
     */
    List<DeviceDevice> selectByCondition(DeviceDevice deviceDevice);

    /**
     * 根据Map条件查询设备
     */
    List<DeviceDevice> selectByMap(Map<String, Object> params);

    /**
     * 分页查询所有设备
     */
    List<DeviceDevice> selectByPage(@Param("offset") int offset, @Param("limit") int limit);

    /**
     * 统计所有设备数量
     */
    Long count();

    /**
     * 根据条件统计设备数量
     */
    Long countByCondition(DeviceDevice condition);

    /**
     * 查询所有状态为正常的设备（用于监控）
     */
    List<DeviceDevice> selectMonitoringDevices();

    /**
     * 查询所有未删除且活跃的设备
     */
    List<DeviceDevice> selectActiveDevices();

    /**
     * 根据厂商查询设备
     */
    List<DeviceDevice> selectByVendor(String vendor);
}
