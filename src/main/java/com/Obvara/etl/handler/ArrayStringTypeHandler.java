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
 * TypeHandler 用于处理 String[] 数组类型转换
 */
@MappedTypes(String[].class)
@MappedJdbcTypes(JdbcType.ARRAY)
public class ArrayStringTypeHandler extends BaseTypeHandler<String[]> {

    /**
     * Null parameters never reach here, because BaseTypeHandler sets them with setNull. An empty
     * array is sent as an empty varchar[].
     */
    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, String[] parameter, JdbcType jdbcType) throws SQLException {
        // The array is sent as varchar[]; PostgreSQL assigns it to text[] and varchar[] columns.
        Array array = ps.getConnection().createArrayOf("varchar", parameter);
        ps.setArray(i, array);
    }

    @Override
    public String[] getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return getArray(rs.getArray(columnName));
    }

    @Override
    public String[] getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return getArray(rs.getArray(columnIndex));
    }

    @Override
    public String[] getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return getArray(cs.getArray(columnIndex));
    }

    /**
     * A null SQL array yields null and null elements stay null. Elements are taken by their text,
     * so arrays of other element types (for example inet[], whose elements the driver returns as
     * PGobject) also read as strings.
     */
    private String[] getArray(Array array) throws SQLException {
        if (array != null) {
            Object[] objArray = (Object[]) array.getArray();
            String[] result = new String[objArray.length];
            for (int i = 0; i < objArray.length; i++) {
                // The null check keeps a NULL element as null. Calling toString on it would throw,
                // and String.valueOf would give the text "null".
                result[i] = objArray[i] != null ? objArray[i].toString() : null;
            }
            return result;
        }
        // SQL NULL gives null rather than an empty array, so callers must handle both.
        return null;
    }
}
