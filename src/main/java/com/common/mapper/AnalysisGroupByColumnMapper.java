package com.common.mapper;

import com.common.entity.AnalysisGroupByColumn;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 分组列 Mapper
 */
@Mapper
public interface AnalysisGroupByColumnMapper {
    
    /**
     * 根据规则ID查询所有分组列
     */
    List<AnalysisGroupByColumn> selectByRuleId(@Param("ruleId") String ruleId);
    
    /**
     * 根据GROUP BY ID查询分组列
     */
    List<AnalysisGroupByColumn> selectByGroupById(@Param("groupById") Integer groupById);
    
    /**
     * 根据分组ID查询分组列
     */
    List<AnalysisGroupByColumn> selectByGroupId(@Param("groupId") Long groupId);
}
