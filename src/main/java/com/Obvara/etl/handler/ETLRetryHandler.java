/*
 * Runs an ETL task through Spring Retry, with up to three attempts in total and a fixed 5000 ms
 * wait between them. When the last attempt fails, recover logs the error and throws a
 * RuntimeException.
 */
package com.Obvara.etl.handler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Recover;
import org.springframework.retry.annotation.Retryable;
import org.springframework.stereotype.Component;

/**
 * ETL任务重试处理器
 */
@Component
public class ETLRetryHandler {
    private static final Logger log = LoggerFactory.getLogger(ETLRetryHandler.class);

    @Retryable(
            value = {Exception.class},
            maxAttempts = 3,
            backoff = @Backoff(delay = 5000)
    )
    public void executeWithRetry(Runnable etlTask) {
        try {
            etlTask.run();
        } catch (Exception e) {
            log.warn("ETL任务执行失败，准备重试", e);
            // Rethrowing lets the retry proxy see the failure and try again.
            throw e;
        }
    }

    @Recover
    public void recover(Exception e, Runnable etlTask) {
        log.error("ETL任务重试多次后仍然失败", e);
        throw new RuntimeException("ETL任务最终执行失败", e);
    }
}
