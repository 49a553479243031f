package com.common.mapper;

import com.common.entity.DmNormalizeRule;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 标准化数据表Mapper接口
 */
@Mapper
public interface DmNormalizeRuleMapper {

    /**
     * 根据ID查询标准化规则
     */
    DmNormalizeRule selectById(@Param("id") Long id);

    /**
     * 根据设备ID查询标准化规则
     */
    List<Map<String,Object>> selectByDeviceId(@Param("id") Long id);

    /**
     * 根据ID更新标准化规则
     */
    int updateById(DmNormalizeRule dmNormalizeRule);

    /**
     * 根据ID和租户查询标准化规则
     */
    DmNormalizeRule selectByIdAndTenant(@Param("id") Long id, @Param("tenantId") String tenantId);

    /**
     * 根据ID和租户更新标准化规则
     */
    int updateByIdAndTenant(DmNormalizeRule dmNormalizeRule);
}
