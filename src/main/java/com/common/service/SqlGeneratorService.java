package com.common.service;

import com.common.entity.AnalysisAnalysisRule;
import com.common.entity.AnalysisField;
import com.common.entity.AnalysisFilter;
import com.common.entity.AnalysisGroupByColumn;
import com.common.entity.AnalysisGroupByHaving;
import com.common.entity.AnalysisGroupByWindow;
import com.common.entity.AnalysisWhereCondition;

import java.util.List;

/**
 * SQL生成服务接口
 * 根据规则配置动态生成SQL语句
 */
public interface SqlGeneratorService {

    /**
     * 生成完整的SQL语句
     *
     * @param rule         告警规则
     * @param fields       字段配置列表
     * @param whereConds   Where条件列表
     * @param filters      过滤条件列表
     * @param groupByCols  分组字段列表
     * @param havingConds  Having条件列表
     * @param window       时间窗口
     * @param startTime    数据开始时间
     * @param endTime      数据结束时间
     * @return 生成的SQL语句
     */
    String generateSql(AnalysisAnalysisRule       rule,
                       List<AnalysisField>        fields,
                       List<AnalysisWhereCondition>     whereConds,
                       List<AnalysisFilter>       filters,
                       List<AnalysisGroupByColumn>groupByCols,
                       List<AnalysisGroupByHaving>havingConds,
                       AnalysisGroupByWindow      window,
                       String startTime,
                       String endTime);

    /**
     * 生成SELECT子句
     */
    String generateSelectClause(List<AnalysisField> fields,
                                AnalysisGroupByWindow window);

    /**
     * 生成FROM子句
     */
    String generateFromClause(List<AnalysisField> fields,
                              AnalysisGroupByWindow window);

    /**
     * 生成WHERE子句 - 支持分组逻辑
     */
    String generateWhereClauseFromFilters(List<AnalysisFilter> filters, String startTime, String endTime);

    /**
     * 生成WHERE子句 - 保持向后兼容
     */
    @Deprecated
    String generateWhereClause(List<AnalysisWhereCondition> whereConds,
                                      String startTime,
                                      String endTime);

    /**
     * 生成GROUP BY子句
     */
    String generateGroupByClause(List<AnalysisGroupByColumn> groupByCols,
                                 AnalysisGroupByWindow window);

    /**
     * 生成HAVING子句 - 支持分组逻辑
     */
    String generateHavingClauseFromConditions(List<AnalysisGroupByHaving> havingConds);

    /**
     * 生成HAVING子句 - 保持向后兼容
     */
    @Deprecated
    String generateHavingClause(AnalysisAnalysisRule rule);

    /**
     * 生成窗口函数子句
     *
     * @param window 时间窗口
     * @return 窗口子句
     */
    String generateWindowClause(AnalysisGroupByWindow window);



    /**
     * 构建完整的SQL语句
     */
    String buildFullSql(String selectClause, String fromClause,
                               String whereClause, String groupByClause,
                               String havingClause);

}
