/*
 * Generates SQL through the Spring-wired SqlGeneratorService, runs it with JdbcTemplate against
 * the syslog_normal_alarm table, and compares the returned rows. Each test first empties the table
 * and inserts its own rows, so results depend only on those rows. run() builds one fixed rule for
 * all three window types: HOST of src_ip, COUNT of id, a tc_type filter, grouping by src_ip and
 * the range 10:00 to 10:30. It then reduces each result row to "window end, count". The second
 * test checks that JSON-encoded filter values and function arguments end up in the query as quoted
 * SQL literals.
 */
package com.common.service.impl;

import static org.assertj.core.api.Assertions.assertThat;

import com.common.entity.AnalysisAnalysisRule;
import com.common.entity.AnalysisField;
import com.common.entity.AnalysisFilter;
import com.common.entity.AnalysisGroupByColumn;
import com.common.entity.AnalysisGroupByHaving;
import com.common.entity.AnalysisGroupByWindow;
import com.common.service.SqlGeneratorService;
import java.sql.Timestamp;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The SQL that SqlGeneratorServiceImpl builds for each window type runs on PostgreSQL with the schema's window functions.
 */
@SpringBootTest
class SqlGeneratorServiceImplTest {

    @Autowired
    private SqlGeneratorService generator;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void tumbleHopAndSessionWindowsGroupRowsByWindowEnd() {
        // Empties the table so only the rows inserted here are counted.
        jdbc.update("DELETE FROM syslog_normal_alarm");
        for (String time : List.of("10:03", "10:07", "10:08", "10:12", "10:59")) {
            jdbc.update("INSERT INTO syslog_normal_alarm(id, log_time, src_ip, tc_type) VALUES (?, ?, '203.0.113.7', 'scan')",
                    time, Timestamp.valueOf("2025-01-01 " + time + ":00"));
        }
        // The "in" filter drops this row, leaving 10:03, 10:07 and 10:12 as the only matching rows
        // in range.
        jdbc.update("UPDATE syslog_normal_alarm SET tc_type = 'other' WHERE id = '10:08'");

        // Five-minute tumbling windows: 10:03 falls in the window ending 10:05, 10:07 in the one
        // ending 10:10 and 10:12 in the one ending 10:15, one row each.
        assertThat(run(window("TUMBLE", 5, "m", null, null))).containsExactly("10:05 1", "10:10 1", "10:15 1");
        // Each row here gives one group whose end is the start of its 5-minute slide plus the
        // 10-minute size: 10:03 → 10:00 + 10 = 10:10, 10:07 → 10:05 + 10 = 10:15, 10:12 → 10:10 +
        // 10 = 10:20.
        assertThat(run(window("HOP", 10, "m", 5, "m"))).containsExactly("10:10 1", "10:15 1", "10:20 1");
        // The unit is spelled "minute" rather than "m". The rows at 10:03 and 10:07 share the
        // group ending 10:10, and 10:12 gets the one ending 10:20.
        assertThat(run(window("SESSION", 10, "minute", null, null))).containsExactly("10:10 2", "10:20 1");
    }

    @Test
    void filterValuesAndFunctionArgumentsReachTheQueryAsLiterals() {
        jdbc.update("DELETE FROM syslog_normal_alarm");
        // In SQL, 'it''s' stores it's, and the origin_rule_name values hold ';'-separated parts
        // for the split function.
        jdbc.update("INSERT INTO syslog_normal_alarm(id, log_time, tc_type, origin_rule_name) VALUES"
                + " ('a', '2025-01-01 10:01:00', 'it''s', 'x;y'), ('b', '2025-01-01 10:02:00', 'it''s', 'y;z'),"
                + " ('c', '2025-01-01 10:03:00', 'other', 'w')");
        AnalysisField joined = new AnalysisField();
        joined.setColumnName("tc_type");
        joined.setAlarmColumnName("alarm_type");
        joined.setFn("STRING_AGG");
        joined.setArguments("[\"|\"]");
        AnalysisField split = new AnalysisField();
        split.setColumnName("origin_rule_name");
        split.setAlarmColumnName("comment");
        split.setFn("SPLIT_DISTINCT_CONCAT");
        // With parts x, y, y and z, the result "x,y" fits splitting on ';', keeping distinct
        // parts, taking the first 2 and joining them with ','.
        split.setArguments("[\",\", \";\", 2]");
        AnalysisFilter filter = new AnalysisFilter();
        filter.setColumnName("tc_type");
        filter.setOperator("=");
        // The JSON string carries an apostrophe. The query only runs and matches rows a and b if
        // it reaches SQL as a correctly quoted literal.
        filter.setValue("\"it's\"");

        // There is no window and no group column, so the query gives a single aggregate row, which
        // queryForMap requires.
        String sql = generator.generateSql(new AnalysisAnalysisRule(), List.of(joined, split), List.of(), List.of(filter),
                List.of(), List.of(), null, "2025-01-01 10:00:00", "2025-01-01 10:30:00");

        // Row c fails the filter, so STRING_AGG joins only the two it's values with '|'.
        assertThat(jdbc.queryForMap(sql)).containsEntry("alarm_type", "it's|it's").containsEntry("comment", "x,y");

        filter.setOperator("inSafeDomain");
        filter.setValue("\"dmz\"");
        // The inSafeDomain operator becomes a call to is_in_safe_domain, with the JSON value
        // turned into a quoted literal.
        assertThat(generator.generateWhereClauseFromFilters(List.of(filter), null, null)).isEqualTo("WHERE is_in_safe_domain(tc_type, 'dmz')");
        AnalysisGroupByHaving having = new AnalysisGroupByHaving();
        having.setColumnName("tc_type");
        having.setOperator("notInSafeDomain");
        having.setValue("\"dmz\"");
        // In HAVING, notInSafeDomain wraps the same call in NOT.
        assertThat(generator.generateHavingClauseFromConditions(List.of(having))).isEqualTo("HAVING NOT is_in_safe_domain(tc_type, 'dmz')");
    }

    /** Rows of [10:00, 10:30) with tc_type in ("scan"), grouped by src_ip and the window: "window end, count" per group. */
    private List<String> run(AnalysisGroupByWindow window) {
        AnalysisField ip = new AnalysisField();
        ip.setColumnName("src_ip");
        ip.setAlarmColumnName("attack_ip");
        ip.setFn("HOST");
        AnalysisField count = new AnalysisField();
        count.setColumnName("id");
        count.setAlarmColumnName("log_count");
        count.setFn("COUNT");
        AnalysisFilter filter = new AnalysisFilter();
        filter.setColumnName("tc_type");
        filter.setOperator("in");
        filter.setValue("[\"scan\"]");
        AnalysisGroupByColumn column = new AnalysisGroupByColumn();
        column.setColumnName("src_ip");
        String sql = generator.generateSql(new AnalysisAnalysisRule(), List.of(ip, count), List.of(), List.of(filter),
                List.of(column), List.of(), window, "2025-01-01 10:00:00", "2025-01-01 10:30:00");
        // ORDER BY is appended so that containsExactly sees a fixed order. LocalTime prints as
        // "10:05" when seconds and nanos are zero, which gives the "HH:mm count" form.
        return jdbc.queryForList(sql + " ORDER BY window_time").stream()
                .map(row -> ((Timestamp) row.get("window_time")).toLocalDateTime().toLocalTime() + " " + row.get("log_count"))
                .toList();
    }

    /**
     * Passes the same size and unit to all three window types, so one helper serves any type. The
     * slide is used only by HOP.
     */
    private static AnalysisGroupByWindow window(String type, int size, String unit, Integer slide, String slideUnit) {
        AnalysisGroupByWindow window = new AnalysisGroupByWindow();
        window.setWindowType(type);
        window.setTumbleWindowSize(size);
        window.setTumbleWindowSizeUnit(unit);
        window.setHopWindowSize(size);
        window.setHopWindowSizeUnit(unit);
        window.setHopWindowSlide(slide);
        window.setHopWindowSlideUnit(slideUnit);
        window.setSessionWindowSize(size);
        window.setSessionWindowSizeUnit(unit);
        return window;
    }
}
