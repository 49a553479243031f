package com.common.mapper;

import com.common.entity.AnalysisField;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 查询字段 Mapper
 */
@Mapper
public interface AnalysisFieldMapper {
    
    /**
     * 根据规则ID查询所有字段
     */
    List<AnalysisField> selectByRuleId(@Param("ruleId") String ruleId);
    
    /**
     * 根据规则ID查询SELECT字段
     */
    List<AnalysisField> selectSelectFieldsByRuleId(@Param("ruleId") String ruleId);
    
    /**
     * 根据规则ID查询GROUP BY字段
     */
    List<AnalysisField> selectGroupByFieldsByRuleId(@Param("ruleId") String ruleId);
}
