package com.common.mapper;

import com.common.entity.AnalysisGroupByWindow;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 分组统计窗口 Mapper
 */
@Mapper
public interface AnalysisGroupByWindowMapper {
    
    /**
     * 根据GROUP BY ID查询窗口配置
     */
    AnalysisGroupByWindow selectByGroupById(@Param("groupById") Integer groupById);
}
