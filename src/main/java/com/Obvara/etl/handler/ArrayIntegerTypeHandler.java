package com.Obvara.etl.handler;

import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedJdbcTypes;
import org.apache.ibatis.type.MappedTypes;

/**
 * TypeHandler 用于处理 Integer[] 数组类型转换
 */
@MappedTypes(Integer[].class)
@MappedJdbcTypes(JdbcType.ARRAY)
public class ArrayIntegerTypeHandler extends BaseTypeHandler<Integer[]> {

    /**
     * BaseTypeHandler sends null parameters through setNull itself, so this only sees a non-null
     * array. An empty array is sent as an empty integer[].
     */
    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, Integer[] parameter, JdbcType jdbcType) throws SQLException {
        // The array is sent as integer[] (int4[]) and may contain null elements.
        Array array = ps.getConnection().createArrayOf("integer", parameter);
        ps.setArray(i, array);
    }

    @Override
    public Integer[] getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return getArray(rs.getArray(columnName));
    }

    @Override
    public Integer[] getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return getArray(rs.getArray(columnIndex));
    }

    @Override
    public Integer[] getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return getArray(cs.getArray(columnIndex));
    }

    /**
     * A null SQL array yields null and null elements stay null. Each element is cast to Integer,
     * which is what the driver returns for integer[] columns; other element types such as
     * bigint[] throw ClassCastException.
     */
    private Integer[] getArray(Array array) throws SQLException {
        if (array != null) {
            Object[] objArray = (Object[]) array.getArray();
            Integer[] result = new Integer[objArray.length];
            // Copying element by element works whatever component type the driver's returned array
            // has. A direct cast of it to Integer[] could fail.
            for (int i = 0; i < objArray.length; i++) {
                result[i] = (Integer) objArray[i];
            }
            return result;
        }
        // SQL NULL gives null rather than an empty array, so callers must handle both.
        return null;
    }
}
