/*
 * Carries only id, status and delFlag, which is enough to tell whether an algorithm is enabled and
 * not deleted.
 */
package com.common.entity;

import lombok.Data;

/**
 * 异常检测算法配置 sec_exception_algorithm；status = 1 为启用，del_flag = '0' 为未删除
 */
@Data
public class SecExceptionAlgorithm {
    private Long id;
    private Integer status;
    private String delFlag;
}
