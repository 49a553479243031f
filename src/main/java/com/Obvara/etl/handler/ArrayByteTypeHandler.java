/*
 * MyBatis type handler that writes a Java byte[][] as a SQL array of bytea and reads SQL arrays
 * back into byte[][]. All three read overloads go through getArray.
 */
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
 * TypeHandler 用于处理 byte[][] 数组类型转换
 */
@MappedTypes(byte[][].class)
@MappedJdbcTypes(JdbcType.ARRAY)
public class ArrayByteTypeHandler extends BaseTypeHandler<byte[][]> {

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, byte[][] parameter, JdbcType jdbcType) throws SQLException {
        // BaseTypeHandler calls this only for non-null parameters and sets SQL NULL itself; each
        // inner byte[] becomes one array element.
        Array array = ps.getConnection().createArrayOf("bytea", parameter); // bytea 是 PostgreSQL 的二进制类型
        ps.setArray(i, array);
    }

    @Override
    public byte[][] getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return getArray(rs.getArray(columnName));
    }

    @Override
    public byte[][] getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return getArray(rs.getArray(columnIndex));
    }

    @Override
    public byte[][] getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return getArray(cs.getArray(columnIndex));
    }

    private byte[][] getArray(Array array) throws SQLException {
        // A SQL NULL array gives null. Each element is cast to byte[], so a driver returning
        // another element type throws ClassCastException, while null elements stay null.
        if (array != null) {
            Object[] objArray = (Object[]) array.getArray();
            byte[][] result = new byte[objArray.length][];
            for (int i = 0; i < objArray.length; i++) {
                result[i] = (byte[]) objArray[i];
            }
            return result;
        }
        return null;
    }
}
