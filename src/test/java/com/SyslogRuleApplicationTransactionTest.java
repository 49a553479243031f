/*
 * Seeds a normalize rule with id 1, runs testTransaction on the application and checks standard
 * output, captured by OutputCaptureExtension, for the rule it printed.
 */
package com;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
@ExtendWith(OutputCaptureExtension.class)
class SyslogRuleApplicationTransactionTest {

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void testTransactionPrintsTheRuleItReads(CapturedOutput output) {
        // Deleted first, so the insert with the fixed id 1 succeeds on repeated runs.
        jdbc.update("DELETE FROM dm_normalize_rule WHERE id = 1");
        jdbc.update("INSERT INTO dm_normalize_rule (id, device_id, name, display_name, data_type, rule_content, tenant_id, "
                + "del_flag) VALUES (1, 1, 'honeypot', '蜜罐', 'json', '{}', 't1', '0')");
        // testTransaction reads the rule with id 1; keep the sequence past it
        jdbc.queryForObject("SELECT setval('dm_normalize_rule_id_seq', GREATEST(last_value, 1)) FROM dm_normalize_rule_id_seq",
                Long.class);

        syslogRuleApplication.testTransaction();

        // The expected text is the rule's full toString, with the three unset time fields null,
        // and no exception message may be printed.
        assertThat(output.getOut()).contains("查询结果: DmNormalizeRule(id=1, deviceId=1, name=honeypot, displayName=蜜罐, "
                + "dataType=json, ruleContent={}, tenantId=t1, delFlag=0, firstDataSavedAt=null, updatedAt=null, updateTime=null)")
                .doesNotContain("异常消息");
    }
}
