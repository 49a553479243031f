/*
 * Feeds hand-built JSON rules to LogDataFilterService and LogDataCompleteService and checks their
 * boolean results on one fixed row. The helpers nest JSON text: cond builds one condition, group
 * wraps conditions with a relation, filter wraps one group in filters_params, and complete builds
 * one complete_columns entry. Condition values are raw JSON, so strings carry their own quotes
 * while numbers and arrays do not.
 */
package com.common.service;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * The filters_params and complete_columns rules that LogNormalProcessor applies to each normalized row.
 */
@SpringBootTest
class LogDataRulesTest {

    /**
     * dest_port is an Integer while the "in" list below holds strings, and 443 still matches, so
     * that comparison does not require matching types.
     */
    private static final Map<String, Object> ROW = Map.of("src_ip", "10.1.1.1", "dest_port", 443, "name", "web scan");

    @Autowired
    private LogDataFilterService filterService;
    @Autowired
    private LogDataCompleteService completeService;

    @Test
    void filterMatchesByEachOperatorAndRelation() {
        assertThat(filter("and", cond("src_ip", "=", "\"10.1.1.1\""))).isTrue();
        assertThat(filter("and", cond("src_ip", "!=", "\"10.1.1.1\""))).isFalse();
        assertThat(filter("and", cond("dest_port", "in", "[\"80\",\"443\"]"))).isTrue();
        // zero_len holds for a column that is absent from the row.
        assertThat(filter("and", cond("missing", "zero_len", "true"))).isTrue();
        assertThat(filter("and", cond("name", "contain", "\"scan\""))).isTrue();
        assertThat(filter("and", cond("name", "regexp", "\"scan\""))).as("regexp matches the whole value").isFalse();
        // "web .*" covers the whole value "web scan", so this pattern matches.
        assertThat(filter("and", cond("name", "regexp", "\"web .*\""))).isTrue();
        // An operator the service does not recognise makes the condition false rather than
        // throwing.
        assertThat(filter("and", cond("name", "like", "\"web\""))).as("unknown operator").isFalse();
        // dest_port is 443, so "= 80" fails: with "and" the group is false, while with "or" the
        // src_ip condition alone makes it true.
        assertThat(filter("and", cond("src_ip", "=", "\"10.1.1.1\"") + "," + cond("dest_port", "=", "80"))).isFalse();
        assertThat(filter("or", cond("src_ip", "=", "\"10.1.1.1\"") + "," + cond("dest_port", "=", "80"))).isTrue();
        // groups are combined with OR
        assertThat(filterService.evaluateFilterRule("{\"filters_params\":{\"expressions\":[" + group("and", cond("dest_port", "=", "80"))
                + "," + group("and", cond("dest_port", "=", "443")) + "]}}", ROW)).isTrue();
        // An empty expression list matches nothing, and text that is not JSON gives false instead
        // of throwing.
        assertThat(filterService.evaluateFilterRule("{\"filters_params\":{\"expressions\":[]}}", ROW)).isFalse();
        assertThat(filterService.evaluateFilterRule("not json", ROW)).isFalse();
    }

    @Test
    void completionFillsOnlyMissingColumnsWhoseConditionsHold() {
        Map<String, Object> row = new HashMap<>(ROW);
        // proto is present with a null value; completion treats it as missing and fills it in.
        row.put("proto", null);
        // proto is filled because both of its conditions hold, and src_ip keeps its existing
        // value. action is skipped because port 80 fails, and level is filled because name != "x"
        // satisfies its "or".
        boolean completed = completeService.processDataCompletion("{\"complete_columns\":["
                + complete("proto", "\"tcp\"", "and", cond("dest_port", "in", "[\"443\"]") + "," + cond("name", "contain", "\"web\""))
                + "," + complete("src_ip", "\"0.0.0.0\"", "and", "")
                + "," + complete("action", "\"deny\"", "and", cond("dest_port", "=", "80"))
                + "," + complete("level", "2", "or", cond("dest_port", "=", "80") + "," + cond("name", "!=", "\"x\""))
                + "]}", row);

        assertThat(completed).isTrue();
        // The JSON number 2 is stored as an Integer, not as text.
        assertThat(row).containsEntry("proto", "tcp").containsEntry("src_ip", "10.1.1.1").containsEntry("level", 2)
                .doesNotContainKey("action");
        // With no entries, nothing changes and the result is false.
        assertThat(completeService.processDataCompletion("{\"complete_columns\":[]}", row)).isFalse();
    }

    private boolean filter(String relation, String conditions) {
        return filterService.evaluateFilterRule("{\"filters_params\":{\"expressions\":[" + group(relation, conditions) + "]}}", ROW);
    }

    private static String group(String relation, String conditions) {
        return "{\"filters_relation\":\"" + relation + "\",\"expressions\":[" + conditions + "]}";
    }

    private static String complete(String column, String value, String relation, String conditions) {
        return "{\"column_name\":\"" + column + "\",\"value\":" + value + ",\"filters_relation\":\"" + relation
                + "\",\"conditions\":[" + conditions + "]}";
    }

    /**
     * value is inserted as it is, so the caller supplies valid JSON for it.
     */
    private static String cond(String column, String op, String value) {
        return "{\"column_name\":\"" + column + "\",\"op\":\"" + op + "\",\"value\":" + value + "}";
    }
}
