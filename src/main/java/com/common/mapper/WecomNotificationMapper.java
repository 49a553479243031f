/*
 * Stores notification records in wecom_notification and tracks whether they were sent. insert
 * takes each record's id from seq_wecom_notification. selectUnsentNotifications reads rows with
 * status '1', newest create_time first. updateStatus then changes a row's status and stamps
 * update_time with the database clock.
 */
package com.common.mapper;

import com.common.entity.WecomNotification;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface WecomNotificationMapper {

    /**
     * 插入企业微信通知消息到数据库
     *
     * @param notification 企业微信通知实体对象
     * @return 插入成功的记录数
     */
    @Insert("INSERT INTO wecom_notification (" +
            "wecom_notification_id, " +
            "user_id, " +
            "wecom_notification_name, " +
            "wecom_notification_ip, " +
            "wecom_notification_type, " +
            "wecom_notification_level, " +
            "wecom_notification_content, " +
            "wecom_notification_time, " +
            "tenant_id, " +
            "create_dept, " +
            "create_by, " +
            "create_time, " +
            "update_by, " +
            "update_time, " +
            "remark, " +
            "wecom_notification_status" +
            ") VALUES (" +
            "nextval('seq_wecom_notification'), " +
            "#{userId}, " +
            "#{wecomNotificationName}, " +
            "#{wecomNotificationIp}, " +
            "#{wecomNotificationType}, " +
            "#{wecomNotificationLevel}, " +
            "#{wecomNotificationContent}, " +
            "#{wecomNotificationTime}, " +
            "#{tenantId}, " +
            "#{createDept}, " +
            "#{createBy}, " +
            "#{createTime}, " +
            "#{updateBy}, " +
            "#{updateTime}, " +
            "#{remark}, " +
            "#{wecomNotificationStatus}" +
            ")")
    // 获取序列生成的 ID
    @SelectKey(statement = "SELECT currval('seq_wecom_notification')", keyProperty = "wecomNotificationId", resultType = Long.class, before = false)
    int insert(WecomNotification notification);

    /**
     * 根据ID查询通知
     *
     * @param wecomNotificationId 通知ID
     * @return 通知，不存在时为 null
     */
    @Select("SELECT * FROM wecom_notification WHERE wecom_notification_id = #{wecomNotificationId}")
    WecomNotification selectById(@Param("wecomNotificationId") Long wecomNotificationId);

    /**
     * 查询未发送的通知
     *
     * @return 未发送的通知列表
     */
    @Select("SELECT * FROM wecom_notification WHERE wecom_notification_status = '1' ORDER BY create_time DESC")
    List<WecomNotification> selectUnsentNotifications();

    /**
     * 更新通知状态
     *
     * @param wecomNotificationId 通知ID
     * @param status 新状态
     * @return 更新记录数
     */
    @Update("UPDATE wecom_notification SET " +
            "wecom_notification_status = #{status}, " +
            "update_time = NOW() " +
            "WHERE wecom_notification_id = #{wecomNotificationId}")
    int updateStatus(@Param("wecomNotificationId") Long wecomNotificationId, @Param("status") String status);

}
