/*
 * Runs EsToDbSyncService, by index name and by date, over logs saved with ElasticsearchService,
 * then reads the applog table back as entities. Rows added directly with INSERT_ROW act as logs
 * synced earlier; their app_name values show they were neither overwritten nor duplicated. Both
 * indexes used here and the table are cleared before and after each test. The second test covers a
 * date whose index does not exist.
 */
package com.common.service;

import static com.common.service.ElasticsearchServiceTest.TODAY_INDEX;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.common.entity.AppLog;
import com.common.entity.AppLogEntity;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.elasticsearch.core.ElasticsearchRestTemplate;
import org.springframework.data.elasticsearch.core.mapping.IndexCoordinates;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * EsToDbSyncService copies a day's logs from the real Elasticsearch into the applog table, skipping
 * those whose (es_id, es_index) is already there.
 */
@SpringBootTest
class EsToDbSyncServiceTest {

    /**
     * Fills only es_index, es_id and app_name, which is enough for a row to count as already
     * synced.
     */
    private static final String INSERT_ROW = "INSERT INTO applog (es_index, es_id, app_name) VALUES (?, ?, ?)";

    @Autowired
    private EsToDbSyncService esToDbSyncService;
    @Autowired
    private ElasticsearchService elasticsearchService;
    @Autowired
    private ElasticsearchRestTemplate elasticsearchRestTemplate;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @BeforeEach
    @AfterEach
    void clean() {
        elasticsearchRestTemplate.indexOps(IndexCoordinates.of(TODAY_INDEX)).delete();
        // The 2000-01-01 index is dropped as well, so the date-without-index test is certain to
        // find none.
        elasticsearchRestTemplate.indexOps(IndexCoordinates.of("applog-20000101")).delete();
        jdbcTemplate.update("DELETE FROM applog");
    }

    private List<AppLogEntity> rows() {
        // Ordering by id follows insertion order: the rows inserted directly come first, then the
        // synced ones.
        return jdbcTemplate.query("SELECT * FROM applog ORDER BY id", new BeanPropertyRowMapper<>(AppLogEntity.class));
    }

    @Test
    void syncInsertsNewLogsOnceAndSkipsThoseAlreadyInApplog() {
        AppLog synced = ElasticsearchServiceTest.log("web", "INFO", 1000L);
        AppLog full = ElasticsearchServiceTest.fullLog();
        // saveAppLogs writes the generated ids back into both objects; they are used as es_id
        // below.
        elasticsearchService.saveAppLogs(List.of(synced, full));
        // already there with the same id and index; the same id in another index does not count
        jdbcTemplate.update(INSERT_ROW, TODAY_INDEX, synced.getId(), "synced-before");
        // full's id paired with a different index does not block full from being synced into
        // TODAY_INDEX.
        jdbcTemplate.update(INSERT_ROW, "applog-20000101", full.getId(), "other-index");

        esToDbSyncService.syncEsLogsByIndexToDatabase(TODAY_INDEX);

        // The synced row still has "synced-before", so the sync skipped it rather than rewriting
        // it. full arrives as a new third row with its own app name.
        assertThat(rows()).extracting(AppLogEntity::getEsIndex, AppLogEntity::getEsId, AppLogEntity::getAppName)
                .containsExactly(tuple(TODAY_INDEX, synced.getId(), "synced-before"),
                        tuple("applog-20000101", full.getId(), "other-index"),
                        tuple(TODAY_INDEX, full.getId(), "order-service"));
        AppLogEntity row = rows().get(2);
        // Every document field is copied: type into es_type, and the read-back score of 1.0 into
        // es_score. log_date is dtTime 1_700_000_000_123 ms turned into a local date-time in the
        // system zone.
        assertThat(row).extracting(AppLogEntity::getEsType, AppLogEntity::getEsScore, AppLogEntity::getDtTime,
                        AppLogEntity::getCollectTime, AppLogEntity::getLogType, AppLogEntity::getTraceId,
                        AppLogEntity::getMethod, AppLogEntity::getIp, AppLogEntity::getClassName, AppLogEntity::getEnv,
                        AppLogEntity::getContent, AppLogEntity::getThreadName, AppLogEntity::getLogLevel,
                        AppLogEntity::getSeq, AppLogEntity::getIndexedAt, AppLogEntity::getLogDate)
                .containsExactly("app", 1.0f, 1_700_000_000_123L, 1_700_000_000_456L, "business", "trace-42",
                        "createOrder", "10.1.2.3", "com.demo.OrderController", "prod", "order 42 failed: timeout",
                        "http-nio-8080-exec-1", "ERROR", 7L, LocalDateTime.of(2025, 1, 2, 3, 4, 5, 678_000_000),
                        LocalDateTime.ofInstant(Instant.ofEpochMilli(1_700_000_000_123L), ZoneId.systemDefault()));
        // The synced row has both audit timestamps set.
        assertThat(row).extracting(AppLogEntity::getCreatedAt, AppLogEntity::getUpdatedAt).doesNotContainNull();

        // a log saved later comes with the next sync by date, and a second sync adds nothing
        AppLog later = ElasticsearchServiceTest.log("web", "WARN", 2000L);
        elasticsearchService.saveAppLog(later);
        // Three documents exist now, but only later lacks a row. The expected 4 rows are the 2
        // direct inserts plus full plus later; a duplicate from the repeated call would make 5.
        esToDbSyncService.syncEsLogsToDatabase(LocalDate.now());
        esToDbSyncService.syncEsLogsToDatabase(LocalDate.now());

        assertThat(rows()).hasSize(4).last()
                .extracting(AppLogEntity::getEsIndex, AppLogEntity::getEsId, AppLogEntity::getLogLevel)
                .containsExactly(TODAY_INDEX, later.getId(), "WARN");
    }

    @Test
    void dateWithoutIndexReadsEmptyAndSyncsNothing() {
        // A log does exist today, so the empty results below come from the missing 2000-01-01
        // index, not from an empty store.
        elasticsearchService.saveAppLog(ElasticsearchServiceTest.log("web", "INFO", 1000L));
        LocalDate noIndex = LocalDate.of(2000, 1, 1);

        assertThat(elasticsearchService.getLogsByDate(noIndex)).isEmpty();
        assertThat(elasticsearchService.getLogsByIndex("applog-20000101")).isEmpty();
        // Syncing a missing index, by date or by name, finishes without throwing and writes no
        // rows.
        esToDbSyncService.syncEsLogsToDatabase(noIndex);
        esToDbSyncService.syncEsLogsByIndexToDatabase("applog-20000101");

        assertThat(rows()).isEmpty();
    }
}
