/*
 * Opens one client from settings when the object is constructed. Each finder then builds Flux
 * query text and turns every returned record into a plain map. The public query methods differ
 * only in the filter text they append after the shared range, measurement and pivot steps.
 */
package com.influx;

import com.config.AppConfig;
import com.influxdb.client.InfluxDBClientFactory;
import com.influxdb.client.write.Point;
import com.influxdb.query.FluxRecord;
import com.influxdb.query.FluxTable;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * InfluxDB 2 客户端封装：写入原始 syslog 点，按表（measurement）查询。
 * 地址、token、org、bucket 取自设置 influx.url / influx.token / influx.org / influx.bucket
 */
public class InfluxDBClient {

    private final com.influxdb.client.InfluxDBClient client;
    private final String bucket;

    /**
     * AppConfig must already hold the environment, and a missing influx.token throws
     * NullPointerException at toCharArray.
     */
    public InfluxDBClient() {
        this.bucket = AppConfig.getProperty("influx.bucket");
        this.client = InfluxDBClientFactory.create(AppConfig.getProperty("influx.url"),
                AppConfig.getProperty("influx.token").toCharArray(), AppConfig.getProperty("influx.org"), bucket);
    }

    public void writePoint(Point point) {
        // A blocking write: it returns once InfluxDB has accepted the point and throws on failure
        // instead of buffering.
        client.getWriteApiBlocking().writePoint(point);
    }

    public List<Map<String, Object>> queryByTimeRange(String measurement, Instant start, Instant end) {
        // The empty filter string adds no step after the pivot.
        return query(measurement, start, end, "");
    }

    public List<Map<String, Object>> queryByUuid(String measurement, String uuid) {
        // The range starts at the epoch with no stop, so the search for that uuid covers all data
        // up to now.
        return query(measurement, Instant.EPOCH, null, filter("uuid", uuid));
    }

    public List<Map<String, Object>> queryByDeviceIdAndTime(String measurement, String deviceId, Instant start, Instant end) {
        return query(measurement, start, end, filter("device_id", deviceId));
    }

    public List<Map<String, Object>> queryByMessageContent(String measurement, Instant start, Instant end, String keyword) {
        // strings.containsStr needs the strings package, which every script imports at its top;
        // the match is a case-sensitive substring test on message.
        return query(measurement, start, end,
                " |> filter(fn: (r) => strings.containsStr(v: r.message, substr: " + quote(keyword) + "))");
    }

    private static String filter(String tag, String value) {
        // The filter runs after the pivot, on row columns, and tags survive the pivot as columns,
        // so a tag can still be filtered on here.
        return " |> filter(fn: (r) => r." + tag + " == " + quote(value) + ")";
    }

    private static String quote(String value) {
        // Backslashes are escaped before quotes: x"y gives "x\"y" and x\y gives "x\\y". A null
        // value throws NullPointerException.
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /**
     * 查询一个表在时间范围内的点，字段按时间合并为一行；每行为其 tag 与 field 的 Map（含 _time）。
     * 写入的点同时有 uuid tag 和同值的 uuid field，pivot 不能再生成已有的 uuid 列，故先去掉 uuid field
     */
    private List<Map<String, Object>> query(String measurement, Instant start, Instant end, String filters) {
        String flux = "import \"strings\"\n"
                + "from(bucket: " + quote(bucket) + ")"
                + " |> range(start: " + start + (end == null ? "" : ", stop: " + end) + ")"
                + " |> filter(fn: (r) => r._measurement == " + quote(measurement) + ")"
                + " |> filter(fn: (r) => r._field != \"uuid\")"
                + " |> pivot(rowKey: [\"_time\"], columnKey: [\"_field\"], valueColumn: \"_value\")"
                + filters;
        List<Map<String, Object>> rows = new ArrayList<>();
        // After the pivot, each FluxTable holds one series; rows from all tables are flattened
        // into one list in the order they are returned.
        for (FluxTable table : client.getQueryApi().query(flux)) {
            for (FluxRecord record : table.getRecords()) {
                Map<String, Object> row = new LinkedHashMap<>(record.getValues());
                // Drops Flux bookkeeping columns, leaving _time, _measurement, the tags and the
                // fields.
                row.remove("result");
                row.remove("table");
                row.remove("_start");
                row.remove("_stop");
                rows.add(row);
            }
        }
        return rows;
    }
}
