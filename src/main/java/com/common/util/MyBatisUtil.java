/*
 * Holds a single static SqlSessionFactory built from mybatis-config.xml on the classpath when the
 * class loads. It offers sessions and two wrappers. executeQuery always closes its session, and
 * executeUpdate also commits or rolls back. The @Autowired field is separate and is not used by
 * any static method here.
 */
package com.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.Function;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * MyBatis工具类
 */
@Component
public class MyBatisUtil {

    private static final Logger logger = LoggerFactory.getLogger(MyBatisUtil.class);
    /**
     * Shared by every static method. reload replaces it, while sessions opened earlier keep
     * working on the old factory.
     */
    private static SqlSessionFactory sqlSessionFactory;

    @Autowired
    private SqlSessionFactory autoWiredSqlSessionFactory;

    static {
        // Runs once at class load. An exception here fails class initialization, so later use of
        // the class also fails.
        init();
    }

    /**
     * 初始化SqlSessionFactory
     */
    private static void init() {
        try {
            String resource = "mybatis-config.xml";
            InputStream inputStream = Resources.getResourceAsStream(resource);
            sqlSessionFactory = new SqlSessionFactoryBuilder().build(inputStream);
            logger.info("MyBatis 初始化成功");
        } catch (IOException e) {
            logger.error("初始化MyBatis失败", e);
            throw new RuntimeException("初始化MyBatis失败", e);
        }
    }

    /**
     * 获取SqlSession
     */
    public static SqlSession getSqlSession() {
        // Opened without auto-commit, so writes made through it need an explicit commit before
        // close.
        return sqlSessionFactory.openSession();
    }

    /**
     * 获取SqlSessionFactory
     */
    public static SqlSessionFactory getSqlSessionFactory() {
        return sqlSessionFactory;
    }

    /**
     * 获取自动提交的SqlSession
     */
    public static SqlSession getSqlSessionAutoCommit() {
        return sqlSessionFactory.openSession(true);
    }

    /**
     * 执行查询操作
     */
    public static <T> T executeQuery(Function<SqlSession, T> function) {
        SqlSession sqlSession = getSqlSession();
        try {
            // Nothing is committed, so changes made inside function are discarded when the session
            // closes.
            return function.apply(sqlSession);
        } finally {
            sqlSession.close();
        }
    }

    /**
     * 执行更新操作
     */
    public static <T> T executeUpdate(Function<SqlSession, T> function) {
        SqlSession sqlSession = getSqlSession();
        try {
            T result = function.apply(sqlSession);
            // The commit runs only after function returns normally.
            sqlSession.commit();
            return result;
        } catch (Exception e) {
            // Any exception, including a failed commit, rolls back and is rethrown wrapped. The
            // finally block still closes the session.
            sqlSession.rollback();
            throw new RuntimeException("数据库操作失败", e);
        } finally {
            sqlSession.close();
        }
    }

    /**
     * 重新加载配置
     */
    public static void reload() {
        // Re-reads the config file. A failure throws and leaves the previous factory in place.
        init();
    }
}
