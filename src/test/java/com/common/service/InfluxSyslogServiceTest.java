/*
 * Writes five syslog points into InfluxDB before each test, then checks InfluxSyslogService's
 * queries by time range, by device, by message text and by uuid, along with its validation
 * messages. Each uuid begins with the yyyyMMdd of its measurement. write uses that prefix to
 * choose the measurement, and the uuid queries fail when they cannot extract a date from it. The
 * query window crosses midnight, so range results must combine two day measurements.
 */
package com.common.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.influx.InfluxDBClient;
import com.influxdb.client.domain.WritePrecision;
import com.influxdb.client.write.Point;

import java.time.Instant;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Raw syslog queries over the per-day measurements syslog_security_yyyyMMdd. The points are fixed (same
 * series and time on every run, so rewriting them changes nothing) and lie around a day boundary in 2023,
 * where nothing else writes.
 */
@SpringBootTest
class InfluxSyslogServiceTest {

    /**
     * START and END are exactly 24 hours apart, the widest range the service accepts. The window
     * runs from noon on the 20th to noon on the 21st.
     */
    private static final String START = "2023-11-20T12:00:00Z";
    private static final String END = "2023-11-21T12:00:00Z";

    @Autowired
    private InfluxSyslogService service;

    @BeforeEach
    void writePoints() {
        InfluxDBClient client = new InfluxDBClient();
        // as SysLogProcessor writes them: device_id and uuid tags, message and uuid fields
        write(client, "20231120-p1", "7", "2023-11-20T11:00:00Z", "alpha login failed, before the range");
        write(client, "20231120-p2", "7", "2023-11-20T23:30:00Z", "alpha login failed");
        write(client, "20231120-p3", "8", "2023-11-20T23:40:00Z", "beta login ok");
        write(client, "20231121-p4", "7", "2023-11-21T00:30:00Z", "gamma login failed");
        write(client, "20231121-p5", "7", "2023-11-21T13:00:00Z", "delta login failed, after the range");
    }

    @Test
    void eachQueryReturnsExactlyTheMatchingRawLines() {
        // Results come back in time order across both measurements: two points from 20231120, then
        // one from 20231121.
        assertThat(uuids(service.queryByTimeRange(START, END))).containsExactly("20231120-p2", "20231120-p3", "20231121-p4");
        // Filtering on device 7 drops p3, which belongs to device 8.
        assertThat(uuids(service.queryByDeviceIdAndTime("7", START, END))).containsExactly("20231120-p2", "20231121-p4");
        // The keyword is matched as a substring; "beta login ok" does not contain "login failed".
        assertThat(uuids(service.queryByMessageContent(START, END, "login failed"))).containsExactly("20231120-p2", "20231121-p4");

        List<Map<String, Object>> p3 = service.queryByUuid("20231120-p3");
        assertThat(p3).hasSize(1);
        // A row holds the time, the measurement, both tags and the message field, with uuid
        // appearing once.
        assertThat(p3.get(0)).containsExactlyInAnyOrderEntriesOf(Map.of("_time", Instant.parse("2023-11-20T23:40:00Z"),
                "_measurement", "syslog_security_20231120", "device_id", "8", "uuid", "20231120-p3", "message", "beta login ok"));
        assertThat(service.queryByUuid("20231120-none")).isEmpty();

        // Lookups by uuid do not use a time range: p1 and p5, both outside the window, are still
        // found, and the map is keyed by uuid.
        Map<String, List<Map<String, Object>>> byUuid = service.queryByUuids(List.of("20231120-p1", "20231121-p5"));
        assertThat(byUuid).containsOnlyKeys("20231120-p1", "20231121-p5");
        assertThat(byUuid.get("20231120-p1")).extracting(r -> r.get("message")).containsExactly("alpha login failed, before the range");
        assertThat(byUuid.get("20231121-p5")).extracting(r -> r.get("message")).containsExactly("delta login failed, after the range");
    }

    @Test
    void invalidArgumentsFailWithTheirMessages() {
        // Midnight to 01:00 the next day is 25 hours, one hour over the limit. Every expected
        // message starts with the same prefix, followed by the specific reason.
        assertThatThrownBy(() -> service.queryByTimeRange("2023-11-20T00:00:00Z", "2023-11-21T01:00:00Z"))
                .hasMessage("查询失败: 查询时间范围不能超过24小时");
        assertThatThrownBy(() -> service.queryByDeviceIdAndTime("7", END, START)).hasMessage("查询失败: 开始时间不能晚于结束时间");
        // A space in place of "T" and no trailing "Z" fails ISO parsing.
        assertThatThrownBy(() -> service.queryByTimeRange("2023-11-20 12:00:00", END))
                .hasMessage("查询失败: 时间格式不正确，请使用ISO格式，例如: 2023-11-20T00:00:00Z");
        // A keyword made only of spaces counts as empty.
        assertThatThrownBy(() -> service.queryByMessageContent(START, END, "  ")).hasMessage("查询失败: 搜索关键字不能为空");
        // 33 characters, one over the limit of 32.
        assertThatThrownBy(() -> service.queryByMessageContent(START, END, "x".repeat(33)))
                .hasMessage("查询失败: 搜索关键字长度不能超过32个字符");
        // "2023112" has seven characters, too short for a yyyyMMdd prefix, and the whole call
        // fails even though the first uuid is valid.
        assertThatThrownBy(() -> service.queryByUuids(List.of("20231120-p2", "2023112")))
                .hasMessage("查询失败: UUID格式不正确，无法提取日期");
    }

    private static void write(InfluxDBClient client, String uuid, String deviceId, String time, String message) {
        // The measurement takes the day from the first eight characters of the uuid, so
        // "20231121-p4" lands in syslog_security_20231121. The uuid is stored both as a tag and as
        // a field.
        client.writePoint(Point.measurement("syslog_security_" + uuid.substring(0, 8))
                .addTag("device_id", deviceId)
                .addTag("uuid", uuid)
                .addField("message", message)
                .addField("uuid", uuid)
                .time(Instant.parse(time).toEpochMilli(), WritePrecision.MS));
    }

    private static List<Object> uuids(List<Map<String, Object>> rows) {
        return rows.stream().map(r -> r.get("uuid")).toList();
    }
}
