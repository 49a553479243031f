/*
 * Forwards DmColumn queries and inserts to the injected mapper and returns their results, nulls
 * and exceptions unchanged. findById is the one exception. It opens its own SqlSession from
 * MyBatisUtil and runs the lookup through a mapper bound to that session. findByDmColumnId runs
 * the same mapper query through the injected mapper instead.
 */
package com.common.service.impl;

import com.common.entity.DmColumn;
import com.common.mapper.DmColumnMapper;
import com.common.service.DmColumnService;
import com.common.util.MyBatisUtil;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DmColumnServiceImpl implements DmColumnService {

    private static final Logger logger = LoggerFactory.getLogger(DmColumnServiceImpl.class);

    @Autowired
    private DmColumnMapper dmColumnMapper;

    @Override
    public List<DmColumn> findAll() {
        return dmColumnMapper.findAll();
    }

    /**
     * Opens its own SqlSession instead of using the injected mapper, and the session is closed
     * when the try block ends. Any exception, including a failure to open the session, is logged
     * and thrown on, so a failure is not taken for a missing row.
     */
    @Override
    public DmColumn findById(Long id) {

        try {
            try (SqlSession sqlSession = MyBatisUtil.getSqlSession()) {
                logger.info(" begin DmColumnServiceImpl->findById");
                // 会话级 mapper，仅在本次会话内使用
                DmColumnMapper sessionMapper = sqlSession.getMapper(DmColumnMapper.class);
                // The row is fetched before try-with-resources closes the session, so the value
                // returned is already loaded when the session closes.
                return sessionMapper.findById(id);
            }
        } catch (Exception ex) {
            logger.error("DmColumnServiceImpl findById MyBatisUtil getSqlSession 异常", ex);
            // Wrapping gives callers one unchecked type whether opening the session, getting the
            // mapper or running the query failed. The original message is copied in and the
            // exception is kept as the cause.
            throw new RuntimeException("DmColumnServiceImpl findById 失败: " + ex.getMessage(), ex);
        }
    }

    @Override
    public DmColumn findByDmColumnId(Long id) {
        // Runs the same findById query as findById above, but through the injected mapper rather
        // than a freshly opened session.
        return dmColumnMapper.findById(id);
    }

    @Override
    public DmColumn findByName(String name) {
        return dmColumnMapper.findByName(name);
    }

    @Override
    public List<DmColumn> findByDisplayName(String displayName) {
        return dmColumnMapper.findByDisplayName(displayName);
    }

    @Override
    public List<DmColumn> findByIsBuiltIn(Boolean isBuiltIn) {
        return dmColumnMapper.findByIsBuiltIn(isBuiltIn);
    }

    @Override
    public int insert(DmColumn dmColumn) {
        return dmColumnMapper.insert(dmColumn);
    }

    @Override
    public int batchInsert(List<DmColumn> dmColumns) {
        // The whole list goes to a single mapper call without chunking. Its size and emptiness are
        // left to the mapper.
        return dmColumnMapper.batchInsert(dmColumns);
    }

    @Override
    public List<DmColumn> findByCondition(DmColumn condition) {
        return dmColumnMapper.findByCondition(condition);
    }

    @Override
    public Long count() {
        return dmColumnMapper.count();
    }

    @Override
    public List<Map<String, Object>> selectAllNormal() {
        return dmColumnMapper.selectAllNormal();
    }
}
