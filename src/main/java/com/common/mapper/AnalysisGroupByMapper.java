package com.common.mapper;

import com.common.entity.AnalysisGroupBy;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 分组统计 Mapper
 */
@Mapper
public interface AnalysisGroupByMapper {
    
    /**
     * 根据规则ID查询分组统计
     */
    List<AnalysisGroupBy> selectByRuleId(@Param("ruleId") String ruleId);
}
