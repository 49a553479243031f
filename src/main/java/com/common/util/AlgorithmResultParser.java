/*
 * Turns a JSON array of detection results into SyslogNormalData records. parseJsonToLogs walks the
 * array and hands each object to convertJsonObject, which copies fields, fills fixed security
 * values, and derives log time through parseDateTime. It then mines origin_field through
 * extractAdditionalInfo and determineFileType. The getX helpers swallow lookup errors and return
 * defaults, so a missing key yields an empty string or the given fallback. buildNewLogsFromExample
 * runs the same path on an embedded one-element sample.
 */
package com.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.entity.SyslogNormalData;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class AlgorithmResultParser {

    private static final Logger log = LoggerFactory.getLogger(AlgorithmResultParser.class);

    /**
     * Tried in array order by parseDateTime, and the first pattern that parses the whole string
     * wins. An input with milliseconds fails the first pattern and is caught by the third.
     */
    private static final DateTimeFormatter[] DATE_FORMATTERS = {
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
    };

    /**
     * 从固定的JSON示例数据构建日志对象
     */
    public List<SyslogNormalData> buildNewLogsFromExample() {
        // 硬编码的JSON示例数据
        String exampleJson = "[\n" +
                "    {\n" +
                "        \"_index\": \"es:skyeye-weblog-2025.09.30\",\n" +
                "        \"access_time\": \"2025-09-30 12:05:00\",\n" +
                "        \"dip\": \"10.20.30.51\",\n" +
                "        \"dname\": \"网页木马流量\",\n" +
                "        \"dtype\": \"疑似木马活动\",\n" +
                "        \"host\": \"\",\n" +
                "        \"log_id\": \"hidden-002\",\n" +
                "        \"origin_field\": \"匹配到文件名: shell.php:.jpg 与 匹配到恶意请求: exec=dir\",\n" +
                "        \"reason\": \"源IP 203.0.113.51 访问 目的IP 10.20.30.51 异常，入度=0, 出度=0, 独立访客=1，匹配到文件名: shell.php:.jpg，匹配到恶意请求: exec=dir\",\n" +
                "        \"referer\": \"\",\n" +
                "        \"sip\": \"203.0.113.51\",\n" +
                "        \"status_code\": 200,\n" +
                "        \"url\": \"/admin/shell.php:.jpg\"\n" +
                "    }\n" +
                "]";

        // Produces a single-element list with file-type and command fields filled from the
        // sample's origin_field.
        return parseJsonToLogs(exampleJson);
    }

    /**
     * 解析JSON字符串为日志列表
     */
    public List<SyslogNormalData> parseJsonToLogs(String jsonStr) {
        // Stays the returned list even on failure, so callers get whatever had been converted
        // before an exception rather than null.
        List<SyslogNormalData> logs = new ArrayList<>();

        try {
            JSONArray jsonArray = JSON.parseArray(jsonStr);

            // Elements that convertJsonObject rejects come back null and are dropped, so the
            // result can be shorter than the input array.
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                SyslogNormalData logData = convertJsonObject(jsonObj);
                if (logData != null) {
                    logs.add(logData);
                }
            }

            log.info("成功解析 {} 条日志数据", logs.size());

        } catch (Exception e) {
            // Any parse or element-access error ends the loop here. Earlier elements are kept and
            // later ones are lost.
            log.error("解析JSON失败: {}", e.getMessage(), e);
        }

        return logs;
    }

    /**
     * 转换JSON对象为SyslogNormalData
     */
    private SyslogNormalData convertJsonObject(JSONObject jsonObj) {
        // Any exception while filling the record makes this method return null, which the caller
        // skips.
        try {
            SyslogNormalData logData = new SyslogNormalData();

            // 原有字段映射
            logData.setId(getString(jsonObj, "log_id", UUID.randomUUID().toString()));
            // Regenerated on every call, so converting the same JSON twice gives different
            // syslogUuid values. The id reuses log_id and falls back to a random UUID only when
            // log_id is absent.
            logData.setSyslogUuid(UUID.randomUUID().toString());
            // An absent log_id leaves logId as an empty string, while id above gets a random UUID.
            logData.setLogId(getString(jsonObj, "log_id"));

            // 直接在这里处理时间
            LocalDateTime now = LocalDateTime.now();
            // createdAt and eventDate share one instant, which is also the fallback for logTime.
            logData.setCreatedAt(now);
            logData.setEventDate(now);

            // logTime特殊处理
            String accessTime = getString(jsonObj, "access_time");
            // An empty or missing access_time falls back to now. So does one that parseDateTime
            // cannot read.
            if (accessTime != null && !accessTime.isEmpty()) {
                LocalDateTime logTime = parseDateTime(accessTime);
                logData.setLogTime(logTime != null ? logTime : now);
            } else {
                logData.setLogTime(now);
            }

            // IP地址
            logData.setSrcIp(getString(jsonObj, "sip"));
            // The same sip and dip strings go into both the plain and the Str IP fields unchanged.
            logData.setDestIp(getString(jsonObj, "dip"));
            logData.setSrcIpStr(getString(jsonObj, "sip"));
            logData.setDestIpStr(getString(jsonObj, "dip"));

            // HTTP相关
            logData.setHttpUrl(getString(jsonObj, "url"));
            logData.setHttpHost(getString(jsonObj, "host"));
            logData.setHttpReferer(getString(jsonObj, "referer"));
            // A status_code that is absent or not convertible to a number becomes 200.
            logData.setHttpStatusCode(getLong(jsonObj, "status_code", 200L));
            // The method, result, category, type and level values are constants, not read from the
            // JSON.
            logData.setHttpMethod("GET");

            // 安全字段
            logData.setAttackResult(1);
            logData.setEventCategory(1);
            logData.setEventType(1);
            logData.setEventLevel(3);

            // 描述信息
            logData.setEngineType(getString(jsonObj, "dtype"));
            logData.setOriginRuleName(getString(jsonObj, "dname"));
            logData.setOriginEventName(getString(jsonObj, "dname"));
            logData.setDescription(getString(jsonObj, "reason"));
            logData.setOriginAttackResult(getString(jsonObj, "origin_field"));

            logData.setProto("http");
            logData.setSyslogTopic("algorithm_detection");

            // 从origin_field中提取文件名和webshell信息
            String originField = getString(jsonObj, "origin_field");
            // getString returns an empty string rather than null, so a missing origin_field
            // reaches extractAdditionalInfo and matches no label.
            if (originField != null) {
                extractAdditionalInfo(logData, originField);
            }

            return logData;

        } catch (Exception e) {
            log.error("转换JSON对象失败: {}", e.getMessage());
            return null;
        }
    }

    /**
     * 从origin_field中提取额外信息
     */
    private void extractAdditionalInfo(SyslogNormalData logData, String originField) {
        // 提取文件名
        if (originField.contains("文件名:")) {
            // For "匹配到文件名: shell.php:.jpg 与 匹配到恶意请求: exec=dir", parts[1] is everything after the
            // file-name label. Cutting at the first 与 and trimming leaves "shell.php:.jpg".
            String[] parts = originField.split("文件名:");
            if (parts.length > 1) {
                String fileInfo = parts[1].split("与")[0].trim();
                logData.setFileName(fileInfo);
                // "shell.php:.jpg" maps to php, not image, because determineFileType checks
                // ".php:" before the image extensions.
                logData.setFileType(determineFileType(fileInfo));

                // 如果文件名包含shell相关关键词，设置相关字段
                if (fileInfo.toLowerCase().contains("shell")) {
                    // The match is a case-insensitive substring test on the extracted name, so any
                    // name containing "shell" is tagged.
                    logData.setWebshellType("疑似Webshell");
                    logData.setBackdoorType("网页后门");
                }
            }
        }

        // 提取恶意请求
        if (originField.contains("恶意请求:")) {
            String[] parts = originField.split("恶意请求:");
            if (parts.length > 1) {
                // Takes everything after the request label up to the end of the string, so in the
                // sample it is "exec=dir". The same text fills cmdline, shellCmdline and detail.
                String maliciousRequest = parts[1].trim();
                logData.setCmdline(maliciousRequest);
                logData.setShellCmdline(maliciousRequest);
                logData.setDetail(maliciousRequest);

                // 提取攻击动作
                if (maliciousRequest.contains("exec=") || maliciousRequest.contains("cmd=") ||
                        maliciousRequest.contains("system(")) {
                    // Only the three listed substrings set the action; other request text leaves
                    // originAttackAction untouched.
                    logData.setOriginAttackAction("命令执行");
                }
            }
        }
    }

    /**
     * 根据文件名确定文件类型
     */
    private String determineFileType(String fileName) {
        // Lower-cases first, so ".PHP" and ".php" give the same type. The checks run top to bottom
        // and the first match returns.
        if (fileName == null) return "";

        fileName = fileName.toLowerCase();

        if (fileName.endsWith(".php") || fileName.contains(".php:")) return "php";
        if (fileName.endsWith(".jsp")) return "jsp";
        if (fileName.endsWith(".asp") || fileName.endsWith(".aspx")) return "asp";
        if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) return "image";
        if (fileName.endsWith(".png")) return "image";
        if (fileName.endsWith(".gif")) return "image";
        if (fileName.endsWith(".bmp")) return "image";
        if (fileName.endsWith(".exe")) return "executable";
        if (fileName.endsWith(".dll")) return "library";
        if (fileName.endsWith(".bat") || fileName.endsWith(".cmd")) return "batch";
        if (fileName.endsWith(".sh")) return "shell";
        if (fileName.endsWith(".py")) return "python";
        if (fileName.endsWith(".js")) return "javascript";
        if (fileName.endsWith(".html") || fileName.endsWith(".htm")) return "html";
        if (fileName.endsWith(".css")) return "css";
        if (fileName.endsWith(".xml")) return "xml";
        if (fileName.endsWith(".json")) return "json";
        if (fileName.endsWith(".txt")) return "text";
        if (fileName.endsWith(".pdf")) return "pdf";
        if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) return "document";
        if (fileName.endsWith(".xls") || fileName.endsWith(".xlsx")) return "spreadsheet";
        if (fileName.endsWith(".zip") || fileName.endsWith(".rar") ||
                fileName.endsWith(".7z") || fileName.endsWith(".tar") ||
                fileName.endsWith(".gz")) return "archive";

        // Names without a listed extension, including ones with no dot, fall through to unknown.
        return "unknown";
    }

    /**
     * 解析日期时间字符串
     */
    private LocalDateTime parseDateTime(String timeStr) {
        // Unreachable from convertJsonObject, which already filters empty strings, but direct
        // callers get now.
        if (timeStr == null || timeStr.isEmpty()) {
            return LocalDateTime.now();
        }

        // 尝试各种常见格式
        for (DateTimeFormatter formatter : DATE_FORMATTERS) {
            try {
                // Parse exceptions are swallowed so the next formatter can be tried.
                return LocalDateTime.parse(timeStr, formatter);
            } catch (Exception e) {
                // 继续尝试下一种格式
            }
        }

        // 如果还是失败，尝试ISO格式
        try {
            // Reached only when no formatter matched, for example with a zone or nanoseconds after
            // T. A failure here is logged and falls to now.
            if (timeStr.contains("T")) {
                return LocalDateTime.parse(timeStr, DateTimeFormatter.ISO_LOCAL_DATE_TIME);
            } else if (timeStr.length() >= 10) {
                // 取前10位作为日期
                String datePart = timeStr.substring(0, 10);
                // Keeps only the date, so "2025/09/30 12:05" fails the formatters and becomes that
                // day at midnight. Unparsable text such as "30-09-2025x" throws, is logged and
                // yields now.
                return LocalDateTime.parse(datePart + "T00:00:00");
            }
        } catch (Exception e) {
            log.warn("无法解析时间字符串: {}, 使用当前时间", timeStr);
        }

        return LocalDateTime.now();
    }

    /**
     * 安全获取字符串
     */
    private String getString(JSONObject jsonObj, String key) {
        // Missing keys become an empty string, never null.
        return getString(jsonObj, key, "");
    }

    private String getString(JSONObject jsonObj, String key, String defaultValue) {
        try {
            String value = jsonObj.getString(key);
            // Both an absent key and an explicit JSON null map to the default.
            return value != null ? value : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * A value that cannot be converted to a number throws inside the fastjson getter and returns
     * the default.
     */
    private Long getLong(JSONObject jsonObj, String key, Long defaultValue) {
        try {
            Long value = jsonObj.getLong(key);
            return value != null ? value : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private Integer getInteger(JSONObject jsonObj, String key, Integer defaultValue) {
        try {
            Integer value = jsonObj.getInteger(key);
            return value != null ? value : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
