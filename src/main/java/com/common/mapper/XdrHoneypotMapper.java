/*
 * Stores and reads honeypot event rows in xdr_honeypot. insert sets the database-generated id back
 * on the passed object, and update changes only risk_level and extra for one id, leaving every
 * other column as stored. The list readers sort newest first: selectAll by id, and the by-IP and
 * by-level readers by dtime. count returns the size of the whole table.
 */
package com.common.mapper;

import com.common.entity.XdrHoneypot;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Single unannotated parameters, such as the Long id of selectById and delete or the String of the
 * two filtered readers, are simple values. MyBatis binds the one placeholder in each statement to
 * them regardless of the name it uses.
 */
public interface XdrHoneypotMapper {

    /**
     * 插入单条XDR蜜罐数据
     */
    @Insert("INSERT INTO xdr_honeypot (vcsource, dstart_time, dtime, risk_level, vcconnection, " +
            "file_info, extra, vctype, agent_sn, agent_name, honeypot_id, honeypot_name, " +
            "src_ip, src_port, src_mac, dest_ip, dest_port, proxy_ip, node) " +
            "VALUES (#{vcsource}, #{dstartTime}, #{dtime}, #{riskLevel}, #{vcconnection}, " +
            "#{fileInfo}, #{extra}, #{vctype}, #{agentSn}, #{agentName}, #{honeypotId}, " +
            "#{honeypotName}, #{srcIp}, #{srcPort}, #{srcMac}, #{destIp}, #{destPort}, " +
            "#{proxyIp}, #{node})")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(XdrHoneypot xdrHoneypot);

    /**
     * 批量插入XDR蜜罐数据
     */
    int batchInsert(List<XdrHoneypot> list);

    /**
     * 根据ID查询
     */
    @Select("SELECT * FROM xdr_honeypot WHERE id = #{id}")
    @Results({
        // This map lists every column, including those whose names already equal their properties,
        // so each field is set by an explicit rule.
        @Result(property = "id", column = "id"),
        @Result(property = "vcsource", column = "vcsource"),
        @Result(property = "dstartTime", column = "dstart_time"),
        @Result(property = "dtime", column = "dtime"),
        @Result(property = "riskLevel", column = "risk_level"),
        @Result(property = "vcconnection", column = "vcconnection"),
        @Result(property = "fileInfo", column = "file_info"),
        @Result(property = "extra", column = "extra"),
        @Result(property = "vctype", column = "vctype"),
        @Result(property = "agentSn", column = "agent_sn"),
        @Result(property = "agentName", column = "agent_name"),
        @Result(property = "honeypotId", column = "honeypot_id"),
        @Result(property = "honeypotName", column = "honeypot_name"),
        @Result(property = "srcIp", column = "src_ip"),
        @Result(property = "srcPort", column = "src_port"),
        @Result(property = "srcMac", column = "src_mac"),
        @Result(property = "destIp", column = "dest_ip"),
        @Result(property = "destPort", column = "dest_port"),
        @Result(property = "proxyIp", column = "proxy_ip"),
        @Result(property = "node", column = "node")
    })
    XdrHoneypot selectById(Long id);

    /**
     * 查询所有
     */
    @Select("SELECT * FROM xdr_honeypot ORDER BY id DESC")
    @Results({
        // Only snake_case columns are listed here. Columns whose names equal their property, such
        // as id, vcsource, dtime and node, are filled by MyBatis auto-mapping of unlisted columns,
        // which it does by default. selectBySrcIp and selectByRiskLevel have no result map, so
        // their snake_case columns reach the camelCase properties only if underscore-to-camel
        // mapping is configured.
        @Result(property = "dstartTime", column = "dstart_time"),
        @Result(property = "riskLevel", column = "risk_level"),
        @Result(property = "fileInfo", column = "file_info"),
        @Result(property = "agentSn", column = "agent_sn"),
        @Result(property = "agentName", column = "agent_name"),
        @Result(property = "honeypotId", column = "honeypot_id"),
        @Result(property = "honeypotName", column = "honeypot_name"),
        @Result(property = "srcIp", column = "src_ip"),
        @Result(property = "srcPort", column = "src_port"),
        @Result(property = "srcMac", column = "src_mac"),
        @Result(property = "destIp", column = "dest_ip"),
        @Result(property = "destPort", column = "dest_port"),
        @Result(property = "proxyIp", column = "proxy_ip")
    })
    List<XdrHoneypot> selectAll();

    /**
     * 根据源IP查询
     */
    @Select("SELECT * FROM xdr_honeypot WHERE src_ip = #{srcIp} ORDER BY dtime DESC")
    List<XdrHoneypot> selectBySrcIp(String srcIp);

    /**
     * 根据风险等级查询
     */
    @Select("SELECT * FROM xdr_honeypot WHERE risk_level = #{riskLevel} ORDER BY dtime DESC")
    List<XdrHoneypot> selectByRiskLevel(String riskLevel);

    /**
     * 更新数据
     */
    @Update("UPDATE xdr_honeypot SET risk_level = #{riskLevel}, extra = #{extra} WHERE id = #{id}")
    int update(XdrHoneypot xdrHoneypot);

    /**
     * 删除
     */
    @Delete("DELETE FROM xdr_honeypot WHERE id = #{id}")
    int delete(Long id);

    /**
     * 统计总数
     */
    @Select("SELECT COUNT(*) FROM xdr_honeypot")
    long count();
}
