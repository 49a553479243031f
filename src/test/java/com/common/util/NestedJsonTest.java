package com.common.util;

import java.util.LinkedHashMap;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** NestedJsonParserUtil.safeParseJson together with NestedJsonUtils.flattenNestedJson. */
class NestedJsonTest {

    @Test
    void parsesTrimsAndFlattensToDottedKeys() {
        LinkedHashMap<String, Object> parsed = NestedJsonParserUtil.safeParseJson(
                "{\"a\":\" v \",\"host\":{\"os\":\"W\",\"n\":{\"x\":1,\"e\":{}}},\"l\":[1,{\"k\":2}],\"z\":null}");
        // Strings are trimmed and nested objects stay maps. Nulls and key order are kept.
        assertEquals("{a=v, host={os=W, n={x=1, e={}}}, l=[1, {k=2}], z=null}", parsed.toString());
        // empty maps vanish, lists stay as they are
        assertEquals("{a=v, host.os=W, host.n.x=1, l=[1, {k=2}], z=null}",
                NestedJsonUtils.flattenNestedJson(parsed).toString());
    }

    @Test
    void lenientInputRepairAndDepthLimit() {
        // Unquoted keys and single-quoted strings are accepted.
        assertEquals("{a=x}", NestedJsonParserUtil.safeParseJson("{a:'x'}").toString());
        // TRUE fails the first parse and is lowercased by the repair step
        assertEquals("{a=true, b=1}", NestedJsonParserUtil.safeParseJson("{\"a\":TRUE,\"b\":1}").toString());
        // the repair keeps valid escapes and the text of string values
        assertEquals("{a=true, n=x\ny, p=C:\\, t=10:05}",
                NestedJsonParserUtil.safeParseJson("{\"a\":TRUE,\"n\":\"x\\ny\",\"p\":\"C:\\\\\",\"t\":\"10:05\"}").toString());
        // the default depth 3 nulls the fourth level
        assertEquals("{a={b={c={d=null}}}}",
                NestedJsonParserUtil.safeParseJson("{\"a\":{\"b\":{\"c\":{\"d\":{\"e\":1}}}}}").toString());
    }

    @Test
    void invalidJsonGivesNull() {
        // Bad input of any kind gives null instead of an exception.
        assertNull(NestedJsonParserUtil.safeParseJson("not json"));
        assertNull(NestedJsonParserUtil.safeParseJson("{\"a\":1"));
        // A top-level array is not an object, so it also gives null.
        assertNull(NestedJsonParserUtil.safeParseJson("[1,2]"));
        assertNull(NestedJsonParserUtil.safeParseJson("  "));
    }
}
