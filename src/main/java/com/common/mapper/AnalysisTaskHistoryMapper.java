package com.common.mapper;

import com.common.entity.AnalysisTaskHistory;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 分析任务执行历史 Mapper
 */
@Mapper
public interface AnalysisTaskHistoryMapper {

    /**
     * 插入任务执行历史
     */
    int insert(AnalysisTaskHistory history);

    /**
     * 更新任务执行状态
     */
    int update(AnalysisTaskHistory history);

    /**
     * 根据规则ID和状态查询历史记录
     * @param ruleId 规则ID
     * @param status 执行状态
     * @return 历史记录
     */
    AnalysisTaskHistory selectByRuleIdAndStatus(@Param("ruleId") String ruleId,
                                                  @Param("status") String status);

    /**
     * 根据规则ID查询最近的执行记录
     * @param ruleId 规则ID
     * @param limit 限制数量
     * @return 历史记录列表
     */
    List<AnalysisTaskHistory> selectRecentByRuleId(@Param("ruleId") String ruleId,
                                                     @Param("limit") int limit);
}
