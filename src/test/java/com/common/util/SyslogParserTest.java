/*
 * Checks that SyslogParser.parse picks an RFC5424 or RFC3164 message when the header fits one of
 * them. Otherwise it falls back to the text from the first '{', and it throws when there is none.
 * The device-header tests split a leading [key=value ...] block from the syslog line and check the
 * three errors parseKeyValuePairs raises. Every call is static, with no shared state between
 * tests.
 */
package com.common.util;

import com.common.entity.RFC3164Message;
import com.common.entity.RFC5424Message;
import com.common.entity.SyslogMessage;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SyslogParserTest {

    @Test
    void parsesRfc5424WithStructuredData() {
        // Priority 14 and version 1 are followed by two structured-data elements and a message
        // padded with spaces.
        SyslogMessage m = SyslogParser.parse(
                "<14>1 2025-09-24T11:52:26Z host1 app 128 ev1 [ex@1 a=\"1\" b=\"x y\"][sdId=\"s\" c=\"2\"]  hello world ");
        RFC5424Message r = assertInstanceOf(RFC5424Message.class, m);
        assertEquals(14, r.getPriority());
        assertEquals(1, r.getVersion());
        assertEquals(OffsetDateTime.parse("2025-09-24T11:52:26Z"), r.getTimestamp());
        assertEquals("host1", r.getHostname());
        assertEquals("app", r.getAppName());
        assertEquals("128", r.getProcId());
        assertEquals("ev1", r.getMsgId());
        // an element without an sdId parameter is keyed by its name
        assertEquals(Map.of("ex@1", Map.of("a", "1", "b", "x y"), "s", Map.of("sdId", "s", "c", "2")),
                r.getStructuredData());
        // The message is trimmed, so "  hello world " becomes "hello world".
        assertEquals("hello world", r.getMessage());

        RFC5424Message bracket = assertInstanceOf(RFC5424Message.class,
                SyslogParser.parse("<14>1 2025-09-24T11:52:26Z h a p m [ex@1 a=\"1\"] user [admin] logged in"));
        assertEquals(Map.of("ex@1", Map.of("a", "1")), bracket.getStructuredData());
        // Brackets that appear later in the message text stay in the message and aren't parsed as
        // further structured data.
        assertEquals("user [admin] logged in", bracket.getMessage());
    }

    @Test
    void parsesRfc3164WithTagAndPid() {
        // RFC3164 pads a one-digit day with a space, hence the two spaces after "Oct".
        SyslogMessage m = SyslogParser.parse("<34>Oct  5 22:14:15 mymachine su[230]: 'su root' failed");
        RFC3164Message r = assertInstanceOf(RFC3164Message.class, m);
        assertEquals(34, r.getPriority());
        LocalDateTime t = r.getTimestamp().toLocalDateTime(); // the year is the current one
        assertEquals(LocalDateTime.of(t.getYear(), 10, 5, 22, 14, 15), t);
        assertEquals("mymachine", r.getHostname());
        // The tag also serves as the app name, and the number in brackets after it becomes the
        // process id.
        assertEquals("su", r.getTag());
        assertEquals("su", r.getAppName());
        assertEquals("230", r.getProcId());
        // The message is everything after the "tag[pid]: " prefix.
        assertEquals("'su root' failed", r.getMessage());
    }

    @Test
    void fallsBackToTextFromFirstBrace() {
        // a timestamp without offset fails RFC5424 and RFC3164, leaving the JSON body
        SyslogMessage m = SyslogParser.parse("<14>1 2025-09-24 11:52:26 h a p m - {\"a\":1}");
        assertEquals("{\"a\":1}", m.getMessage());
        // The fallback message keeps no header fields, so the hostname is null.
        assertNull(m.getHostname());
        // neither format and no brace: nothing to keep
        assertThrows(IllegalArgumentException.class, () -> SyslogParser.parse("just some words"));
    }

    @Test
    void splitsDeviceHeaderIntoPairsAndBody() {
        String line = "[receive_time=20251118165909470 device_id=1 device_name=honeypot vendor=demo"
                + " data_type=json device_collect_id=1]<14>1 2025-09-24T11:52:26Z h a 1 m - {}";
        // parseKeyValuePairs rejects text without a closing ']' (see rejectsBadHeaders), so this
        // call working shows the header still holds that bracket.
        String header = SyslogParser.substringBeforeFirstChar(line, ']');
        assertEquals(Map.of("receive_time", "20251118165909470", "device_id", "1", "device_name", "honeypot",
                "vendor", "demo", "data_type", "json", "device_collect_id", "1"), SyslogParser.parseKeyValuePairs(header));
        // The body is everything after the first ']', which begins with the syslog priority.
        assertEquals("<14>1 2025-09-24T11:52:26Z h a 1 m - {}", SyslogParser.substringAfterFirstCloseBracket(line));
    }

    @Test
    void rejectsBadHeaders() {
        IllegalArgumentException noClose = assertThrows(IllegalArgumentException.class,
                () -> SyslogParser.parseKeyValuePairs("[device_id=1 data_type=json"));
        // The opening '[' has no matching ']'.
        assertEquals("No valid [] pair found in text", noClose.getMessage());
        IllegalArgumentException badPair = assertThrows(IllegalArgumentException.class,
                () -> SyslogParser.parseKeyValuePairs("[device_id=1 honeypot]"));
        // Every token must contain '='.
        assertEquals("Invalid key-value pair format: honeypot", badPair.getMessage());
        IllegalArgumentException noKey = assertThrows(IllegalArgumentException.class,
                () -> SyslogParser.parseKeyValuePairs("[device_id=1 =2]"));
        // The text before '=' must not be empty.
        assertEquals("Key cannot be empty in pair: =2", noKey.getMessage());
    }
}
