package com.common.util;

import com.common.entity.RuleContent.kv_paramsType;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The kv, regex and separator parsers and the string crops; toString checks the map order too. */
class TextParsersTest {

    @Test
    void kvTextParserSplitsTrimsAndUnquotes() {
        kv_paramsType p = new kv_paramsType();
        p.setInternal("=");
        // A single space separates pairs, yet the double space before url yields no empty pair.
        p.setExternal(" ");
        p.setL_trim("[");
        p.setR_trim("]");
        // value keeps a second '=', a bare key gets "", the trim chars and a quote pair are removed
        assertEquals("{user=alice, role=admin, url=a=b, flag=}",
                new KvTextParser().parseKvText("user=\"alice\" role=[admin]  url=a=b flag", p).toString());
    }

    @Test
    void keyValueParserKeepsSpacesInValues() {
        // A value keeps its inner spaces up to the next key.
        assertEquals(Map.of("name", "非工作时间访问", "riskDesc", "账号在2025-04-27 15:38:54，进行了业务访问", "appName", "蜜罐系统"),
                KeyValueParser.parseKeyValueString("[name=非工作时间访问 riskDesc=账号在2025-04-27 15:38:54，进行了业务访问 appName=蜜罐系统]"));
        // parseBySplit also keeps a second '=' and a space in the value.
        assertEquals(Map.of("url", "a=b c", "n", "1"), KeyValueParser.parseBySplit("[url=a=b c n=1]"));
    }

    @Test
    void regexParserNumbersGroupsOfFirstMatch() {
        // Only the first match counts. Groups are numbered from 1, and an unmatched optional group
        // gives "".
        assertEquals("{1=1.2.3.4, 2=5.6.7.8, 3=}", RegexTextParser.parseWithRegex(
                "src=1.2.3.4 dst=5.6.7.8 port=80 src=9.9.9.9 dst=8.8.8.8", "src=(\\S+) dst=(\\S+)(?: proto=(\\S+))?").toString());
        // Without groups, the whole first match is stored under 1.
        assertEquals("{1=123}", RegexTextParser.parseWithRegex("abc 123 def 456", "\\d+").toString());
    }

    @Test
    void separatorParserKeepsEmptyAndTrailingFields() {
        // The separator is a regex, hence the escaped '|'. Fields are trimmed, and empty or
        // trailing fields are kept.
        assertEquals("{1=a, 2=b, 3=, 4=c, 5=}", TextParserUtil.parseSeparatedText(" a | b ||c|", "\\|").toString());
    }

    @Test
    void stringExtractorCrops() {
        String s = "id=7 msg=[a|b] end {\"a\":1}";
        // offset is relative to the start of the head string, clamped at 0
        assertEquals("{\"a\":1}", StringExtractorUtil.extractFromStartToEnd(s, "{", 0));
        // An offset of -1 takes in the space before the brace.
        assertEquals(" {\"a\":1}", StringExtractorUtil.extractFromStartToEnd(s, "{", -1));
        assertEquals(s, StringExtractorUtil.extractFromStartToEnd(s, "{", -99));
        // here the start offset counts from the end of the head string, the end offset from the tail's start
        assertEquals("a|b", StringExtractorUtil.extract(s, "msg=[", 0, "]", 0));
        // The negative start and positive end offsets widen the crop to take in both brackets.
        assertEquals("[a|b]", StringExtractorUtil.extract(s, "msg=[", -1, "]", 1));
        // A missing tail string gives "".
        assertEquals("", StringExtractorUtil.extract(s, "msg=[", 0, "#", 0));
        // char version: second ']' after the offset start
        assertEquals("b]c[d", StringExtractorUtil.extract("a[b]c[d]e", '[', 1, ']', 2));
        // Both marker strings are kept in the result.
        assertEquals("BEGIN y END", StringExtractorUtil.extractBetweenStrings("x BEGIN y END z", "BEGIN", "END"));
    }
}
