/*
 * Saves AppLog documents through ElasticsearchService and reads them back through the service and
 * through AppLogRepository. Saving creates the day's index, and its mapping is checked. Reads by
 * date, by index name and by id are compared with what went in, including a read that spans more
 * than one page. TODAY_INDEX and the two log builders are also used by EsToDbSyncServiceTest.
 */
package com.common.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.common.entity.AppLog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.elasticsearch.core.ElasticsearchRestTemplate;
import org.springframework.data.elasticsearch.core.mapping.IndexCoordinates;

/**
 * ElasticsearchService and AppLogRepository against the real Elasticsearch: logs go into today's
 * index applog-yyyyMMdd, which each test drops before and after itself.
 */
@SpringBootTest
class ElasticsearchServiceTest {

    /**
     * Computed once when the class loads, from the local date; the tests expect the service to
     * write today's logs into this name.
     */
    static final String TODAY_INDEX = "applog-" + LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"));

    @Autowired
    private ElasticsearchService elasticsearchService;
    @Autowired
    private AppLogRepository appLogRepository;
    @Autowired
    private ElasticsearchRestTemplate elasticsearchRestTemplate;

    @BeforeEach
    @AfterEach
    void dropTodayIndex() {
        // Dropping the index both before and after each test means no documents carry over, for
        // these tests or for EsToDbSyncServiceTest, which uses the same index.
        elasticsearchRestTemplate.indexOps(IndexCoordinates.of(TODAY_INDEX)).delete();
    }

    /** A log with every document field set. */
    static AppLog fullLog() {
        // dtTime and collectTime are epoch milliseconds; in EsToDbSyncServiceTest, dtTime also
        // produces the row's log_date.
        AppLog log = log("order-service", "ERROR", 1_700_000_000_123L);
        log.setType("app");
        log.setCollectTime(1_700_000_000_456L);
        log.setLogType("business");
        log.setTraceId("trace-42");
        log.setMethod("createOrder");
        log.setIp("10.1.2.3");
        log.setClassName("com.demo.OrderController");
        log.setEnv("prod");
        log.setContent("order 42 failed: timeout");
        log.setThreadName("http-nio-8080-exec-1");
        log.setSeq(7L);
        // The value has millisecond precision, which the indexedAt format asserted below can hold
        // without loss.
        log.setIndexedAt(LocalDateTime.of(2025, 1, 2, 3, 4, 5, 678_000_000));
        return log;
    }

    static AppLog log(String appName, String logLevel, long dtTime) {
        AppLog log = new AppLog();
        log.setAppName(appName);
        log.setLogLevel(logLevel);
        log.setDtTime(dtTime);
        return log;
    }

    @Test
    @SuppressWarnings("unchecked")
    void savedLogsComeBackByDateAndByIndexName() {
        AppLog one = fullLog();
        one.setScore(3.5f); // e.g. a log read back before: its hit score is not stored
        // saveAppLog writes the generated id back into the object passed in; one.getId() is read
        // further down.
        elasticsearchService.saveAppLog(one);
        List<AppLog> several = new ArrayList<>();
        // These eleven logs differ only in dtTime, from 1_700_000_001_000 to 1_700_000_001_010, so
        // each one can be found among the results.
        for (int i = 0; i < 11; i++) {
            several.add(log("web", "INFO", 1_700_000_001_000L + i));
        }
        elasticsearchService.saveAppLogs(several);

        // the service created today's index with AppLog's mapping, which has no score field
        Map<String, Object> properties = (Map<String, Object>) elasticsearchRestTemplate
                .indexOps(IndexCoordinates.of(TODAY_INDEX)).getMapping().get("properties");
        // The score set on one does not reach the index, and appName is a keyword, so it is stored
        // unanalysed.
        assertThat(properties).doesNotContainKey("score")
                .containsEntry("appName", Map.of("type", "keyword"))
                .containsEntry("dtTime", Map.of("type", "long"))
                .containsEntry("indexedAt", Map.of("type", "date", "format", "date_hour_minute_second_millis"));

        // all 12, more than one search page of 10, with every field as saved
        List<AppLog> byDate = elasticsearchService.getLogsByDate(LocalDate.now());
        // Every hit carries the name of the index it came from and a score of exactly 1.0. The 3.5
        // set on one before saving is therefore left out of the comparison below.
        assertThat(byDate).hasSize(12).allMatch(l -> TODAY_INDEX.equals(l.getIndex()) && l.getScore() == 1.0f);
        assertThat(one.getId()).isNotBlank();
        // A field-by-field comparison, skipping only score, proves that every saved field comes
        // back unchanged, including indexedAt's milliseconds.
        assertThat(byDate).filteredOn(l -> l.getId().equals(one.getId())).singleElement()
                .usingRecursiveComparison().ignoringFields("score").isEqualTo(one);
        assertThat(byDate).extracting(AppLog::getDtTime).containsAll(several.stream().map(AppLog::getDtTime).toList());

        // Reading by index name returns the same documents as reading by date, in any order.
        assertThat(elasticsearchService.getLogsByIndex(TODAY_INDEX))
                .usingRecursiveFieldByFieldElementComparator().containsExactlyInAnyOrderElementsOf(byDate);
    }

    @Test
    void existsByIdLooksInTheIndexOfTheDate() {
        AppLog saved = log("web", "INFO", 1L);
        elasticsearchService.saveAppLog(saved);

        // The date picks which index is searched: the same id looked up for yesterday gives false.
        assertThat(elasticsearchService.existsById(saved.getId(), LocalDate.now())).isTrue();
        assertThat(elasticsearchService.existsById("no-such-id", LocalDate.now())).isFalse();
        assertThat(elasticsearchService.existsById(saved.getId(), LocalDate.now().minusDays(1))).isFalse();
    }

    @Test
    void repositoryFindersQueryTodaysIndex() {
        elasticsearchService.saveAppLogs(List.of(
                log("order-service", "ERROR", 1000L),
                log("order-service", "INFO", 2000L),
                log("web", "ERROR", 3000L),
                log("order-service", "ERROR", 4000L)));

        // Of the four logs, only dtTime 1000 and 4000 are both order-service and ERROR.
        assertThat(appLogRepository.findByAppNameAndLogLevel("order-service", "ERROR"))
                .extracting(AppLog::getDtTime).containsExactlyInAnyOrder(1000L, 4000L);
        // both bounds included
        assertThat(appLogRepository.findByDtTimeBetween(2000L, 3000L))
                .extracting(AppLog::getDtTime).containsExactlyInAnyOrder(2000L, 3000L);
        // An index name that has no documents gives an empty list, not an error.
        assertThat(appLogRepository.findByIndex(TODAY_INDEX))
                .extracting(AppLog::getDtTime).containsExactlyInAnyOrder(1000L, 2000L, 3000L, 4000L);
        assertThat(appLogRepository.findByIndex("applog-20000101")).isEmpty();
    }
}
