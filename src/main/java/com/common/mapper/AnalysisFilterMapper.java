package com.common.mapper;

import com.common.entity.AnalysisFilter;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 过滤条件 Mapper
 */
@Mapper
public interface AnalysisFilterMapper {
    
    /**
     * 根据规则ID查询所有过滤条件
     */
    List<AnalysisFilter> selectByRuleId(@Param("ruleId") String ruleId);
    
    /**
     * 根据字段ID查询过滤条件
     */
    List<AnalysisFilter> selectByFieldId(@Param("fieldId") Long fieldId);
    
    /**
     * 根据WHERE条件ID查询过滤条件
     */
    List<AnalysisFilter> selectByCondId(@Param("condId") Integer condId);
}
