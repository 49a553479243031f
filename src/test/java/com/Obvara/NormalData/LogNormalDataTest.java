/*
 * Unit tests of the static helpers on logNormalData. The helpers cut the message body out of a
 * syslog line, with or without cropper keys and offsets, and strip a byte order mark. They also
 * read the kv, sep and regexp settings from a rule's rule_content JSON.
 */
package com.Obvara.NormalData;

import com.common.entity.RuleContent.Cropper_paramsType;
import com.common.entity.RuleContent.kv_paramsType;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class LogNormalDataTest {

    /**
     * head_key with head_offset sets where the body starts, and tail_key with tail_offset sets
     * where it ends.
     */
    private static Cropper_paramsType cropper(String head, int headOffset, String tail, int tailOffset) {
        Cropper_paramsType c = new Cropper_paramsType();
        c.sethead_key(head);
        c.sethead_offset(headOffset);
        c.settail_key(tail);
        c.settail_offset(tailOffset);
        return c;
    }

    @Test
    void cropsMessageBodyAndStripsBom() {
        String line = "<14>1 2025-09-24T11:52:26Z h a 1 m - \uFEFF{\"a\":1} ";
        // no cropper: from the first '{', not trimmed
        assertEquals("{\"a\":1} ", logNormalData.ParserMessageJsonType(line, null));
        // no tail: head offset -1 takes in the BOM, which is stripped, then trimmed
        assertEquals("{\"a\":1}", logNormalData.ParserMessageJsonType(line, cropper("{", -1, "", 0)));
        // head and tail keys
        assertEquals("a|b|c", logNormalData.ParserMessageJsonType("id=1 msg= a|b|c  end x", cropper("msg=", 0, " end", 0)));
        // Only one leading mark is removed; the second one stays.
        assertEquals("\uFEFFx", logNormalData.removeBOM("\uFEFF\uFEFFx"));
        assertNull(logNormalData.removeBOM(null));
    }

    @Test
    void readsKvSepAndRegexpFromRuleContent() {
        // rule_content is JSON text. After Java and JSON unescaping, sep is the regex \| (a
        // literal pipe) and regexp is src=(\S+).
        Map<String, Object> rule = Map.of("rule_content", "{\"cropper_params\":{\"head_key\":\"\",\"head_offset\":0,"
                + "\"tail_key\":\"\",\"tail_offset\":0},\"kv_params\":{\"internal\":\"=\",\"external\":\";\","
                + "\"l_trim\":\"<\",\"r_trim\":\">\"},\"sep\":\"\\\\|\",\"regexp\":\"src=(\\\\S+)\"}");
        kv_paramsType kv = logNormalData.getkv_paramsType(rule);
        // One concatenation checks all four kv fields in the order internal, external, l_trim,
        // r_trim.
        assertEquals("=;<>", kv.getInternal() + kv.getExternal() + kv.getL_trim() + kv.getR_trim());
        // The separator comes back as regex text, not as a bare pipe.
        assertEquals("\\|", logNormalData.sepType(rule));
        assertEquals("src=(\\S+)", logNormalData.Regexp(rule));
    }

    @Test
    void emptyMissingOrInvalidRuleContentGivesNull() {
        // An empty object, an object without the keys and non-JSON text each give null from every
        // getter; the content string serves as the failure message.
        for (String content : new String[]{"{}", "{\"other\":1}", "not json"}) {
            Map<String, Object> rule = Map.of("rule_content", content);
            assertNull(logNormalData.getkv_paramsType(rule), content);
            assertNull(logNormalData.sepType(rule), content);
            assertNull(logNormalData.Regexp(rule), content);
        }
    }
}
