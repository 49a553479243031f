/*
 * Turns aggregated syslog groups into alarm records of two entity types, Alarm and AlarmVisit, one
 * record per group. Both public methods loop over the input and pass each group to a private
 * builder. The builder fills every field, copying some straight from the group, deriving some with
 * the helper methods below, and setting the rest to fixed defaults or null. The two builders fill
 * the same fields in the same way, apart from the fallback used for the alarm type. A group whose
 * build throws is logged and dropped, so the output can be shorter than the input while keeping
 * input order.
 */
package com.common.service;

import com.common.entity.Alarm;
import com.common.entity.AlarmVisit;
import com.common.entity.GroupedSyslogData;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DataTransformer {

    private static final Logger log = LoggerFactory.getLogger(DataTransformer.class);

    /**
     * 转换分组数据为告警
     */
    public List<Alarm> transformGroupedData(List<GroupedSyslogData> groupedDataList) {
        // The list is sized to the input, which is its upper bound; a null input list throws here
        // before any group is read.
        List<Alarm> alarmList = new ArrayList<>(groupedDataList.size());

        for (GroupedSyslogData groupedData : groupedDataList) {
            // A null return means the build failed and was already logged; the group is skipped
            // rather than stopping the batch.
            Alarm alarm = transformSingleGroupedData(groupedData);
            if (alarm != null) {
                alarmList.add(alarm);
            }
        }

        return alarmList;
    }

    /**
     * 转换分组数据为告警
     */
    public List<AlarmVisit> transformGroupedDataVisit(List<GroupedSyslogData> groupedDataList) {
        // Same loop as transformGroupedData, but built through the AlarmVisit builder; the content
        // differs only in the fallback used for alarmType.
        List<AlarmVisit> alarmList = new ArrayList<>(groupedDataList.size());

        for (GroupedSyslogData groupedData : groupedDataList) {
            AlarmVisit alarm = transformSingleGroupedDataVisit(groupedData);
            if (alarm != null) {
                alarmList.add(alarm);
            }
        }

        return alarmList;
    }

    /**
     * 转换单个分组数据
     */
    private Alarm transformSingleGroupedData(GroupedSyslogData groupedData) {
        try {
            // Each call draws a fresh random UUID, so transforming the same group twice gives two
            // records with different ids. createdAt, updatedAt and etlTime each call
            // LocalDateTime.now() separately, so their values can differ slightly. alarmLevel
            // receives the text label from convertAlarmLevel, not the numeric level. alarmType
            // falls back to the minor event type when the first event type is null or empty.
            // logCount unboxes getLogCount(), so a null count throws and the catch below drops the
            // group.
            return Alarm.builder()
                    // 主键信息
                    .id(UUID.randomUUID().toString())
                    .createdAt(LocalDateTime.now())

                    // 基础信息
                    .alarmName(groupedData.getOriginEventName())
                    .alarmLevel(convertAlarmLevel(groupedData.getMaxEventLevel()))

                    // 事件类型信息
                    .alarmType(getAlarmType(groupedData.getFirstEventType(),groupedData.getMinEventType()))
                    .alarmMajorType(groupedData.getEventType())
                    .alarmMinorType(groupedData.getMinEventType())

                    // 地理位置
                    .alarmAreaId(0)

                    // 网络信息 - 直接使用数组字段
                    .attackIp(groupedData.getAttackIps())
                    .victimIp(groupedData.getVictimIps())
                    .victimWebUrl(groupedData.getVictimWebUrls())

                    .attackChainPhase(new Integer[]{-1})
                    // 设备信息
                    .deviceId(groupedData.getDeviceIds())

                    .tag(null)

                    .comment(buildComment(groupedData))

                    // 关联信息
                    .originLogIds(groupedData.getOriginLogIds())
                    .queryId(null)

                    // 状态信息
                    .judgedState(0)
                    .disposedState(0)
                    .dispositionAdvice("研判后处置")

                    // 攻击结果
                    .attackResult(determineAttackResult(groupedData))
                    .fall(0)

                    // Payload信息
                    .payload(extractPayloadSample(groupedData.getPayloadSamples()))

                    // 操作事件
                    .operateEvent(null)

                    // 端口信息 - 使用数组字段
                    .attackPort(groupedData.getAttackPorts())
                    .victimPort(groupedData.getVictimPorts())

                    // 攻击方法
                    .attackMethod(groupedData.getOriginEventName())

                    // 业务扩展
                    .businessExt(null)

                    // 时间信息
                    .logStartAt(groupedData.getMinLogTime())
                    .logEndAt(groupedData.getMaxLogTime())

                    // HTTP信息
                    .httpStatus(convertHttpStatus(groupedData.getHttpStatusCodes()))

                    // DNS信息
                    .dnsInfo(groupedData.getDnsInfo())

                    // 账户信息
                    .accountInfo(null)

                    // 攻击者信息
                    .attackerInfo(null)

                    // 受害者信息
                    .victimInfo(null)

                    // 可疑行为
                    .suspiciousAction(null)

                    // 漏洞信息
                    .vulnInfo(null)

                    // 弱密码信息
                    .weakPwd(null)

                    // 合规基线
                    .complianceBaseline(null)

                    // 文件信息
                    .fileInfo(null)
                    .fileTags(null)

                    // 终端信息
                    .endpointInfo(null)
                    .endpointProtection(null)

                    // 来源信息
                    .originInfo(null)

                    // 协议信息
                    .protocolInfo(null)

                    // 邮件信息
                    .emailInfo(null)

                    // 敏感数据
                    .sensitiveData(null)

                    // 情报命中
                    .hitIntelligence(0)

                    // 窗口时间
                    .windowTime(null)

                    // 更新时间
                    .updatedAt(LocalDateTime.now())

                    // 其他字段
                    .engineType(null)
                    .attackIpPic(null)
                    .victimIpPic(null)
                    .operationAt(null)
                    .attackDirection("other")
                    .etlTime(LocalDateTime.now())
                    .logCount(groupedData.getLogCount().intValue())
                    .isAssetHit(0)
                    .focused(Boolean.FALSE)
                    .baseFocused(Boolean.FALSE)
                    .isUpdated(Boolean.FALSE)

                    .httpReqHeader(groupedData.getHttpReqHeaders())
                    .httpReqBody(groupedData.getHttpReqBodys())
                    .httpRespHeader(groupedData.getHttpRespHeaders())
                    .httpRespBody(groupedData.getHttpRespBodys())

                    .build();

        } catch (Exception e) {
            // Any exception while reading the group or building the record lands here; the group
            // is logged through its toString, and null tells the caller to skip it.
            log.error("转换分组数据失败: {}", groupedData, e);
            return null;
        }
    }

    /**
     * 转换单个分组数据
     */
    private AlarmVisit transformSingleGroupedDataVisit(GroupedSyslogData groupedData) {
        try {
            // Built like transformSingleGroupedData, except that alarmType falls back to the major
            // event type (getEventType) rather than the minor one; a null log count likewise
            // throws and drops the group.
            return AlarmVisit.builder()
                    // 主键信息
                    .id(UUID.randomUUID().toString())
                    .createdAt(LocalDateTime.now())

                    // 基础信息
                    .alarmName(groupedData.getOriginEventName())
                    .alarmLevel(convertAlarmLevel(groupedData.getMaxEventLevel()))

                    // 事件类型信息
                    .alarmType(getAlarmType(groupedData.getFirstEventType(),groupedData.getEventType()))
                    .alarmMajorType(groupedData.getEventType())
                    .alarmMinorType(groupedData.getMinEventType())

                    // 地理位置
                    .alarmAreaId(0)

                    // 网络信息 - 直接使用数组字段
                    .attackIp(groupedData.getAttackIps())
                    .victimIp(groupedData.getVictimIps())
                    .victimWebUrl(groupedData.getVictimWebUrls())

                    .attackChainPhase(new Integer[]{-1})
                    // 设备信息
                    .deviceId(groupedData.getDeviceIds())

                    .tag(null)

                    .comment(buildComment(groupedData))

                    // 关联信息
                    .originLogIds(groupedData.getOriginLogIds())
                    .queryId(null)

                    // 状态信息
                    .judgedState(0)
                    .disposedState(0)
                    .dispositionAdvice("研判后处置")

                    // 攻击结果
                    .attackResult(determineAttackResult(groupedData))
                    .fall(0)

                    // Payload信息
                    .payload(extractPayloadSample(groupedData.getPayloadSamples()))

                    // 操作事件
                    .operateEvent(null)

                    // 端口信息 - 使用数组字段
                    .attackPort(groupedData.getAttackPorts())
                    .victimPort(groupedData.getVictimPorts())

                    // 攻击方法
                    .attackMethod(groupedData.getOriginEventName())

                    // 业务扩展
                    .businessExt(null)

                    // 时间信息
                    .logStartAt(groupedData.getMinLogTime())
                    .logEndAt(groupedData.getMaxLogTime())

                    // HTTP信息
                    .httpStatus(convertHttpStatus(groupedData.getHttpStatusCodes()))

                    // DNS信息
                    .dnsInfo(groupedData.getDnsInfo())

                    // 账户信息
                    .accountInfo(null)

                    // 攻击者信息
                    .attackerInfo(null)

                    // 受害者信息
                    .victimInfo(null)

                    // 可疑行为
                    .suspiciousAction(null)

                    // 漏洞信息
                    .vulnInfo(null)

                    // 弱密码信息
                    .weakPwd(null)

                    // 合规基线
                    .complianceBaseline(null)

                    // 文件信息
                    .fileInfo(null)
                    .fileTags(null)

                    // 终端信息
                    .endpointInfo(null)
                    .endpointProtection(null)

                    // 来源信息
                    .originInfo(null)

                    // 协议信息
                    .protocolInfo(null)

                    // 邮件信息
                    .emailInfo(null)

                    // 敏感数据
                    .sensitiveData(null)

                    // 情报命中
                    .hitIntelligence(0)

                    // 窗口时间
                    .windowTime(null)

                    // 更新时间
                    .updatedAt(LocalDateTime.now())

                    // 其他字段
                    .engineType(null)
                    .attackIpPic(null)
                    .victimIpPic(null)
                    .operationAt(null)
                    .attackDirection("other")
                    .etlTime(LocalDateTime.now())
                    .logCount(groupedData.getLogCount().intValue())
                    .isAssetHit(0)
                    .focused(Boolean.FALSE)
                    .baseFocused(Boolean.FALSE)
                    .isUpdated(Boolean.FALSE)

                    .httpReqHeader(groupedData.getHttpReqHeaders())
                    .httpReqBody(groupedData.getHttpReqBodys())
                    .httpRespHeader(groupedData.getHttpRespHeaders())
                    .httpRespBody(groupedData.getHttpRespBodys())

                    .build();

        } catch (Exception e) {
            log.error("转换分组数据失败: {}", groupedData, e);
            return null;
        }
    }

    /**
     * Returns the first event type when it has any characters, otherwise the given fallback,
     * otherwise an empty string; for example (null, "scan") gives "scan" and ("", null) gives "".
     * A whitespace-only value such as " " is returned as it is.
     */
    private String getAlarmType(String firstEventType, String eventType) {
        if (firstEventType != null && !firstEventType.isEmpty()){
            return firstEventType;
        }

        return eventType != null ? eventType : "";
    }

    /**
     * 确定攻击结果
     */
    private Integer determineAttackResult(GroupedSyslogData groupedData) {
        // Takes the first non-null source in this order: the group's own attack result, then its
        // most common result, then the first non-null entry of all results, and finally -1. For
        // example, with the first two null and all results {null, 2, 1}, the answer is 2; with
        // nothing usable it is -1. buildComment calls this again, so the record field and the
        // comment text show the same value.
        if (groupedData.getAttackResult() != null) {
            return groupedData.getAttackResult();
        }

        if (groupedData.getMostCommonAttackResult() != null) {
            return groupedData.getMostCommonAttackResult();
        }

        if (groupedData.getAllAttackResults() != null && groupedData.getAllAttackResults().length > 0) {
            for (Integer result : groupedData.getAllAttackResults()) {
                if (result != null) {
                    return result;
                }
            }
        }

        return -1;
    }

    /**
     * 提取Payload示例
     */
    private byte[] extractPayloadSample(byte[][] payloadSamples) {
        // Only the first sample is kept and later ones are ignored; a null or empty array gives
        // null, and a null first element is also returned as null.
        if (payloadSamples == null || payloadSamples.length == 0) {
            return null;
        }
        return payloadSamples[0];
    }

    /**
     * 构建备注
     */
    private String buildComment(GroupedSyslogData groupedData) {
        String victimIpsStr;
        if (StringUtils.isNotBlank(groupedData.getVictimIpsStr())) {
            victimIpsStr = groupedData.getVictimIpsStr();
        } else if (groupedData.getVictimIps() != null && groupedData.getVictimIps().length > 0) {
            victimIpsStr = String.join(",", groupedData.getVictimIps());
        } else {
            victimIpsStr = "未知";
        }

        // The attack result is never null here, so %d always gets a number. A null or empty attack
        // IP array makes convertAttackIps return null, which String.format writes as the text
        // null, as it does for a null event name.
        return String.format(
                "24小时内，检测到%s上产生%s告警：\n告警名称：%s\n攻击IP：%s\n攻击结果：%d",
                victimIpsStr,
                convertAlarmLevel(groupedData.getMaxEventLevel()),
                groupedData.getOriginEventName(),
                convertAttackIps(groupedData.getAttackIps()),
                determineAttackResult(groupedData)
        );
    }

    /**
     * 转换告警级别
     */
    private String convertAlarmLevel(Integer eventLevel) {
        if (eventLevel == null) {
            return "未知";
        }

        // Levels 0 to 4 map to five fixed labels; null, negative or any level above 4 gets the
        // same unknown label.
        switch (eventLevel) {
            case 0: return "安全(无威胁)";
            case 1: return "低危";
            case 2: return "中危";
            case 3: return "高危";
            case 4: return "超危";
            default: return "未知";
        }
    }

    /**
     * 转换HTTP状态码
     */
    private String convertHttpStatus(String[] httpStatusCodes) {
        // Null elements are left out, and nothing left gives null rather than ""; for example {"200",null,"404"} becomes "200,404".
        if (httpStatusCodes == null || httpStatusCodes.length == 0) {
            return null;
        }
        // Arrays.stream keeps input order, so the joined text follows the order of the array.
        String joined = Arrays.stream(httpStatusCodes).filter(Objects::nonNull).collect(Collectors.joining(","));
        return joined.isEmpty() ? null : joined;
    }

    /**
     * 转换攻击IP列表
     */
    private String convertAttackIps(String[] attackIps) {
        if (attackIps == null || attackIps.length == 0) {
            return null;
        }
        return String.join(",", attackIps);
    }
}
