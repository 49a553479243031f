/*
 * Turns raw syslog text into data for normalization. getMessageToMap parses the syslog frame,
 * parses the message body as JSON and flattens it into a key/value map. The static helpers cut a
 * JSON substring out of a message using cropper settings, and read kv, separator and regexp
 * settings from a rule's rule_content JSON. Rule rows come from DmNormalizeRuleService as maps,
 * and each rule reader takes one such map. The static helpers share no state; only getMessageToMap
 * and getRuleList use the service field.
 */
package com.Obvara.NormalData;

import com.common.entity.RuleContent.Cropper_paramsType;
import com.common.entity.RuleContent.kv_paramsType;
import com.common.entity.SyslogMessage;
import com.common.service.DmColumnService;
import com.common.service.DmNormalizeRuleService;
import com.common.util.NestedJsonParserUtil;
import com.common.util.NestedJsonUtils;
import com.common.util.StringExtractorUtil;
import com.common.util.SyslogParser;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 功能：
 * 1、获取log的数据
 * 2、获取规则
 * 3、转换为kv格式
 *
 */

public class logNormalData {
    private static final Logger logger = LoggerFactory.getLogger(logNormalData.class);
    private String strLogMsg;
    private Map<String, Object> messageMap; // kv格式的数据
    @Autowired
    public DmNormalizeRuleService dmNormalizeRuleService = new DmNormalizeRuleService();
    @Autowired
    public DmColumnService dmColumnService;

    /**
     * Keeps the raw log line; the methods shown take their input as parameters instead.
     */
    public logNormalData(String LogMsg) {
        this.strLogMsg = LogMsg;
    }

    /**
     * Parses MsgContent as a syslog frame, takes its message part as text, parses that as JSON and
     * flattens nested objects into one level, then prints and returns that local map.
     */
    public Map<String, Object> getMessageToMap(String MsgContent) {
        SyslogMessage msg = SyslogParser.parse(MsgContent);
        System.out.println("解析结果-log content: " + msg.getMessage().toString());

        Map<String, Object> messageMap = NestedJsonUtils.flattenNestedJson(NestedJsonParserUtil.safeParseJson(msg.getMessage().toString()));
        messageMap.forEach((k, v) -> System.out.println(k + " = " + v));

        // match rules    todo 匹配规则
        dmNormalizeRuleService.selectByDeviceId(1L);

        return messageMap;
    }

    /**
     * Returns the service's list unchanged, so callers must handle null; the list is printed only
     * when it is non-null.
     */
    public List<Map<String, Object>> getRuleList(long device_id) {
        List<Map<String, Object>> ruleList = dmNormalizeRuleService.selectByDeviceId(device_id);

        if (ruleList != null) {
            System.out.println("rulelst: " + ruleList);
        }

        return ruleList;
    }

    /**
     * With no cropper settings, SyslogParser's own extractor finds the JSON; otherwise the head
     * and tail keys and offsets cut it out. Both paths strip one leading BOM, and only the cropped
     * path also trims.
     */
    public static String ParserMessageJsonType(String MsgContent, Cropper_paramsType cropperParams) {
        System.out.println("ParserMessageJsonType  MsgContent:" + MsgContent);
        if (cropperParams == null)
            return removeBOM(SyslogParser.extractJsonStringNew(MsgContent));

        String strJson = "";
        // An empty tail key with a zero tail offset means no tail marker, so the text runs from
        // the head position to the end.
        if (cropperParams.gettail_key().equals("") && cropperParams.gettail_offset().intValue() == 0) {
            strJson = StringExtractorUtil.extractFromStartToEnd(MsgContent,
                    cropperParams.gethead_key(), cropperParams.gethead_offset());
            System.out.println("ParserMessageJsonType extractFromStartToEnd strJson" + strJson);
        } else
            strJson = StringExtractorUtil.extract(MsgContent, cropperParams.gethead_key(),
                    cropperParams.gethead_offset(), cropperParams.gettail_key(), cropperParams.gettail_offset());
        // trim only strips characters up to U+0020, so the BOM has to be removed separately.
        return removeBOM(strJson).trim();
    }

    /**
     * Drops one leading U+FEFF byte order mark; null or text without one comes back as given.
     */
    public static String removeBOM(String s) {
        if (s != null && s.startsWith(String.valueOf('\uFEFF'))) {
            return s.substring(1);
        }
        return s;
    }

    /**
     * Copies the four kv_params entries of rule_content into a kv_paramsType as strings. An empty
     * JSON object gives null. Any failure also gives null: a missing rule_content, unparsable
     * text, or a missing kv_params object or key all throw and are caught below.
     */
    public static kv_paramsType getkv_paramsType(Map<String, Object> dmNormalizeRule) {
        kv_paramsType kvParams = new kv_paramsType();
        try {
            JSONObject jsonObject = new JSONObject(dmNormalizeRule.get("rule_content").toString());
            if (jsonObject.isEmpty()) return null;
            // 获取kv_params
            kvParams.setInternal(jsonObject.getJSONObject("kv_params")
                    .get("internal").toString());
            kvParams.setExternal(jsonObject.getJSONObject("kv_params")
                    .get("external").toString());
            kvParams.setL_trim(jsonObject.getJSONObject("kv_params")
                    .get("l_trim").toString());
            kvParams.setR_trim(jsonObject.getJSONObject("kv_params")
                    .get("r_trim").toString());

        } catch (Exception ex) {
            // Logs only the message, not the stack trace.
            logger.error("getkv_paramsType：" + ex.getMessage());
            return null;
        }
        return kvParams;
    }

    /**
     * Returns the sep entry as a string, or null when the object is empty, the key is missing or
     * the content cannot be parsed.
     */
    public static String sepType(Map<String, Object> dmNormalizeRule) {
        try {
            JSONObject jsonObject = new JSONObject(dmNormalizeRule.get("rule_content").toString());
            if (jsonObject.isEmpty()) return null;
            return jsonObject.get("sep").toString();
        } catch (Exception ex) {
            logger.error("sepType：" + ex.getMessage());
            return null;
        }
    }

    /**
     * Same contract as sepType, for the regexp entry.
     */
    public static String Regexp(Map<String, Object> dmNormalizeRule) {
        try {
            JSONObject jsonObject = new JSONObject(dmNormalizeRule.get("rule_content").toString());
            if (jsonObject.isEmpty()) return null;
            return jsonObject.get("regexp").toString();
        } catch (Exception ex) {
            logger.error("regexp：" + ex.getMessage());
            return null;
        }
    }

    /**
     * Runs the cropper path on a sample syslog line whose JSON body starts with a byte order mark.
     */
    public static void main(String[] args) {

        String strlogMessage = "<14>1 2025-09-24T11:52:26Z 5f46d3be75e1 supermario 128 honeypot_event - \ufeff{\"source\":\"honeypot1\",\"id\":\"f6a13c35-bf9d-4da6-a181-50ce23e7ef6a\",\"start_time\":\"2023-09-03T11:07:02.50167643Z\",\"time\":\"2023-09-03T11:16:18.883885281Z\",\"risk_level\":4,\"connection\":\"b18f3fbe-3fbf-4495-815f-ff26f6fb0bdf\",\"file_info\":null,\"extra\":{\"payload\":{\"format\":\"line\",\"name\":{\"cn\":\"攻击载荷\",\"en\":\"payload\"},\"value\":\"\"},\"uid\":{\"format\":\"line\",\"name\":{\"cn\":\"\",\"en\":\"\"},\"uid\":\"b4cbc73c-25d0-4429-ae1b-a856cdf1a651\",\"value\":\"\"}},\"type\":\"WEB_ATTACK_SCANNER\",\"agent_sn\":\"caa7da42-0cca-4cb1-b501-1f1eb2b588d5\",\"agent_name\":\" 测试节点甲\",\"honeypot_id\":\"11a9ac6bdf38ae2aaa49ec4f1b4a921bff71952cb9f175bdd8ee1f0497057bc6\",\"honeypot_name\":\"示例业务系统\",\"src_ip\":\"203.0.113.7\",\"src_port\":58512,\"src_mac\":\"\",\"dest_ip\":\"192.168.222.2\",\"dest_port\":9200,\"proxy_ip\":null,\"node\":\"WRx3\"}";
        String strMsgContent = "\ufeff{\"source\":\"honeypot1\",\"id\":\"f6a13c35-bf9d-4da6-a181-50ce23e7ef6a\",\"start_time\":\"2023-09-03T11:07:02.50167643Z\",\"time\":\"2023-09-03T11:16:18.883885281Z\",\"risk_level\":4,\"connection\":\"b18f3fbe-3fbf-4495-815f-ff26f6fb0bdf\",\"file_info\":null,\"extra\":{\"payload\":{\"format\":\"line\",\"name\":{\"cn\":\"攻击载荷\",\"en\":\"payload\"},\"value\":\"\"},\"uid\":{\"format\":\"line\",\"name\":{\"cn\":\"\",\"en\":\"\"},\"uid\":\"b4cbc73c-25d0-4429-ae1b-a856cdf1a651\",\"value\":\"\"}},\"type\":\"WEB_ATTACK_SCANNER\",\"agent_sn\":\"caa7da42-0cca-4cb1-b501-1f1eb2b588d5\",\"agent_name\":\" 测试节点甲\",\"honeypot_id\":\"11a9ac6bdf38ae2aaa49ec4f1b4a921bff71952cb9f175bdd8ee1f0497057bc6\",\"honeypot_name\":\"示例业务系统\",\"src_ip\":\"203.0.113.7\",\"src_port\":58512,\"src_mac\":\"\",\"dest_ip\":\"192.168.222.2\",\"dest_port\":9200,\"proxy_ip\":null,\"node\":\"WRx3\"}";

        new logNormalData(strlogMessage);

        // Cropper
        Cropper_paramsType cropperParams = new Cropper_paramsType();
        // Empty tail key and zero tail offset select the extractFromStartToEnd branch.
        cropperParams.settail_offset(0);
        cropperParams.settail_key("");
        cropperParams.sethead_key("{");
        cropperParams.sethead_offset(-1);
        String str = ParserMessageJsonType(strlogMessage, cropperParams);
        System.out.println("parser msg:" + str);

    }
}
