package com.common.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.common.entity.SyslogNonNormalMessage;

import java.time.LocalDateTime;
import java.util.List;

/**
 * Extends the MyBatis-Plus IService, so the generic save, update, remove and query methods for
 * SyslogNonNormalMessage are available alongside these. Ids are passed as strings, and
 * queryMessages treats a null device id or rule result as no filter.
 */
public interface SyslogNonNormalMessageService extends IService<SyslogNonNormalMessage> {


    /**
     * 保存告警信息到数据库
     * @param message 告警信息
     * @return 是否保存成功
     */
    boolean saveMessage(SyslogNonNormalMessage message);

    /**
     * 批量保存告警信息到数据库
     * @param messages 告警信息列表
     * @return 保存成功的数量
     */
    int saveBatchMessages(List<SyslogNonNormalMessage> messages);

    /**
     * 更新告警信息
     * @param message 告警信息
     * @return 是否更新成功
     */
    boolean updateMessage(SyslogNonNormalMessage message);

    /**
     * 删除告警信息
     * @param id 告警ID
     * @return 是否删除成功
     */
    boolean deleteMessage(String id);

    /**
     * 根据ID获取告警信息
     * @param id 告警ID
     * @return 告警信息
     */
    SyslogNonNormalMessage getMessageById(String id);

    /**
     * 查询告警信息
     *
     * @param deviceId 设备ID，为空不过滤
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param ruleResult 规则解析结果，为空不过滤
     * @return 告警信息列表
     */
    List<SyslogNonNormalMessage> queryMessages(Integer deviceId, LocalDateTime startTime, LocalDateTime endTime, String ruleResult);

    /**
     * 根据ID列表和创建时间列表获取告警信息
     * @param ids ID列表
     * @param createdAts 创建时间列表
     * @return 告警信息列表
     */
    List<SyslogNonNormalMessage> getMessagesByIdsAndCreatedAts(List<String> ids,List<String> createdAts);

    List<SyslogNonNormalMessage> getMessagesByIds(List<String> ids);

    int updateBatchDelFlag(List<SyslogNonNormalMessage> syslogList);

    int updateBatch(List<SyslogNonNormalMessage> syslogList);



}
