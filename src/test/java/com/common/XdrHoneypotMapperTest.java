/*
 * Tests the honeypot mapper on xdr_honeypot with events whose every field value carries the
 * event's index, so a swapped column shows up as a mismatch. Insert and batch insert are checked
 * by comparing stored rows field by field with the entities; query, update and delete checks
 * follow. selectAll and selectByRiskLevel return the newest rows first, and update leaves at least
 * the node column unchanged.
 */
package com.common;

import static org.assertj.core.api.Assertions.assertThat;

import com.common.entity.XdrHoneypot;
import com.common.mapper.XdrHoneypotMapper;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/** Honeypot events in xdr_honeypot, built in the constructor order that syslogRuleApplication uses. */
@SpringBootTest
class XdrHoneypotMapperTest {

    @Autowired
    private XdrHoneypotMapper mapper;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void clean() {
        // The whole table is emptied so count and selectAll see only the rows written here.
        jdbc.update("DELETE FROM xdr_honeypot");
    }

    private static XdrHoneypot event(int i, String riskLevel) {
        // Index i is built into each value; for i = 1 the two time strings end in seconds 21 and
        // 31, and the third of them is what getDtime returns.
        return new XdrHoneypot("vc-source-" + i, "2025-09-24 11:52:2" + i, "2025-09-24 11:52:3" + i, riskLevel,
                "connection-" + i, "file-info-" + i, "extra-" + i, "vctype-" + i, "agent-sn-" + i, "agent-name-" + i,
                "honeypot-id-" + i, "honeypot-name-" + i, "192.168.0." + i, String.valueOf(8000 + i), "00:1B:44:11:3A:B" + i,
                "10.0.0." + i, String.valueOf(80 + i), "proxy-" + i + ".example.com", "node-" + i);
    }

    @Test
    void insertAndBatchInsertStoreEveryColumn() {
        XdrHoneypot one = event(1, "HIGH");
        XdrHoneypot two = event(2, "LOW");
        // insert writes the generated id back onto the entity, which selectById uses below.
        assertThat(mapper.insert(one)).isEqualTo(1);
        assertThat(mapper.batchInsert(List.of(two, event(3, "HIGH")))).isEqualTo(2);
        assertThat(mapper.count()).isEqualTo(3);

        // createTime is set on the database side and so is excluded; every other field must
        // survive the round trip.
        assertThat(mapper.selectById(one.getId())).usingRecursiveComparison().ignoringFields("createTime").isEqualTo(one);
        assertThat(mapper.selectBySrcIp("192.168.0.2")).singleElement()
                .usingRecursiveComparison().ignoringFields("id", "createTime").isEqualTo(two);
    }

    @Test
    void queriesUpdateAndDelete() {
        XdrHoneypot one = event(1, "HIGH");
        mapper.insert(one);
        mapper.batchInsert(List.of(event(2, "LOW"), event(3, "HIGH")));

        // Rows come back in reverse order of insertion: event 3, then 2, then 1.
        assertThat(mapper.selectAll()).extracting(XdrHoneypot::getHoneypotName)
                .containsExactly("honeypot-name-3", "honeypot-name-2", "honeypot-name-1");
        // Only events 1 and 3 are HIGH, and they come back newest first, so event 3's time
        // precedes event 1's.
        assertThat(mapper.selectByRiskLevel("HIGH")).extracting(XdrHoneypot::getDtime)
                .containsExactly("2025-09-24 11:52:33", "2025-09-24 11:52:31");

        one.setRiskLevel("CRITICAL");
        one.setExtra("handled");
        // Node is changed here, but update does not write that column, so the stored value stays
        // node-1.
        one.setNode("not-updated");
        assertThat(mapper.update(one)).isEqualTo(1);
        XdrHoneypot updated = mapper.selectById(one.getId());
        assertThat(updated.getRiskLevel()).isEqualTo("CRITICAL");
        assertThat(updated.getExtra()).isEqualTo("handled");
        assertThat(updated.getNode()).isEqualTo("node-1");
        // delete removes the row itself, so the lookup is null and the count falls from 3 to 2.
        assertThat(mapper.delete(one.getId())).isEqualTo(1);
        assertThat(mapper.selectById(one.getId())).isNull();
        assertThat(mapper.count()).isEqualTo(2);
    }
}
