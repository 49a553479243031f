/*
 * Reads and inserts column definitions. The annotated reads and count skip rows whose deleted_at
 * is set, which soft-deletes them. insert stamps created_at and updated_at with NOW() but copies
 * createTime and updateTime from the entity, and it writes the generated key back into id.
 * batchInsert writes only name, display_name, is_built_in and is_hidden plus the two timestamps,
 * leaving every other column out of the statement. findByDisplayName casts the argument to text
 * before wrapping it in % wildcards, so it matches any display name that contains the text.
 */
package com.common.mapper;

import com.common.entity.DmColumn;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;

/**
 * DMColumn表Mapper接口
 */
@Mapper
public interface DmColumnMapper {

    /**
     * 查询所有未删除的DMColumn
     */
    @Select("SELECT * FROM dm_column WHERE deleted_at IS NULL")
    List<DmColumn> findAll();

    /**
     * 根据ID查询列定义
     */
    DmColumn findById(Long id);

    /**
     * 根据名称查询列定义
     */
    @Select("SELECT * FROM dm_column WHERE name = #{name} AND deleted_at IS NULL")
    DmColumn findByName(String name);

    /**
     * 根据显示名称模糊查询
     */
    @Select("SELECT * FROM dm_column WHERE display_name LIKE CONCAT('%', #{displayName}::text, '%') AND deleted_at IS NULL")
    List<DmColumn> findByDisplayName(String displayName);

    /**
     * 根据是否内置字段查询
     */
    @Select("SELECT * FROM dm_column WHERE is_built_in = #{isBuiltIn} AND deleted_at IS NULL")
    List<DmColumn> findByIsBuiltIn(Boolean isBuiltIn);

    /**
     * 插入DMColumn
     */
    @Insert("INSERT INTO dm_column (created_at, updated_at, name, display_name, storage_data_type, " +
            "business_data_type, is_built_in, is_hidden, is_not_normalizable, is_required, " +
            "category_id, custom_asset_category_id, is_virtual, table_id, asset_table_id, " +
            "column_set_id, base_type, user_task_id, created_by_id, create_dept, " +
            "create_by, create_time, update_by, update_time) " +
            "VALUES (NOW(), NOW(), #{name}, #{displayName}, #{storageDataType}, " +
            "#{businessDataType}, #{isBuiltIn}, #{isHidden}, #{isNotNormalizable}, #{isRequired}, " +
            "#{categoryId}, #{customAssetCategoryId}, #{isVirtual}, #{tableId}, #{assetTableId}, " +
            "#{columnSetId}, #{baseType}, #{userTaskId}, #{createdById}, #{createDept}, " +
            "#{createBy}, #{createTime}, #{updateBy}, #{updateTime})")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(DmColumn dmColumn);

    /**
     * 批量插入
     */
    @Insert("<script>" +
            "INSERT INTO dm_column (created_at, updated_at, name, display_name, is_built_in, is_hidden) VALUES " +
            "<foreach collection='list' item='item' separator=','>" +
            "(NOW(), NOW(), #{item.name}, #{item.displayName}, #{item.isBuiltIn}, #{item.isHidden})" +
            "</foreach>" +
            "</script>")
    int batchInsert(List<DmColumn> dmColumnList);

    /**
     * 动态条件查询DMColumn
     */
    List<DmColumn> findByCondition(DmColumn condition);

    /**
     * 统计总数
     */
    @Select("SELECT COUNT(*) FROM dm_column WHERE deleted_at IS NULL")
    Long count();

    /**
     * Each row comes back as a map of column name to value rather than as a DmColumn entity.
     */
    List<Map<String,Object>>selectAllNormal();

}
