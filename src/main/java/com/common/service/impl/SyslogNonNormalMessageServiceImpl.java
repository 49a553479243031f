/*
 * Stores and reads non-standard syslog messages through MyBatis-Plus, with soft deletion by a
 * delete flag in which "0" marks a live row. The save paths fill in a missing id, timestamps,
 * delete flag, rule result and tenant on the caller's own objects before the insert. Single-row
 * reads and updates match only live rows, and logical deletes go through the mapper. Most writes
 * run in a transaction that rolls back on any exception. The try-wrapped methods log a failure and
 * rethrow it as a RuntimeException, while the list pass-throughs at the end let mapper exceptions
 * through unchanged.
 */
package com.common.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.common.entity.SyslogNonNormalMessage;
import com.common.mapper.SyslogNonNormalMessageMapper;
import com.common.service.SyslogNonNormalMessageService;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 非标日志服务实现
 */
@Service
public class SyslogNonNormalMessageServiceImpl extends ServiceImpl<SyslogNonNormalMessageMapper, SyslogNonNormalMessage> implements SyslogNonNormalMessageService {

    private static final Logger log = LoggerFactory.getLogger(SyslogNonNormalMessageServiceImpl.class);


    /**
     * Used for the batch insert, the logical delete and the list lookups, while single-row save,
     * update, get and filtered list go through the inherited ServiceImpl methods.
     */
    @Autowired
    private SyslogNonNormalMessageMapper messageMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveMessage(SyslogNonNormalMessage message) {
        // The defaults are written into the object passed in, so after a successful save the
        // caller can read the generated id and timestamps from it.
        try {
            // 生成ID
            if (message.getId() == null || message.getId().isEmpty()) {
                message.setId(generateMessageId());
            }

            // 设置创建时间
            if (message.getCreatedAt() == null) {
                // createdAt is a UTC offset time, while createTime and updateTime use the server's
                // local clock, so the two can show different hours for the same save.
                message.setCreatedAt(OffsetDateTime.now(ZoneOffset.UTC));
            }

            // 设置系统时间
            if (message.getCreateTime() == null) {
                message.setCreateTime(LocalDateTime.now());
            }
            if (message.getUpdateTime() == null) {
                message.setUpdateTime(LocalDateTime.now());
            }

            // 设置默认值
            if (message.getDelFlag() == null || message.getDelFlag().isEmpty()) {
                // A new row is live ("0") unless the caller sets a flag, and an unset rule result
                // is stored as FAIL.
                message.setDelFlag("0");
            }
            if (message.getRuleResult() == null || message.getRuleResult().isEmpty()) {
                message.setRuleResult("FAIL");
            }

            // 设置租户ID
            if (message.getTenantId() == null || message.getTenantId().isEmpty()) {
                message.setTenantId("000000");
            }

            // Any failure, including one thrown by save, becomes a RuntimeException; because it
            // leaves the transactional method, the insert is rolled back.
            return this.save(message);
        } catch (Exception e) {
            log.error("保存非标日志失败: {}", e.getMessage(), e);
            throw new RuntimeException("保存非标日志失败", e);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int saveBatchMessages(List<SyslogNonNormalMessage> messages) {
        // Null or empty input returns 0 without touching the database.
        if (messages == null || messages.isEmpty()) {
            return 0;
        }

        // Applies the same defaults as saveMessage to each element in place; each element gets its
        // own UUID-based id and its own clock readings.
        try {
            // 为每条消息设置ID和系统时间
            for (SyslogNonNormalMessage message : messages) {
                if (message.getId() == null || message.getId().isEmpty()) {
                    message.setId(generateMessageId());
                }
                if (message.getCreatedAt() == null) {
                    message.setCreatedAt(OffsetDateTime.now(ZoneOffset.UTC));
                }
                if (message.getCreateTime() == null) {
                    message.setCreateTime(LocalDateTime.now());
                }
                if (message.getUpdateTime() == null) {
                    message.setUpdateTime(LocalDateTime.now());
                }
                if (message.getDelFlag() == null || message.getDelFlag().isEmpty()) {
                    message.setDelFlag("0");
                }
                if (message.getRuleResult() == null || message.getRuleResult().isEmpty()) {
                    message.setRuleResult("FAIL");
                }
                if (message.getTenantId() == null || message.getTenantId().isEmpty()) {
                    message.setTenantId("000000");
                }
            }

            // 批量插入
            return messageMapper.batchInsert(messages);
        } catch (Exception e) {
            log.error("批量保存非标日志失败: {}", e.getMessage(), e);
            throw new RuntimeException("批量保存非标日志失败", e);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateMessage(SyslogNonNormalMessage message) {
        try {
            // updateTime is always overwritten, even when the caller set it, and the wrapper
            // limits the update to a live row with this id, so a deleted or unknown id returns
            // false.
            message.setUpdateTime(LocalDateTime.now());
            return this.update(message, new LambdaQueryWrapper<SyslogNonNormalMessage>()
                    .eq(SyslogNonNormalMessage::getId, message.getId())
                    .eq(SyslogNonNormalMessage::getDelFlag, "0"));
        } catch (Exception e) {
            log.error("更新非标日志失败: {}", e.getMessage(), e);
            throw new RuntimeException("更新非标日志失败", e);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteMessage(String id) {
        try {
            // Returns true only when the mapper reports at least one affected row, so a missing id
            // gives false rather than an exception.
            return messageMapper.logicalDelete(id) > 0;
        } catch (Exception e) {
            log.error("删除非标日志失败: {}", e.getMessage(), e);
            throw new RuntimeException("删除非标日志失败", e);
        }
    }

    @Override
    public SyslogNonNormalMessage getMessageById(String id) {
        try {
            // Returns null when no live row has this id.
            return this.getOne(new LambdaQueryWrapper<SyslogNonNormalMessage>()
                    .eq(SyslogNonNormalMessage::getId, id)
                    .eq(SyslogNonNormalMessage::getDelFlag, "0"));
        } catch (Exception e) {
            log.error("查询非标日志失败: {}", e.getMessage(), e);
            throw new RuntimeException("查询非标日志失败", e);
        }
    }

    @Override
    public List<SyslogNonNormalMessage> queryMessages(Integer deviceId, LocalDateTime startTime, LocalDateTime endTime, String ruleResult) {
        // between is inclusive at both ends, so messages logged exactly at startTime or endTime
        // are included.
        try {
            // A null device or rule result is no filter.
            return this.list(new LambdaQueryWrapper<SyslogNonNormalMessage>()
                    .between(SyslogNonNormalMessage::getLogTime, startTime, endTime)
                    .eq(deviceId != null, SyslogNonNormalMessage::getDeviceId, deviceId)
                    .eq(ruleResult != null, SyslogNonNormalMessage::getRuleResult, ruleResult)
                    .eq(SyslogNonNormalMessage::getDelFlag, "0"));
        } catch (Exception e) {
            log.error("查询非标日志失败: {}", e.getMessage(), e);
            throw new RuntimeException("查询非标日志失败", e);
        }
    }

    @Override
    public List<SyslogNonNormalMessage> getMessagesByIdsAndCreatedAts(List<String> ids, List<String> createdAts) {

        // Passes both lists straight to the mapper, adds no delete-flag condition here and does
        // not wrap exceptions.
        return messageMapper.getMessagesByIdsAndCreatedAts(ids, createdAts);
    }

    @Override
    public List<SyslogNonNormalMessage> getMessagesByIds(List<String> ids) {
        return messageMapper.getMessagesByIds(ids);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateBatchDelFlag(List<SyslogNonNormalMessage> list) {
        // Runs in a transaction, so if the mapper throws, the whole batch is rolled back; the
        // returned count is whatever the mapper reports.
        return messageMapper.updateBatchDelFlag(list);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateBatch(List<SyslogNonNormalMessage> list) {
        return messageMapper.updateBatch(list);
    }

    /**
     * 生成20位数字字母组合的ID
     */
    private String generateMessageId() {
        // Takes the 32 lowercase hex characters of a random UUID without its hyphens and keeps the
        // first 20, whose 13th character is always the version digit 4.
        return UUID.randomUUID().toString().replace("-", "").substring(0, 20);
    }
}
