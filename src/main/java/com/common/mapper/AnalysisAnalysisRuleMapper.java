package com.common.mapper;

import com.common.entity.AnalysisAnalysisRule;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 日志分析规则 Mapper
 */
@Mapper
public interface AnalysisAnalysisRuleMapper {


    /**
     * 根据运行模式查询规则
     */
    List<AnalysisAnalysisRule> selectActiveRulesByRunMode(@Param("runMode") String runMode);



    /**
     * Looks up a single rule by its ruleId. It takes the same parameter name as selectById, but
     * only this one is mapped in XML.
     */
    AnalysisAnalysisRule selectByRuleId(@Param("ruleId") String ruleId);






    /**
     * 更新任务状态
     */
    int updateTaskStatus(@Param("ruleId") String ruleId,
                         @Param("taskStatus") String taskStatus,
                         @Param("updateBy") Long updateBy);

    /**
     * 根据ID查询规则
     */
    AnalysisAnalysisRule selectById(@Param("ruleId") String ruleId);
}
