package com.common.mapper;

import com.common.entity.AnalysisGroupByHaving;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * HAVING聚合分组过滤 Mapper
 */
@Mapper
public interface AnalysisGroupByHavingMapper {
    
    /**
     * 根据GROUP BY ID查询HAVING条件列表
     */
    List<AnalysisGroupByHaving> selectByGroupById(@Param("groupById") Integer groupById);

    /**
     * 根据规则ID查询所有HAVING条件
     */
    List<AnalysisGroupByHaving> selectByRuleId(@Param("ruleId") String ruleId);
}
