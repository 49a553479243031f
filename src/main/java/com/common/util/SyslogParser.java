/*
 * Turns one syslog text line into a message object by trying the RFC 5424 layout, then the RFC
 * 3164 layout, then a bare capture of everything from the first '{'. Both format parsers match a
 * whole-line pattern with named groups, copy the groups into setters, and pass structured data,
 * year-less timestamps and the tag[pid]: prefix to private helpers. A parser returns null when its
 * pattern fails and throws when a matched field will not convert, and parse treats both outcomes
 * by moving on. The other static helpers slice strings around brackets, braces and a delimiter.
 */
package com.common.util;

import com.common.entity.RFC3164Message;
import com.common.entity.RFC5424Message;
import com.common.entity.SyslogMessage;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.Year;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyslogParser {
    private static final Logger logger = LoggerFactory.getLogger(SyslogParser.class);

    /**
     * The structured data is a run of adjacent elements, each ending at its first ']' outside a
     * quoted value, so a ']' in the message text stays in the message. The message is optional,
     * so a line ending after the structured data still matches.
     */
    private static final Pattern RFC5424_PATTERN = Pattern.compile(
            "^<(?<pri>\\d{1,3})>(?<version>\\d+) (?<timestamp>\\S+) (?<host>\\S+) (?<app>\\S+) " +
                    "(?<pid>\\S+) (?<msgid>\\S+) (?<sd>(?:-|(?:\\[(?:[^\\]\"]|\"(?:[^\"\\\\]|\\\\.)*\")*\\])+))(?: (?<message>.+))?$"
    );

    /**
     * Only the 'Mmm d hh:mm:ss' stamp is accepted, with one or more spaces before the day, so a
     * nil '-' or ISO stamp does not match; everything after the hostname, tag included, stays in
     * content.
     */
    private static final Pattern RFC3164_PATTERN = Pattern.compile(
            "^<(?<pri>\\d{1,3})>(?<timestamp>[A-Z][a-z]{2}\\s+\\d{1,2}\\s+\\d{2}:\\d{2}:\\d{2}) " +
                    "(?<host>\\S+) (?<content>.+)$"
    );

    private static final DateTimeFormatter RFC3164_FORMATTER =
            DateTimeFormatter.ofPattern("MMM dd HH:mm:ss");

    /**
     * An exception from any stage, such as a bad RFC 5424 timestamp or a version number too large
     * for int, is swallowed so the next stage gets a try; the caller sees an
     * IllegalArgumentException only when all three come up empty.
     */
    public static SyslogMessage parse(String logLine) {
        if (logLine == null || logLine.trim().isEmpty()) {
            throw new IllegalArgumentException("Log line cannot be null or empty");
        }

        try {
            RFC5424Message msg5424 = SyslogParser.parseRFC5424(logLine);
            if (msg5424 != null) {
                return msg5424;
            }
        } catch (Exception e) {

        }

        try {
            RFC3164Message msg3164 = SyslogParser.parseRFC3164(logLine);
            if (msg3164 != null) {
                return msg3164;
            }
        } catch (Exception e) {

        }

        // Fallback: keep whatever follows the first '{' as the message body
        try {
            // This returns an empty string, never null, when there is no '{'; that is no body, and
            // the line is rejected below.
            String content = extractJsonStringNew(logLine);
            RFC5424Message message = new RFC5424Message();
            if (content != null && !content.isEmpty()) {
                message.setMessage(content);
                return message;
            }
        } catch (Exception e) {

        }
        throw new IllegalArgumentException("Unable to parse syslog message: " + logLine);
    }

    /**
     * Returns null only when the pattern fails; a matched line whose timestamp lacks an explicit
     * offset, such as a trailing Z or +02:00, throws instead, and so does the nil value '-'.
     */
    public static RFC5424Message parseRFC5424(String logLine) {
        Matcher matcher = RFC5424_PATTERN.matcher(logLine);
        if (!matcher.find()) {
            return null;
        }

        RFC5424Message message = new RFC5424Message();

        int pri = Integer.parseInt(matcher.group("pri"));
        message.setPriority(pri);

        message.setVersion(Integer.parseInt(matcher.group("version")));

        String timestampStr = matcher.group("timestamp");
        try {
            message.setTimestamp(OffsetDateTime.parse(timestampStr));
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("Invalid RFC5424 timestamp: " + timestampStr, e);
        }

        message.setHostname(matcher.group("host"));
        message.setAppName(matcher.group("app"));
        message.setProcId(matcher.group("pid"));
        message.setMsgId(matcher.group("msgid"));

        String sd = matcher.group("sd");
        // '-' is the nil structured-data value and leaves structured data unset rather than an
        // empty map.
        if (!"-".equals(sd)) {
            message.setStructuredData(SyslogParser.parseStructuredData(sd));
        }

        String msg = matcher.group("message");
        if (msg != null) {
            message.setMessage(msg.trim());
        }

        return message;
    }

    public static RFC3164Message parseRFC3164(String logLine) {
        Matcher matcher = RFC3164_PATTERN.matcher(logLine);
        if (!matcher.find()) {
            return null;
        }

        RFC3164Message message = new RFC3164Message();

        int pri = Integer.parseInt(matcher.group("pri"));
        message.setPriority(pri);

        String timestampStr = matcher.group("timestamp");
        message.setTimestamp(parseRFC3164Timestamp(timestampStr));

        message.setHostname(matcher.group("host"));

        String content = matcher.group("content");

        parseRFC3164Content(content, message);

        return message;
    }

    // RFC3164 timestamps carry no year, so the current year is assumed
    private static OffsetDateTime parseRFC3164Timestamp(String timestampStr) {

        try {
            String currentYear = String.valueOf(Year.now().getValue());
            // Collapsing whitespace turns a space-padded day like 'Jan  5' into 'Jan 5' for the
            // single-space pattern below, whose 'd' accepts both '5' and '05'.
            String fullTimestamp = currentYear + " " + timestampStr.replaceAll("\\s+", " ");

            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy MMM d HH:mm:ss", Locale.US);
            LocalDateTime localDateTime = LocalDateTime.parse(fullTimestamp, formatter);

            // The offset is whatever the JVM's default zone uses at that local time, so the same
            // line can map to different instants on hosts in other zones.
            return localDateTime.atOffset(ZoneOffset.systemDefault().getRules()
                    .getOffset(localDateTime));
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("Invalid RFC3164 timestamp: " + timestampStr, e);
        }
    }

    /**
     * Cuts content at the first ':' inside its leading non-blank run: 'sshd[42]: Accepted key'
     * gives tag 'sshd', pid '42', message 'Accepted key', while 'sshd[x]: hi' keeps 'sshd[x]' as
     * the tag because the pid must be digits. Content like 'hello world' gets an empty tag and the
     * whole trimmed text as message; the pid is left untouched when absent.
     */
    private static void parseRFC3164Content(String content, RFC3164Message message) {

        Pattern tagPattern = Pattern.compile(
                "^(?<tag>\\S+?)(?:\\[(?<pid>\\d+)\\])?:\\s*(?<message>.*)$"
        );

        Matcher tagMatcher = tagPattern.matcher(content);
        if (tagMatcher.find()) {
            message.setTag(tagMatcher.group("tag"));

            String pid = tagMatcher.group("pid");
            if (pid != null) {
                message.setProcId(pid);
            }

            message.setMessage(tagMatcher.group("message").trim());
        } else {

            message.setTag("");
            message.setMessage(content.trim());
        }

        message.setAppName(message.getTag());
    }


    /**
     * Each bracketed element becomes an inner map of its key="value" parameters with the quotes
     * stripped; '[origin software="app" x="y"]' maps 'origin' to {software=app, x=y}. Here an
     * element ends at its first ']', and an empty '[]' adds no entry.
     */
    private static Map<String, Map<String, String>> parseStructuredData(String sd) {
        Map<String, Map<String, String>> structuredData = new HashMap<>();
        Pattern sdPattern = Pattern.compile("\\[(?<id>[^\\]]+)\\]");
        Pattern paramPattern = Pattern.compile("(?<key>[^=\\s]+)=\"(?<value>[^\"]*)\"");

        Matcher sdMatcher = sdPattern.matcher(sd);
        while (sdMatcher.find()) {
            String sdElement = sdMatcher.group("id");
            Map<String, String> params = new HashMap<>();

            Matcher paramMatcher = paramPattern.matcher(sdElement);
            while (paramMatcher.find()) {
                params.put(paramMatcher.group("key"), paramMatcher.group("value"));
            }

            // Elements without an "sdId" parameter are keyed by their leading name (the SD-ID); one
            // that starts with a parameter gets a key by current map size, e.g. "element0". A later
            // duplicate key overwrites the earlier element.
            String name = sdElement.trim().split("\\s+", 2)[0];
            String key = params.containsKey("sdId") ? params.get("sdId") : name.contains("=") ? "element" + structuredData.size() : name;
            structuredData.put(key, params);
        }

        return structuredData;
    }

    /**
     * Returns everything from the first '{' to the end, with nothing checking for a closing brace:
     * 'app: {"a":1} tail' gives '{"a":1} tail'; null input or no '{' gives empty.
     */
    public static Optional<String> extractJsonString(String syslogMessage) {
        try {
            if (syslogMessage == null) {
                return Optional.empty();
            }

            int jsonStart = syslogMessage.indexOf('{');
            if (jsonStart == -1) {
                return Optional.empty();
            }

            return Optional.of(syslogMessage.substring(jsonStart));

        } catch (Exception e) {
            return Optional.empty();
        }
    }

    /**
     * Same slice as extractJsonString, but absence is an empty string instead of an empty
     * Optional, which is how parse detects a missing body.
     */
    public static String extractJsonStringNew(String syslogMessage) {
        try {
            if (syslogMessage == null) {
                return "";
            }

            int jsonStart = syslogMessage.indexOf('{');
            if (jsonStart == -1) {
                return "";
            }

            return syslogMessage.substring(jsonStart);

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Keeps what follows the first ']' verbatim, leading space included: '[a] b' gives ' b'; null
     * or no ']' gives an empty string, not the original text.
     */
    public static String substringAfterFirstCloseBracket(String text) {
        if (text == null) {
            return "";
        }

        int closeBracketIndex = text.indexOf(']');

        if (closeBracketIndex == -1) {
            return "";
        }

        return text.substring(closeBracketIndex + 1);
    }


    /**
     * The returned prefix includes the delimiter: ('key=val', '=') gives 'key='. Without the
     * delimiter the text comes back unchanged; null gives an empty string.
     */
    public static String substringBeforeFirstChar(String text, char delimiterChar) {
        if (text == null) {
            return "";
        }

        int delimiterIndex = text.indexOf(delimiterChar);

        if (delimiterIndex == -1) {
            return text;
        }

        return text.substring(0, delimiterIndex + 1);
    }


    /**
     * Reads only the first [...] pair and cuts each whitespace-separated token at its first '=':
     * 'x [a=1 b=c=d] [z=9]' gives {a=1, b=c=d}. Values keep any quotes, may be empty as in 'a=',
     * and cannot hold spaces, since a token without '=' makes the call throw; a repeated key keeps
     * its last value.
     */
    public static Map<String, String> parseKeyValuePairs(String text) {

        if (text == null || text.trim().isEmpty()) {
            throw new IllegalArgumentException("Input text cannot be null or empty");
        }

        int start = text.indexOf('[');
        int end = text.indexOf(']', start + 1);

        if (start == -1 || end == -1) {
            throw new IllegalArgumentException("No valid [] pair found in text");
        }

        String content = text.substring(start + 1, end).trim();

        if (content.isEmpty()) {
            return new HashMap<>();
        }

        String[] pairs = content.split("\\s+");

        Map<String, String> result = new HashMap<>();

        for (String pair : pairs) {

            int equalSign = pair.indexOf('=');

            if (equalSign == -1) {
                throw new IllegalArgumentException("Invalid key-value pair format: " + pair);
            }

            String key = pair.substring(0, equalSign).trim();
            String value = pair.substring(equalSign + 1).trim();

            if (key.isEmpty()) {
                throw new IllegalArgumentException("Key cannot be empty in pair: " + pair);
            }

            result.put(key, value);
        }

        return result;
    }

}
