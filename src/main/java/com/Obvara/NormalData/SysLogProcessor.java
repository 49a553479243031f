/*
 * Consumes Kafka batches of SM4-encrypted syslog text, runs each record as a task on the
 * "logNormalProcessorExecutor" pool, waits with a timeout, then acknowledges the batch offsets.
 * For each record the work is the same: decrypt with SM4-CBC, build a yyyyMMdd-prefixed UUID,
 * parse the key-value pairs before the first ']', write one InfluxDB point and pass the text to
 * LogNormalProcessor.init(). Of the three batch strategies, only consumeAndParallelProcess carries
 * @KafkaListener. consumeAndBatchProcess splits records into chunks of batchSize, and
 * consumeWithPriority waits for flagged records first. All three share the executor, the timeout
 * and the two atomic counters that getProcessingStats reads.
 */
package com.Obvara.NormalData;

import com.common.util.Sm4Util;
import com.common.util.SyslogParser;
import com.config.AppConfig;
import com.influx.InfluxDBClient;
import com.influxdb.client.domain.WritePrecision;
import com.influxdb.client.write.Point;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.kafka.annotation.KafkaListener;
import org.springframework.kafka.support.Acknowledgment;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

@Component
public class SysLogProcessor {

    private static final Logger log = LoggerFactory.getLogger(SysLogProcessor.class);

    // 线程池配置
    @Autowired
    @Qualifier("logNormalProcessorExecutor") // 指定线程池
    private Executor taskExecutor;

    // 配置参数
    @Value("${app.processor.batch-size:100}")
    private int batchSize;

    /**
     * Upper bound in milliseconds for each allOf wait. consumeWithPriority gives half of it to
     * each of its two phases, so with the default of 30000 each phase waits at most 15000.
     */
    @Value("${app.processor.process-timeout-ms:30000}")
    private long processTimeoutMs;

    // SM4解密key
    private static   String   sm4HexKey = AppConfig.getSM4Key();
    // 统计信息
    private final AtomicInteger totalProcessed = new AtomicInteger(0);
    /**
     * Set to the size of the latest parallel batch and decremented as each of its records
     * finishes, so it holds the number of records still running.
     */
    private final AtomicInteger currentBatchCount = new AtomicInteger(0);

    /**
     * Built directly rather than injected, so one client per processor instance is shared by every
     * worker thread that writes points.
     */
    private final InfluxDBClient influxClient = new InfluxDBClient();

    /**
     * Prints each raw string and acknowledges the list. Nothing here decrypts or stores the
     * records, and an exception before acknowledge() is caught and dropped, so the batch stays
     * unacknowledged.
     */
    public void listen(List<String> records , Acknowledgment ack){
        try {
            for (String record : records) {
                System.out.println(record);
            }
            ack.acknowledge();
        }catch (Exception e){

        }
    }


    /**
     * Kafka消费者入口 - 单条消息异步处理
     */

    @KafkaListener(
            topics = "${spring.kafka.consumer.topic:agent-syslog-topic}",
            concurrency = "2"
    )
    public void consumeAndParallelProcess(
            List<ConsumerRecord<String, String>> records,
            Acknowledgment ack) {

        // An empty poll is acknowledged at once so the committed offset still moves forward.
        if (records.isEmpty()) {
            ack.acknowledge();
            return;
        }

        log.info("开始处理批次消息，数量: {}", records.size());
        currentBatchCount.set(records.size());

        try {
            // 创建所有消息的异步处理任务
            List<CompletableFuture<Void>> processingFutures = new ArrayList<>();

            for (ConsumerRecord<String, String> record : records) {
                // One task per record on taskExecutor. Its lambda catches every Exception, so each
                // future completes normally and allOf below only ends by completion or timeout.
                CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
                    try {

                        // Decrypts the value once just for this log line;
                        // processSingleMessageAsync decrypts the same value again on its own.
                        log.info("收到syslogmessage："+ Sm4Util.decryptCbc(record.value(),sm4HexKey));
                        processSingleMessageAsync(record);

                    } catch (Exception e) {
                        log.error("处理消息失败, topic: {}, partition: {}, offset: {}",
                                record.topic(), record.partition(), record.offset(), e);
                    } finally {
                        // 更新进度
                        if (currentBatchCount.decrementAndGet() == 0) {
                            // Only the task whose decrement reaches zero, the last to finish in
                            // this batch, logs completion.
                            log.debug("批次所有消息处理完成");
                        }
                    }
                }, taskExecutor);

                processingFutures.add(future);
            }

            // 等待所有任务完成或超时
            CompletableFuture<Void> allFutures = CompletableFuture.allOf(
                    processingFutures.toArray(new CompletableFuture[0]));

            try {
                // On timeout the unfinished tasks keep running on the pool, and control still
                // falls through to acknowledge the whole batch.
                allFutures.get(processTimeoutMs, TimeUnit.MILLISECONDS);
                log.info("批次处理完成，总数: {}", records.size());
            } catch (TimeoutException e) {
                // Finished count is size minus remaining: for 50 records with 12 still running
                // this logs 38/50.
                log.warn("批次处理超时，已处理: {}/{}",
                        records.size() - currentBatchCount.get(), records.size());
            }

            // 手动提交偏移量
            ack.acknowledge();
            // Adds the full batch size even when the wait above timed out.
            totalProcessed.addAndGet(records.size());

        } catch (Exception e) {
            log.error("消费处理异常", e);
            // The error path acknowledges too, so a failed batch is never redelivered by Kafka.
            ack.acknowledge();
        }
    }

    /**
     * 分批处理
     */
    public void consumeAndBatchProcess(
            List<ConsumerRecord<String, String>> records,
            Acknowledgment ack) {

        if (records.isEmpty()) {
            ack.acknowledge();
            return;
        }

        log.info("开始分批处理消息，总数: {}", records.size());

        try {
            // 分批处理
            List<CompletableFuture<Void>> batchFutures = new ArrayList<>();
            // Walks the list in steps of batchSize: for 250 records and batchSize 100, i is 0, 100
            // and 200, end is 100, 200 and 250, and batchIndex is 1, 2 and 3.
            for (int i = 0; i < records.size(); i += batchSize) {
                int end = Math.min(i + batchSize, records.size());
                // subList returns a view backed by records, so the incoming list must not change
                // while the batch tasks run.
                List<ConsumerRecord<String, String>> batch = records.subList(i, end);
                final int batchIndex = i / batchSize + 1;

                CompletableFuture<Void> batchFuture = CompletableFuture.runAsync(() -> {
                    try {
                        processMessageBatch(batch, batchIndex);
                    } catch (Exception e) {
                        log.error("批次处理异常, 批次: {}", batchIndex, e);
                    }
                }, taskExecutor);

                batchFutures.add(batchFuture);
            }

            // 等待所有批次完成
            CompletableFuture<Void> allBatches = CompletableFuture.allOf(
                    batchFutures.toArray(new CompletableFuture[0]));

            // A TimeoutException here goes to the outer catch, which logs it and still
            // acknowledges.
            allBatches.get(processTimeoutMs, TimeUnit.MILLISECONDS);

            ack.acknowledge();
            log.info("全部分批处理完成，总数: {}", records.size());
            totalProcessed.addAndGet(records.size());

        } catch (Exception e) {
            log.error("分批消费处理异常", e);
            ack.acknowledge();
        }
    }

    /**
     * 带优先级的处理
     */
    public void consumeWithPriority(
            List<ConsumerRecord<String, String>> records,
            Acknowledgment ack) {

        if (records.isEmpty()) {
            ack.acknowledge();
            return;
        }

        log.info("开始优先级处理消息，数量: {}", records.size());

        try {
            // 按优先级分组（根据消息key判断优先级）
            List<CompletableFuture<Void>> highPriorityFutures = new ArrayList<>();
            List<CompletableFuture<Void>> normalPriorityFutures = new ArrayList<>();

            for (ConsumerRecord<String, String> record : records) {
                // Every record's task starts before it is classified, so high- and normal-priority
                // records run at the same time; priority only sets the order in which they are
                // awaited.
                CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
                    processSingleMessageAsync(record);
                }, taskExecutor);

                // A record counts as high priority only when its key is non-null and contains
                // "ERROR" or "URGENT", matched case-sensitively.
                if (isHighPriorityMessage(record)) {
                    highPriorityFutures.add(future);
                } else {
                    normalPriorityFutures.add(future);
                }
            }

            // 先等待高优先级消息
            if (!highPriorityFutures.isEmpty()) {
                // If this wait times out, the normal-priority wait is skipped and the outer catch
                // acknowledges the batch.
                CompletableFuture.allOf(highPriorityFutures.toArray(new CompletableFuture[0]))
                        .get(processTimeoutMs / 2, TimeUnit.MILLISECONDS);
                log.info("高优先级消息处理完成: {}", highPriorityFutures.size());
            }

            // 再等待普通优先级消息
            if (!normalPriorityFutures.isEmpty()) {
                CompletableFuture.allOf(normalPriorityFutures.toArray(new CompletableFuture[0]))
                        .get(processTimeoutMs / 2, TimeUnit.MILLISECONDS);
                log.info("普通优先级消息处理完成: {}", normalPriorityFutures.size());
            }

            ack.acknowledge();
            totalProcessed.addAndGet(records.size());

        } catch (Exception e) {
            log.error("优先级消费处理异常", e);
            ack.acknowledge();
        }
    }

    /**
     * 异步处理单条消息
     */
    @Async("logNormalProcessorExecutor")
    public void processSingleMessageAsync(ConsumerRecord<String, String> record) {
        // Start time for the debug cost log, in wall-clock milliseconds.
        long startTime = System.currentTimeMillis();

        try {
            // SM4解密消息
            String decryptedMessage = Sm4Util.decryptCbc(record.value(), sm4HexKey);
            // Prints the full decrypted text to standard output for every record.
            System.out.println("Sm4message:"+decryptedMessage);

            // Returns the current date as yyyyMMdd, a hyphen and a random UUID. The same value
            // becomes a tag, a field and the key passed to LogNormalProcessor, which links the
            // InfluxDB point to the stored row.
            String sysLogUUID = getSysLogUUID();

            // 解析首个']'之前的设备信息键值对
            String strDeviceInfo= SyslogParser.substringBeforeFirstChar(decryptedMessage,']');
            // Only the text before the first ']' is parsed. Keys missing from it come back as null
            // from Map.get in the tags and fields below.
            Map<String, String> deviceInfo= SyslogParser.parseKeyValuePairs(strDeviceInfo);

            // The first eight characters of the UUID string are exactly its yyyyMMdd date, so
            // records go to one measurement per day, named syslog_security_ followed by that date.
            Point point=Point.measurement("syslog_security_"+sysLogUUID.substring(0,8))
                    // Tag 字段（维度，支持索引，用于过滤和分组）
                    .addTag("device_id", deviceInfo.get("device_id"))
                    .addTag("device_collect_id",deviceInfo.get("device_collect_id"))
                    .addTag("uuid", sysLogUUID)
                    .addTag("topic", AppConfig.getTopic())                // 消息来源
                    // Field 字段（度量值，不支持索引，存储实际数据）
                    .addField("message", decryptedMessage)
                    .addField("receive_time", deviceInfo.get("receive_time"))
                    .addField("uuid",sysLogUUID)
                    // 时间戳（毫秒精度）
                    .time(System.currentTimeMillis(), WritePrecision.MS);
            influxClient.writePoint(point);
            System.out.println("influxdb wirte syslog ,value:" + record.key());

            // Receives the decrypted text, the same UUID and the configured topic. init() performs
            // the save, which the inline comment names as Postgres.
            LogNormalProcessor logNormalProcessor=new LogNormalProcessor(decryptedMessage,sysLogUUID,AppConfig.getTopic());
            logNormalProcessor.init();   //  保存到Postgresdb



            System.out.println("insert  postgres syslog ,value:" + record.key());


            long costTime = System.currentTimeMillis() - startTime;
            log.debug("消息处理完成, offset: {}, 耗时: {}ms", record.offset(), costTime);


        } catch (Exception e) {
            // Every failure is caught and logged, so the futures that wrap this call never
            // complete exceptionally.
            log.error("异步处理消息失败, offset: {}", record.offset(), e);
        }
    }

    /**
     * 处理消息批次
     */
    private void processMessageBatch(List<ConsumerRecord<String, String>> batch, int batchIndex) {
        long startTime = System.currentTimeMillis();

        log.debug("开始处理批次: {}, 数量: {}", batchIndex, batch.size());

        try {
            // 批次内消息并行处理
            List<CompletableFuture<Void>> futures = new ArrayList<>();
            for (ConsumerRecord<String, String> record : batch) {
                // Each record in a chunk becomes a further task on the same executor that is
                // already running this chunk's task.
                CompletableFuture<Void> future = CompletableFuture.runAsync(
                        () -> processSingleMessageAsync(record), taskExecutor);
                futures.add(future);
            }

            // 等待批次内所有消息处理完成
            CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]))
                    .get(processTimeoutMs, TimeUnit.MILLISECONDS);

            long costTime = System.currentTimeMillis() - startTime;
            log.info("批次处理完成: {}, 数量: {}, 总耗时: {}ms", batchIndex, batch.size(), costTime);

        } catch (Exception e) {
            log.error("批次处理异常: {}", batchIndex, e);
        }
    }

    /**
     * 判断是否为高优先级消息
     */
    private boolean isHighPriorityMessage(ConsumerRecord<String, String> record) {
        // 根据消息key判断
        return record.key() != null &&
                (record.key().contains("ERROR") || record.key().contains("URGENT"));
    }

    /**
     * 消息解析
     */
    private String parseMessage(ConsumerRecord<String, String> record) {
        // 模拟消息解析逻辑

        try {
            // 模拟解析耗时
            Thread.sleep(1);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that sleep cleared, so code further up can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }

        // Returns the record value unchanged after the 1 ms pause.
        return record.value();
    }

    /**
     * 业务逻辑处理
     */
    private void processBusinessLogic(String message) {
        // 模拟业务处理逻辑

        try {
            // 模拟处理耗时
            Thread.sleep(5);
        } catch (InterruptedException e) {
            // Only pauses for 5 ms; the message argument is not read.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * 获取处理统计信息
     */
    public ProcessingStats getProcessingStats() {
        // The two counters are read one after the other, not as one atomic pair, so the snapshot
        // can mix values from different moments.
        return new ProcessingStats(totalProcessed.get(), currentBatchCount.get());
    }

    /**
     * 统计信息类
     */
    public static class ProcessingStats {
        /**
         * Immutable value holder: both fields are final and are set only in the constructor.
         */
        private final int totalProcessed;
        private final int currentBatchCount;

        public ProcessingStats(int totalProcessed, int currentBatchCount) {
            this.totalProcessed = totalProcessed;
            this.currentBatchCount = currentBatchCount;
        }

        public int getTotalProcessed() { return totalProcessed; }
        public int getCurrentBatchCount() { return currentBatchCount; }
    }

    /**
     *  SysLog 表主键 uuid
     */

    private static String getSysLogUUID(){
        //  获取当前日期
        LocalDate currentDate = LocalDate.now();

        // 定义日期格式：yyyyMMdd
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");

        // 格式化日期为字符串：如 "20240521"
        String formattedDate = currentDate.format(formatter);

        // 拼接日期与UUID（格式：20240521-uuid）
        return formattedDate + "-" + UUID.randomUUID();

    }
}
