/*
 * Checks ETLRetryHandler.executeWithRetry with a task that always throws. The task runs three
 * times, and then the handler throws a RuntimeException whose cause is the task's exception.
 */
package com.Obvara.etl;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.Obvara.etl.handler.ETLRetryHandler;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Through the context's proxy: up to three attempts 5 s apart, then recover throws.
 */
@SpringBootTest
class ETLRetryHandlerTest {

    /**
     * Injected from the context, so calls go through the proxy that applies the retries.
     */
    @Autowired
    private ETLRetryHandler etlRetryHandler;

    @Test
    void failingTaskRunsThreeTimesThenRecoverThrows() {
        AtomicInteger runs = new AtomicInteger();
        IllegalStateException failure = new IllegalStateException("load failed");

        assertThatThrownBy(() -> etlRetryHandler.executeWithRetry(() -> {
            runs.incrementAndGet();
            throw failure;
        })).isInstanceOf(RuntimeException.class).hasMessage("ETL任务最终执行失败").hasCause(failure);
        assertThat(runs).hasValue(3);
    }
}
