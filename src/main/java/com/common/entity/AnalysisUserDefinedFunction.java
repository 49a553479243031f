package com.common.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分析用户自定义函数
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AnalysisUserDefinedFunction {
    /**
     * 函数唯一标识ID
     */
    private String functionId;

    /**
     * 所属分析规则ID
     */
    private String ruleId;

    /**
     * 函数名称
     */
    private String functionName;

    /**
     * 函数类型
     */
    private String functionType;

    /**
     * 函数描述
     */
    private String functionDesc;

    /**
     * 函数SQL语句
     */
    private String functionSql;

    /**
     * 函数返回值类型
     */
    private String returnType;

    /**
     * 函数参数定义
     */
    private String params;

    /**
     * 函数是否启用
     */
    private Boolean enabled;

    /**
     * 删除标志
     */
    private String delFlag;
}
