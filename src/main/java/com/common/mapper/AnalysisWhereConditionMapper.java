package com.common.mapper;

import com.common.entity.AnalysisWhereCondition;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * WHERE条件表达式 Mapper
 */
@Mapper
public interface AnalysisWhereConditionMapper {
    
    /**
     * 根据规则ID查询所有WHERE条件
     */
    List<AnalysisWhereCondition> selectByRuleId(@Param("ruleId") String ruleId);
    
    /**
     * 根据规则ID查询根条件
     */
    List<AnalysisWhereCondition> selectRootConditions(@Param("ruleId") String ruleId);
    
    /**
     * 根据父节点ID查询子条件
     */
    List<AnalysisWhereCondition> selectChildConditions(@Param("parentCondId") String parentCondId);
}
