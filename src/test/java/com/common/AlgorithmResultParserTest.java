/*
 * Unit tests of AlgorithmResultParser.parseJsonToLogs, which reads a JSON array of result objects
 * into SyslogNormalData entities. parseOne wraps one object in an array and expects exactly one
 * entity back. The cases cover file name, file type, webshell flag and command line taken from
 * origin_field text, and access_time read into logTime. They also cover the id, status, method and
 * level.
 */
package com.common;

import static org.assertj.core.api.Assertions.assertThat;

import com.common.entity.SyslogNormalData;
import com.common.util.AlgorithmResultParser;

import java.time.LocalDateTime;
import java.util.List;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.api.Test;

/** The algorithm result rules: file types from origin_field, the access_time formats, ids and fixed fields. */
class AlgorithmResultParserTest {

    /**
     * A plain instance; no Spring context is needed.
     */
    private final AlgorithmResultParser parser = new AlgorithmResultParser();

    private SyslogNormalData parseOne(String json) {
        List<SyslogNormalData> logs = parser.parseJsonToLogs("[" + json + "]");
        assertThat(logs).hasSize(1);
        return logs.get(0);
    }

    /**
     * CsvSource reads an empty third column as null, matching a file with no webshell type. A.JSP
     * gives jsp, so case does not matter, and shell.php:.jpg gives php rather than image.
     */
    @ParameterizedTest
    @CsvSource({
            "shell.php:.jpg, php, 疑似Webshell",
            "upload/A.JSP, jsp, ",
            "pic.jpeg, image, ",
            "tool.exe, executable, ",
            "data.tar, archive, ",
            "webshell.aspx, asp, 疑似Webshell",
            "notes, unknown, "
    })
    void fileTypeFromTheFileNameInOriginField(String fileName, String fileType, String webshellType) {
        // The file name is the text after the file-name marker, up to the separator before the
        // trailing words.
        SyslogNormalData d = parseOne("{\"origin_field\":\"匹配到文件名: " + fileName + " 与 其他\"}");
        assertThat(d.getFileName()).isEqualTo(fileName);
        assertThat(d.getFileType()).isEqualTo(fileType);
        assertThat(d.getWebshellType()).isEqualTo(webshellType);
    }

    @Test
    void maliciousRequestAndFileNameWithoutSeparator() {
        SyslogNormalData d = parseOne("{\"origin_field\":\"匹配到恶意请求: cmd=whoami\"}");
        assertThat(d.getCmdline()).isEqualTo("cmd=whoami");
        assertThat(d.getOriginAttackAction()).isEqualTo("命令执行");
        assertThat(d.getFileName()).isNull();

        // without "与" the file name runs to the end of origin_field
        SyslogNormalData f = parseOne("{\"origin_field\":\"匹配到文件名: a.txt，匹配到恶意请求: q=1\"}");
        assertThat(f.getFileName()).isEqualTo("a.txt，匹配到恶意请求: q=1");
        assertThat(f.getFileType()).isEqualTo("unknown");
        assertThat(f.getCmdline()).isEqualTo("q=1");
        // q=1 is taken as cmdline but gets no attack action, unlike cmd=whoami.
        assertThat(f.getOriginAttackAction()).isNull();
    }

    @ParameterizedTest
    @CsvSource({
            "2025-09-30 12:05:00, 2025-09-30T12:05:00",
            "2025/09/30 12:05:00, 2025-09-30T12:05:00",
            "2025-09-30 12:05:00.123, 2025-09-30T12:05:00.123",
            "2025-09-30T12:05:00, 2025-09-30T12:05:00",
            "2025-09-30T12:05:00.123456, 2025-09-30T12:05:00.123456",
            "2025-09-30 noon, 2025-09-30T00:00"
    })
    void accessTimeFormats(String accessTime, LocalDateTime logTime) {
        // In the last case the time cannot be read, so the date is kept at midnight.
        assertThat(parseOne("{\"access_time\":\"" + accessTime + "\"}").getLogTime()).isEqualTo(logTime);
    }

    @ParameterizedTest
    @CsvSource({"{}", "{\"access_time\":\"\"}", "{\"access_time\":\"12:05\"}"})
    void missingOrUnreadableAccessTimeIsNow(String json) {
        // Taken before parsing, so logTime and createdAt must fall between the call's start and
        // end; a time without a date counts as unreadable.
        LocalDateTime before = LocalDateTime.now();
        SyslogNormalData d = parseOne(json);
        assertThat(d.getLogTime()).isBetween(before, LocalDateTime.now());
        assertThat(d.getCreatedAt()).isBetween(before, LocalDateTime.now());
    }

    @Test
    void idIsTheLogIdAndFixedFieldsIgnoreTheInput() {
        SyslogNormalData d = parseOne("{\"_index\":\"es:weblog\",\"log_id\":\"L1\",\"status_code\":\"n/a\",\"sip\":\"192.0.2.7\"}");
        assertThat(d.getId()).isEqualTo("L1");
        assertThat(d.getLogId()).isEqualTo("L1");
        // status_code n/a still gives 200, and method GET and level 3 are set even though the
        // input has neither.
        assertThat(d.getHttpStatusCode()).isEqualTo(200L);
        assertThat(d.getSrcIpStr()).isEqualTo("192.0.2.7");
        assertThat(d.getHttpMethod()).isEqualTo("GET");
        assertThat(d.getEventLevel()).isEqualTo(3);
        // The second object has no log_id and gets a random id in UUID form.
        assertThat(parser.parseJsonToLogs("[{\"_index\":\"es:weblog\",\"log_id\":\"L2\"},{\"_index\":\"es:weblog\"}]"))
                .extracting(SyslogNormalData::getId).satisfiesExactly(id -> assertThat(id).isEqualTo("L2"),
                        id -> assertThat(id).matches("[0-9a-f-]{36}"));
        // Text that is not JSON gives an empty list instead of an exception.
        assertThat(parser.parseJsonToLogs("not json")).isEmpty();
    }
}
