package com.common.mapper;

import com.common.entity.SecExceptionAlgorithm;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 异常检测算法配置 Mapper 接口
 * <p>
 * 提供异常检测算法配置表的数据库操作方法
 * </p>
 *
 */
@Mapper
public interface SecExceptionAlgorithmMapper {

    /**
     * 查询所有启用的算法配置
     * <p>
     * 查询条件：status = 1 且 del_flag = '0'
     * </p>
     *
     * @return 启用的算法配置列表，如果没有返回空列表
     */
    @Select("SELECT * FROM sec_exception_algorithm WHERE status = 1 AND del_flag = '0'")
    List<SecExceptionAlgorithm> findEnabledAlgorithms();

    /**
     * 根据ID查询算法配置
     * <p>
     * 根据算法ID查询对应的配置信息
     * </p>
     *
     * @param id 算法ID
     * @return 算法配置，如果不存在返回null
     */
    @Select("SELECT * FROM sec_exception_algorithm WHERE id = #{id}")
    SecExceptionAlgorithm findById(@Param("id") Long id);
}
