/*
 * Spring Boot entry point that scans the com.Obvara, com.common and com.config packages, registers
 * MyBatis mappers from com.common.mapper and turns on annotation-driven transactions. main only
 * starts the application context. The static helpers bypass Spring: each one opens its own
 * SqlSession from MyBatisUtil, runs a query or an insert, commits and closes the session.
 * createTestXdrHoneypot and getRandomRiskLevel build demo XdrHoneypot rows from an index.
 */
package com;

import com.common.entity.DmNormalizeRule;
import com.common.entity.XdrHoneypot;
import com.common.mapper.DmNormalizeRuleMapper;
import com.common.mapper.XdrHoneypotMapper;
import com.common.service.DmColumnService;
import com.common.util.MyBatisUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Random;

import org.apache.ibatis.session.SqlSession;
import org.mybatis.spring.annotation.MapperScan;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@MapperScan("com.common.mapper")
@EnableTransactionManagement
@SpringBootApplication(scanBasePackages = {"com.Obvara", "com.common", "com.config"})
public class syslogRuleApplication {
    private static final Logger logger = LoggerFactory.getLogger(syslogRuleApplication.class);

    // The pattern holds date and time to the second, and the DateTimeFormatter is immutable, so
    // one shared static instance serves every call.
    private static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Random random = new Random();
    @Autowired
    private static DmColumnService dmColumnService;


    public static void main(String[] args) {

        // Starts the context; none of the static helpers below is called from here.
        SpringApplication.run(syslogRuleApplication.class, args);
    }

    // Runs two rule lookups by id 1 inside a manually managed session and prints the selectById
    // result if one was found.
    public static void testTransaction() {
        try {
            SqlSession sqlSession = MyBatisUtil.getSqlSession();
            Throwable primaryError = null;

            try {
                DmNormalizeRuleMapper ruleMapper = sqlSession.getMapper(DmNormalizeRuleMapper.class);
                // The result of the device-id query is discarded; only the rule from selectById is
                // used below.
                ruleMapper.selectByDeviceId(1L);
                DmNormalizeRule rule = ruleMapper.selectById(1L);
                sqlSession.commit();
                //获取操作结果:
                if (rule != null) {
                    System.out.println("查询结果: " + rule);
                }
            } catch (Throwable error) {
                // Records the failure before rethrowing so the finally block can attach any close
                // error to it instead of replacing it.
                primaryError = error;
                throw error;
            } finally {
                if (sqlSession != null) {
                    // When the body failed, an exception from close() is added as suppressed to
                    // the original error, the same way try-with-resources behaves; otherwise
                    // close() may throw on its own.
                    if (primaryError != null) {
                        try {
                            sqlSession.close();
                        } catch (Throwable closeError) {
                            primaryError.addSuppressed(closeError);
                        }
                    } else {
                        sqlSession.close();
                    }
                }

            }
        } catch (Exception e) {
            // Only Exception is caught here, so an Error rethrown from the inner block propagates
            // out of the method.
            System.out.println("异常消息: " + e.getMessage());
        }

    }

    /**
     * 单条记录插入演示
     */
    private static void insertSingleRecord() {
        logger.info("=== 单条记录插入演示 ===");

        try {
            SqlSession sqlSession = MyBatisUtil.getSqlSession();
            Throwable primaryError = null;

            try {
                XdrHoneypotMapper xdrMapper = sqlSession.getMapper(XdrHoneypotMapper.class);

                // 创建一条测试记录
                XdrHoneypot record = createTestXdrHoneypot(1);

                int result = xdrMapper.insert(record);
                // The insert is visible to other sessions only after this commit; a failure before
                // it reaches the close logic without committing.
                sqlSession.commit(); // 提交事务

                if (result > 0) {
                    // Logs whatever id the record object holds after the insert.
                    logger.info("单条记录插入成功，ID: {}", record.getId());
                    logger.info("插入的数据: {}", record);
                } else {
                    logger.error("单条记录插入失败");
                }
            } catch (Throwable error) {
                primaryError = error;
                throw error;
            } finally {
                if (sqlSession != null) {
                    if (primaryError != null) {
                        try {
                            sqlSession.close();
                        } catch (Throwable closeError) {
                            primaryError.addSuppressed(closeError);
                        }
                    } else {
                        sqlSession.close();
                    }
                }
            }
        } catch (Exception e) {
            logger.error("单条记录插入出错", e);
        }
    }

    /**
     * 创建测试用的XdrHoneypot对象
     */
    private static XdrHoneypot createTestXdrHoneypot(int index) {
        // One timestamp string is computed and used for both time arguments, so the two values are
        // always identical.
        String timestamp = LocalDateTime.now().format(formatter);

        // Each field is derived from the index. For index 1 this gives vctype-2 (1 % 3 + 1) and
        // port strings 8001 and 81; the last digit of the MAC-style string is index % 10.
        return new XdrHoneypot(
                "vc-source-" + index,
                timestamp,
                timestamp,
                getRandomRiskLevel(),
                "connection-" + index,
                "file-info-" + index,
                "额外信息-" + index + " - 测试数据",
                "vctype-" + (index % 3 + 1),
                "agent-sn-" + index,
                "agent-name-" + index,
                "honeypot-id-" + index,
                "honeypot-name-" + index,
                "192.168." + (index % 255) + "." + (index % 255),
                String.valueOf(8000 + index),
                "00:1B:44:11:3A:B" + (index % 10),
                "10.0.0." + index,
                String.valueOf(80 + index),
                "proxy-" + index + ".example.com",
                "node-" + index
        );
    }

    /**
     * 获取随机风险等级
     */
    private static String getRandomRiskLevel() {
        String[] levels = {"LOW", "MEDIUM", "HIGH", "CRITICAL"};
        // nextInt(4) returns 0 to 3, so each of the four levels is picked with equal chance.
        return levels[random.nextInt(levels.length)];
    }
}
