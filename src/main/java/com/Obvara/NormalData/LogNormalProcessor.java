/*
 * Normalizes one syslog message whose header runs up to the first ']' and whose body follows it.
 * The constructor splits header from body. init then reads device_id and data_type from the
 * header, loads that device's normalization rules and runs each rule on the body. For each rule,
 * getMessageToMap flattens the body into fields, getRuleContentMappers and getNormalColumnList map
 * and convert them, getColumnMap keys them by destination name, and unless the filter service
 * returns true, the completion service fills the map and SaveNormalData inserts it. Failures are
 * stored as at most one non-normal record, carrying the reason last set on the shared
 * syslogNonNormalMessage holder. init must run before any save method, because it sets
 * deviceInfoMap.
 */
package com.Obvara.NormalData;

import cn.hutool.core.date.DateTime;

import com.common.entity.DeviceCollectTask;
import com.common.entity.DeviceDevice;
import com.common.entity.RuleContent.Cropper_paramsType;
import com.common.entity.RuleContent.kv_paramsType;
import com.common.entity.SyslogMessage;
import com.common.entity.SyslogNonNormalMessage;
import com.common.mapper.DmColumnMapper;
import com.common.mapper.DmNormalizeRuleMapper;
import com.common.service.DeviceCollectTaskService;
import com.common.service.DeviceDeviceService;
import com.common.service.DmColumnService;
import com.common.service.DmNormalizeRuleService;
import com.common.service.LogDataCompleteService;
import com.common.service.LogDataFilterService;
import com.common.service.SyslogNonNormalMessageService;
import com.common.service.SyslogNormalDataService;
import com.common.util.KvTextParser;
import com.common.util.NestedJsonParserUtil;
import com.common.util.NestedJsonUtils;
import com.common.util.RegexTextParser;
import com.common.util.SpringContextUtil;
import com.common.util.SyslogParser;
import com.common.util.TextParserUtil;
import com.common.util.TimeConversionUtils;
import com.config.AppConfig;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Holds state for the single message given to its constructor, and nothing resets deviceInfoMap or
 * isSaveNonNormal, so one instance serves one message.
 */
public class LogNormalProcessor {

    private static final Logger logger = LoggerFactory.getLogger(LogNormalProcessor.class);

    /**
     * Body text after the header; every rule parses it, and it is stored as the syslog message of
     * a non-normal record.
     */
    private String strLogMsg;
    /**
     * Raw message as received, kept so init can refuse an empty one even though the constructor
     * substitutes sample text.
     */
    private String strKafkaMessage;
    /**
     * Header text before the first ']', parsed into key=value pairs by init and stored as the
     * header of a non-normal record.
     */
    private String strDeviceInfo;
    /**
     * Starts as "json" and is replaced by the header's data_type in init, which may leave it null;
     * only the single-argument getMessageToMap reads it.
     */
    private String strDataType = "json";
    private Map<String, Object> messageMap;
    /**
     * Set by init; SaveNonNormalMessage reads device_collect_id and device_name from it, so
     * calling that method before init fails.
     */
    private Map<String, String> deviceInfoMap;
    /**
     * This and the topic below are copied into every normal row and every non-normal record.
     */
    private String strSyslogUUID;
    private String strSyslogTopic;
    /**
     * Set true only after a non-normal record is saved; each caller checks it first, so a message
     * yields at most one such record.
     */
    private  boolean isSaveNonNormal = false;


    /**
     * Has no initializer; init looks it up from the Spring context, and getRuleList depends on
     * that lookup having run.
     */
    @Autowired
    public DmNormalizeRuleService dmNormalizeRuleService;

    @Autowired
    public DmColumnService dmColumnService;

    /**
     * This service and the ones below are fetched from the Spring context by their field
     * initializers, so they already hold a value when the constructor body runs.
     */
    @Autowired
    public SyslogNormalDataService syslogNormalDataService = SpringContextUtil.getBean(SyslogNormalDataService.class);


    @Autowired
    private SyslogNonNormalMessageService messageService = SpringContextUtil.getBean(SyslogNonNormalMessageService.class);

    @Autowired
    private LogDataFilterService logDataFilterService = SpringContextUtil.getBean(LogDataFilterService.class);

    @Autowired
    private LogDataCompleteService logDataCompleteService = SpringContextUtil.getBean(LogDataCompleteService.class);

    @Autowired
    private DeviceCollectTaskService deviceCollectTaskService = SpringContextUtil.getBean(DeviceCollectTaskService.class);


    @Autowired
    private DeviceDeviceService deviceDeviceService = SpringContextUtil.getBean(DeviceDeviceService.class);

    /**
     * Used only as a holder for reason and reasonDetail; whichever failure sets them last decides
     * what SaveNonNormalMessage copies into the record it builds.
     */
    @Autowired
    SyslogNonNormalMessage syslogNonNormalMessage = new SyslogNonNormalMessage();

    @Autowired
    DmColumnMapper dmColumnMapper;

    @Autowired
    DmNormalizeRuleMapper dmNormalizeRuleMapper;

    /**
     * Loaded by init, and only when the header's device_id is positive.
     */
    private List<Map<String, Object>> dmNormalizeRuleList;

    private List<Map<String, Object>> dmColumnList;

    /**
     * Overwritten by each rule in init's loop, so after init it holds the last rule's parse
     * result.
     */
    private LinkedHashMap<String, Object> originalColumnMap;

    /**
     * LogMsg must not be null, because isEmpty is called on it; the body is taken with
     * substringAfterFirstCloseBracket, and the header with substringBeforeFirstChar using ']'.
     */
    public LogNormalProcessor(String LogMsg, String syslogUUID, String syslogTopic) {
        this.strKafkaMessage=LogMsg;
        this.strSyslogUUID=syslogUUID;
        this.strSyslogTopic=syslogTopic;
        if (!LogMsg.isEmpty()) {
            this.strLogMsg = SyslogParser.substringAfterFirstCloseBracket(LogMsg);
            this.strDeviceInfo = SyslogParser.substringBeforeFirstChar(LogMsg, ']');
        }
        else {
            // An empty message falls back to the fixed header and body literals below, so the
            // header still parses; init refuses the message, and nothing is stored.
            LogMsg="[receive_time=20251118165909470 device_id=1 device_name=honeypot vendor=changting data_type=json device_collect_id=1]<14>1 2025-09-24T11:52:26Z 5f46d3be75e1 supermario 128 honeypot_event - \ufeff{\"source\":\"honeypot1\",\"id\":\"f6a13c35-bf9d-4da6-a181-50ce23e7ef6a\",\"start_time\":\"2023-09-03T11:07:02.50167643Z\",\"time\":\"2023-09-03T11:16:18.883885281Z\",\"risk_level\":4,\"connection\":\"b18f3fbe-3fbf-4495-815f-ff26f6fb0bdf\",\"file_info\":null,\"extra\":{\"payload\":{\"format\":\"line\",\"name\":{\"cn\":\"攻击载荷\",\"en\":\"payload\"},\"value\":\"\"},\"uid\":{\"format\":\"line\",\"name\":{\"cn\":\"\",\"en\":\"\"},\"uid\":\"b4cbc73c-25d0-4429-ae1b-a856cdf1a651\",\"value\":\"\"}},\"type\":\"WEB_ATTACK_SCANNER\",\"agent_sn\":\"caa7da42-0cca-4cb1-b501-1f1eb2b588d5\",\"agent_name\":\" Demo Probe\",\"honeypot_id\":\"11a9ac6bdf38ae2aaa49ec4f1b4a921bff71952cb9f175bdd8ee1f0497057bc6\",\"honeypot_name\":\"Demo Portal\",\"src_ip\":\"203.0.113.7\",\"src_port\":58512,\"src_mac\":\"\",\"dest_ip\":\"192.168.222.2\",\"dest_port\":9200,\"proxy_ip\":null,\"node\":\"WRx3\"}";
            this.strLogMsg=  "<14>1 2025-09-24T11:52:26Z 5f46d3be75e1 supermario 128 honeypot_event - \ufeff{\"source\":\"honeypot1\",\"id\":\"f6a13c35-bf9d-4da6-a181-50ce23e7ef6a\",\"start_time\":\"2023-09-03T11:07:02.50167643Z\",\"time\":\"2023-09-03T11:16:18.883885281Z\",\"risk_level\":4,\"connection\":\"b18f3fbe-3fbf-4495-815f-ff26f6fb0bdf\",\"file_info\":null,\"extra\":{\"payload\":{\"format\":\"line\",\"name\":{\"cn\":\"攻击载荷\",\"en\":\"payload\"},\"value\":\"\"},\"uid\":{\"format\":\"line\",\"name\":{\"cn\":\"\",\"en\":\"\"},\"uid\":\"b4cbc73c-25d0-4429-ae1b-a856cdf1a651\",\"value\":\"\"}},\"type\":\"WEB_ATTACK_SCANNER\",\"agent_sn\":\"caa7da42-0cca-4cb1-b501-1f1eb2b588d5\",\"agent_name\":\" Demo Probe\",\"honeypot_id\":\"11a9ac6bdf38ae2aaa49ec4f1b4a921bff71952cb9f175bdd8ee1f0497057bc6\",\"honeypot_name\":\"Demo Portal\",\"src_ip\":\"203.0.113.7\",\"src_port\":58512,\"src_mac\":\"\",\"dest_ip\":\"192.168.222.2\",\"dest_port\":9200,\"proxy_ip\":null,\"node\":\"WRx3\"}";
            this.strDeviceInfo = SyslogParser.substringBeforeFirstChar(LogMsg, ']');
        }
    }


    /**
     * Drives the whole pipeline for this message; each rule succeeds or fails on its own, and
     * exceptions are logged rather than returned to the caller.
     */
    public void init() {
        // An empty message holds no log, so the constructor's fixed sample is not normalized.
        if (strKafkaMessage.isEmpty()) {
            throw new IllegalArgumentException("Log message cannot be empty");
        }
        //1.设备ID
        Map<String, String> deviceInfo = SyslogParser.parseKeyValuePairs(strDeviceInfo);
        // Kept on the instance because SaveNonNormalMessage needs device_collect_id and
        // device_name later.
        this.deviceInfoMap = deviceInfo;
        // This runs outside any try block, so a missing or non-numeric device_id makes
        // Long.parseLong throw NumberFormatException out of init before any rule runs.
        long deviceID = Long.parseLong(deviceInfo.get("device_id"));  //设备ID

        System.out.println("device_id:" + deviceID);


        //2.label 获取 数据类型
        this.strDataType = deviceInfo.get("data_type");   //数据类型
        try {
            //3. 日志内容处理
            dmColumnService = SpringContextUtil.getBean(DmColumnService.class);
            dmNormalizeRuleService = SpringContextUtil.getBean(DmNormalizeRuleService.class);
            //获取列表
            if (deviceID > 0) {
                dmNormalizeRuleList = dmNormalizeRuleService.selectByDeviceIdAuto(deviceID);   //规则
            }



            // Each iteration has its own try, so a rule that throws is logged and the loop moves
            // on to the next rule.
            for (int i = 0; i < dmNormalizeRuleList.size(); i++) {
                try {
                    Map<String, Object> dmNormalizeRule = dmNormalizeRuleList.get(i);
                    // The rule's data_type chooses the parser; a rule without one throws here and
                    // ends only this iteration.
                    String data_type = dmNormalizeRule.get("data_type").toString();
                    System.out.println("索引: " + i + ", 值: " + dmNormalizeRule);
                    System.out.println("normalrule  ID: " + dmNormalizeRule.get("id") + ", display_name:" + dmNormalizeRule.get("display_name") + " data_type:" + dmNormalizeRule.get("data_type"));
                    this.originalColumnMap = getMessageToMap(dmNormalizeRule, this.strLogMsg, data_type);
                    // A null result (getMessageToMap caught an exception) and an empty one (such
                    // as the "xml" case) are both recorded as a parse failure.
                    if (originalColumnMap == null || originalColumnMap.size() == 0) {
                        logger.error("OrginalColumnMap 对象获取为空");
                        syslogNonNormalMessage.setReason("Log解析异常");
                        syslogNonNormalMessage.setReasonDetail("log解析异常,返回规则名称：" + dmNormalizeRule.get("display_name") + ",OrginalColumnMap 对象获取为空");
                        // The flag stops a second non-normal record when several rules fail on the
                        // same message.
                        if(!isSaveNonNormal) {
                            SaveNonNormalMessage(deviceID, DateTime.now());
                        }
                        continue;
                    }
                    //6.获取字段映射规则
                    List<HashMap<String, Object>> destColumnList = getRuleContentMappers(dmNormalizeRule);
                    // Example: mapper {origin_field: risk_level, dest_field: level, action: {type:
                    // equal}} with parsed risk_level=4 gives destMap {level=4}.
                    List<HashMap<String, Object>> ruleColumnList = getNormalColumnList(originalColumnMap, destColumnList);
                    Map<String, Object> destMap = getColumnMap(ruleColumnList);
                    // A true result drops this rule's output with no insert and no non-normal
                    // record; otherwise processDataCompletion may add to destMap before it is
                    // saved.
                    if (logDataFilterService.evaluateFilterRule(dmNormalizeRule.get("rule_content").toString(), destMap)) {
                        continue;
                    }else{
                        //数据补全
                        logDataCompleteService.processDataCompletion(dmNormalizeRule.get("rule_content").toString(), destMap);
                        //保存到库
                        SaveNormalData(deviceID, DateTime.now(), destMap, Long.parseLong(dmNormalizeRule.get("id").toString()), dmNormalizeRule.get("name").toString());
                    }


                } catch (Exception ex) {
                    // This also catches the RuntimeException that SaveNormalData rethrows after
                    // recording a failed insert.
                    logger.error("泛化规则处理失败：" + ex.getMessage());
                    System.out.println(ex.getMessage());
                }
            }

        } catch (Exception ex) {
            // Reached by failures outside a single rule, such as the rule list never being loaded.
            logger.error("处理初始化异常：" + ex.getMessage());
            System.out.println(ex.getMessage());
        }


    }


    /**
     * Returns null when rule_content is an empty object and on any error, for example invalid
     * JSON, a missing cropper_params or key, or a non-integer offset; getMessageToMap passes that
     * null straight to the extractor.
     */
    public Cropper_paramsType getCropperParams(Map<String, Object> dmNormalizeRule) {
        Cropper_paramsType cropperParams = new Cropper_paramsType();
        try {
            JSONObject jsonObject = new JSONObject(dmNormalizeRule.get("rule_content").toString());
            if (jsonObject.isEmpty()) {
                return null;
            }
            //包装 装载数据
            cropperParams.sethead_key(jsonObject.getJSONObject("cropper_params").get("head_key").toString());
            // Offsets are parsed from their string form, so both 5 and "5" in the JSON become 5.
            cropperParams.sethead_offset(Integer.parseInt(jsonObject.getJSONObject("cropper_params").get("head_offset").toString()));
            cropperParams.settail_key(jsonObject.getJSONObject("cropper_params").get("tail_key").toString());
            cropperParams.settail_offset(Integer.parseInt(jsonObject.getJSONObject("cropper_params").get("tail_offset").toString()));

            return cropperParams;

        } catch (Exception ex) {
            logger.error("getCropperParams：" + ex.getMessage());
        }
        return null;
    }

    /**
     * Returns the rule's mappers array as a list of maps, or null when rule_content is empty, has
     * no mappers or cannot be parsed; getNormalColumnList expects origin_field, dest_field and
     * action with type and param in each entry.
     */
    public List<HashMap<String, Object>> getRuleContentMappers(Map<String, Object> dmNormalizeRule) {
        List<HashMap<String, Object>> fieldList = null;
        try {
            JSONObject jsonObject = new JSONObject(dmNormalizeRule.get("rule_content").toString());
            if (jsonObject.isEmpty()) {
                return null;
            }
            // The org.json array is turned back into JSON text so Jackson can read it into plain
            // maps.
            fieldList = readJsonToList(jsonObject.get("mappers").toString());
            return fieldList;

        } catch (Exception ex) {
            logger.error("getRuleContentMappers异常：" + ex.getMessage());
        }
        return fieldList;
    }

    /**
     * Same pattern as getRuleContentMappers, but reads the complete_columns array.
     */
    public List<HashMap<String, Object>> getCompleteColumnsList(Map<String, Object> dmNormalizeRule) {
        List<HashMap<String, Object>> fieldList = null;
        try {
            JSONObject jsonObject = new JSONObject(dmNormalizeRule.get("rule_content").toString());
            if (jsonObject.isEmpty()) {
                return null;
            }
            fieldList = readJsonToList(jsonObject.get("complete_columns").toString());
            return fieldList;

        } catch (Exception ex) {
            logger.error("getCompleteColumnsList：" + ex.getMessage());
        }
        return fieldList;
    }

    /**
     * Jackson reads nested objects held as Object values as LinkedHashMap, which extends HashMap,
     * so the HashMap casts in getNormalColumnList succeed; input that is not a JSON array of
     * objects gives null.
     */
    public static List<HashMap<String, Object>> readJsonToList(String jsonStr) {
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            return objectMapper.readValue(jsonStr, new TypeReference<List<HashMap<String, Object>>>() {
            });
        } catch (Exception e) {
            logger.error("readJsonToList 解析失败：" + jsonStr);
            return null;
        }

    }

    //log 数据类型获取
    public String getLogDataType(String logMsg) {
        // Returns the fixed value whatever is passed in.
        return "json";
    }

    public int getDeviceID(String logMsg) {
        // Returns 1 for any argument.
        return 1;
    }

    /**
     * Switches on strDataType, so a null data_type throws NullPointerException; only "json"
     * produces a map, and every other type returns null.
     */
    public LinkedHashMap<String, Object> getMessageToMap(String MsgContent) {
        LinkedHashMap<String, Object> linkMap = null;
        switch (this.strDataType) {
            case "json":

                SyslogMessage msg = SyslogParser.parse(MsgContent);
                System.out.println("解析结果-log content: " + msg.getMessage().toString());
                String complexJson = "{\"source\":\"honeypot1\",\"id\":\"f6a13c35-bf9d-4da6-a181-50ce23e7ef6a\",\"start_time\":\"2023-09-03T11:07:02.50167643Z\",\"time\":\"2023-09-03T11:16:18.883885281Z\",\"risk_level\":4,\"connection\":\"b18f3fbe-3fbf-4495-815f-ff26f6fb0bdf\",\"file_info\":null,\"extra\":{\"payload\":{\"format\":\"line\",\"name\":{\"cn\":\"攻击载荷\",\"en\":\"payload\"},\"value\":\"\"},\"uid\":{\"format\":\"line\",\"name\":{\"cn\":\"\",\"en\":\"\"},\"uid\":\"b4cbc73c-25d0-4429-ae1b-a856cdf1a651\",\"value\":\"\"}},\"type\":\"WEB_ATTACK_SCANNER\",\"agent_sn\":\"caa7da42-0cca-4cb1-b501-1f1eb2b588d5\",\"agent_name\":\" Demo Probe\",\"honeypot_id\":\"11a9ac6bdf38ae2aaa49ec4f1b4a921bff71952cb9f175bdd8ee1f0497057bc6\",\"honeypot_name\":\"Demo Portal\",\"src_ip\":\"203.0.113.7\",\"src_port\":58512,\"src_mac\":\"\",\"dest_ip\":\"192.168.222.2\",\"dest_port\":9200,\"proxy_ip\":null,\"node\":\"WRx3\"}";
                System.out.println("complexJson content: " + complexJson);
                //dev模式下使用测试语句
                if (AppConfig.getRunEnvironment().equals("dev")) {
                    LinkedHashMap<String, Object> flatMap = NestedJsonUtils.flattenNestedJson(NestedJsonParserUtil.safeParseJson(complexJson));
                    flatMap.forEach((k, v) -> System.out.println(k + " = " + v));
                    return flatMap;
                } else {
                    LinkedHashMap<String, Object> flatMap = NestedJsonUtils.flattenNestedJson(NestedJsonParserUtil.safeParseJson(msg.getMessage()));
                    flatMap.forEach((k, v) -> System.out.println(k + " = " + v));
                    return flatMap;
                }

            case "kv":
                return null;

            case "sep":
                return null;

            case "xml":
                return null;

            case "regex":
                return null;

            // Unknown types fall through to the final return, which gives null.
            default:


        }
        return linkMap;
    }


    /**
     * Each parser receives the text that logNormalData.ParserMessageJsonType extracts from the
     * message using the cropper params, which may be null. Returns a map for json, kv, sep and
     * regex, an empty map for xml and unknown types, and null if any step throws.
     */
    public LinkedHashMap<String, Object> getMessageToMap(Map<String, Object> dmNormalizeRule, String MsgContent, String dataType) {

        LinkedHashMap<String, Object> linkMap = new LinkedHashMap<>();

        try {
            //获取 rule_content 相关属性值
            Cropper_paramsType cropperParams = getCropperParams(dmNormalizeRule);
            switch (dataType) {
                case "json":
                    String strJson = logNormalData.ParserMessageJsonType(MsgContent, cropperParams);
                    LinkedHashMap<String, Object> parsedJson = NestedJsonParserUtil.safeParseJson(strJson);
                    return NestedJsonUtils.flattenNestedJson(parsedJson);


                case "kv":

                    String strKeyVal = logNormalData.ParserMessageJsonType(MsgContent, cropperParams);
                    KvTextParser kvTextParser = new KvTextParser();
                    // The kv settings are read from the rule by logNormalData and handed to the
                    // parser together with the extracted text.
                    kv_paramsType kvparams = logNormalData.getkv_paramsType(dmNormalizeRule);
                    linkMap = kvTextParser.parseKvText(strKeyVal, kvparams);
                    return linkMap;

                case "sep": {
                    // The separator comes from the rule, so two rules can split the same body
                    // differently.
                    String separator = logNormalData.sepType(dmNormalizeRule);
                    String strSep = logNormalData.ParserMessageJsonType(MsgContent, cropperParams);
                    linkMap = TextParserUtil.parseSeparatedText(strSep, separator);
                    return linkMap;
                }

                // This empty map counts as a parse failure in init.
                case "xml":
                    return linkMap;
                case "regex": {
                    String regexText = logNormalData.ParserMessageJsonType(MsgContent, cropperParams);
                    // The expression comes from the rule; parseWithRegex decides which keys the
                    // result gets.
                    String regexp = logNormalData.Regexp(dmNormalizeRule);
                    linkMap = RegexTextParser.parseWithRegex(regexText, regexp);
                    return linkMap;
                }
                default:
                    return linkMap;
            }
        } catch (Exception ex) {
            logger.error("getMessageToMap：" + ex.getMessage());
        }

        return null;
    }

    //4。根据设备id 获取规则列表
    public List<Map<String, Object>> getRuleList(long device_id) {
        List<Map<String, Object>> ruleList = dmNormalizeRuleService.selectByDeviceId(device_id);
        if (ruleList != null) {
            System.out.println("rulelst: " + ruleList);
        } else {
            logger.error(" List<Map<String, Object>> rulelst is null！");
        }
        return ruleList;
    }


    /**
     * 按映射规则处理原始字段，返回每个命中字段的
     * origin_field、dest_field、action、origin_field_value、action_param、dest_field_value
     */
    //8.数据清洗
    public List<HashMap<String, Object>> getNormalColumnList(LinkedHashMap<String, Object> originColumnMap, List<HashMap<String, Object>> destColumnList) {
        //定义日志内容的泛化结果
        //最终返回对象
        List<HashMap<String, Object>> columnList = new ArrayList<>();
        // The outer loop walks the parsed fields in insertion order and the inner loop tries every
        // mapper, so one field matched by two mappers (src_ip to src_ip and attacker_ip) gives two
        // entries.
        for (Map.Entry<String, Object> entry : originColumnMap.entrySet()) {
            for (Map<String, Object> map : destColumnList) {
                //遍历 规则，获取脱敏规则结果
                if (map.get("origin_field").toString().equals(entry.getKey().toString())) {
                    System.out.println(map);
                    Map<String, Object> normalColumnMap = new LinkedHashMap<>();
                    normalColumnMap.put("origin_field", entry.getKey());
                    normalColumnMap.put("dest_field", map.get("dest_field").toString());
                    // The action map is stored with each entry alongside its source value, so
                    // every entry keeps both the input and the rule that was applied to it.
                    normalColumnMap.put("action", (HashMap<String, Object>) map.get("action"));
                    normalColumnMap.put("origin_field_value", entry.getValue());
                    if (((HashMap<String, Object>) map.get("action")).get("type").equals("equal")) {
                        normalColumnMap.put("dest_field_value", entry.getValue());
                    } else if (((HashMap<String, Object>) map.get("action")).get("type").equals("mapping")) {  //映射规则
                        // This provisional value is replaced a few lines below by the mapping
                        // lookup.
                        normalColumnMap.put("dest_field_value", entry.getValue());
                        normalColumnMap.put("action_param", ((HashMap<String, Object>) map.get("action")).get("param"));
                        HashMap<String, Object> action_param = (HashMap<String, Object>) ((HashMap<String, Object>) map.get("action")).get("param");
                        // A null source value makes toString throw here. Example: param {mapping:
                        // {"1": "low", "4": "high"}} and risk_level 4 give "4", so
                        // dest_field_value is "high"; a value with no key gives null.
                        normalColumnMap.put("dest_field_value", getMappingValue(action_param, entry.getValue().toString()));
                    } else if (((HashMap<String, Object>) map.get("action")).get("type").equals("time")) {  //时间类规则
                        // The param must hold timezone; it is handed to convertToMillis together
                        // with the source value's string form.
                        normalColumnMap.put("action_param", ((HashMap<String, Object>) map.get("action")).get("param"));
                        HashMap<String, Object> action_param = (HashMap<String, Object>) ((HashMap<String, Object>) map.get("action")).get("param");
                        //按时区将时间转换为毫秒时间戳
                        try {
                            // The converted result is epoch milliseconds. The log message below
                            // also takes a null value or a param without java_date_format.
                            long longTime = TimeConversionUtils.convertToMillis(entry.getValue().toString(), action_param.get("timezone").toString());
                            normalColumnMap.put("dest_field_value", longTime);
                        } catch (Exception e) {
                            // On a failed conversion dest_field_value is never set, so
                            // getColumnMap stores null for that dest_field.
                            logger.error("时间类型转换错误，源值：" + entry.getValue() + ",java_date_format:" + action_param.get("java_date_format"));
                            e.printStackTrace();
                        }

                    }
                    // The cast holds because LinkedHashMap extends HashMap; actions other than
                    // equal, mapping and time are still added, with no dest_field_value.
                    columnList.add((HashMap<String, Object>) normalColumnMap);
                }
            }
        }
        return columnList;
    }

    /**
     * param must contain a "mapping" object, or the loop throws NullPointerException. JSON object
     * keys are strings, so numeric source values match through their toString form, and an
     * unmatched value returns null.
     */
    public Object getMappingValue(HashMap<String, Object> paramMappingValueMap, String value) {
        HashMap<String, Object> mappingMap = (HashMap<String, Object>) paramMappingValueMap.get("mapping");

        for (Map.Entry<String, Object> entry : mappingMap.entrySet()) {
            if (entry.getKey().equals(value)) {
                return entry.getValue();
            }
        }
        return null;
    }


    //日志泛化列清洗脱敏
    public Map<String, Object> getColumnMap(List<HashMap<String, Object>> normalColumnList) {
        // Keys are dest_field names; when two entries share one, the later entry in the list
        // overwrites the earlier one, and null values are kept.
        Map<String, Object> columnMap = new HashMap<>();
        for (Map<String, Object> map : normalColumnList) {
            Object destFieldValue = map.get("dest_field_value");

            // 清洗字符串中的空字节
            if (destFieldValue instanceof String && ((String) destFieldValue).contains("\0")) {
                destFieldValue = ((String) destFieldValue).replace("\0", "");
            }

            columnMap.put(map.get("dest_field").toString(), destFieldValue);
        }
        return columnMap;
    }


    //9.保存到库
    public void SaveNormalData(long deviceId, DateTime logtime, Map<String, Object> columnMap, long normalizeRuleId, String normalizeRuleName) {
        // Any failure here, including one from the non-normal save inside the empty branch, is
        // recorded and rethrown as a RuntimeException for init's per-rule catch.
        try {

            // An empty map means no mapper matched, so no row is inserted and the non-normal
            // reason becomes "未命中规则".
            if (columnMap.isEmpty()) {
                logger.error("SaveNormalData ->logColumnMap 为空，syslogUUID:" + this.strSyslogUUID);
                syslogNonNormalMessage.setReason("未命中规则");
                syslogNonNormalMessage.setReasonDetail("失败详情：logColumnMap对象字段为空");
                //传入日志之前，判断是否保存了，如果没有保存，保存，否则跳过
                if (!isSaveNonNormal) {
                    SaveNonNormalMessage(deviceId, DateTime.now());
                }
                return;
            }
            // Device fields are added before the bookkeeping keys, so they replace mapped
            // device_ip, device_manufacturer or device_name values.
            CompletionDeviceInfo(columnMap, deviceId);  //补充设备信息

            // These keys are written last, so they overwrite any mapped field with the same name
            // before the insert.
            columnMap.put("device_id", deviceId);
            columnMap.put("log_time", logtime);
            // A new UUID for each call means each rule that passes the filter inserts its own row
            // for the same syslog_uuid.
            columnMap.put("id", UUID.randomUUID().toString());
            columnMap.put("normalize_rule_id", normalizeRuleId);
            columnMap.put("normalize_rule_name", normalizeRuleName);
            columnMap.put("syslog_uuid", strSyslogUUID);
            columnMap.put("syslog_topic", strSyslogTopic);
            System.out.println("columnMap：" + columnMap);
            //调用数据库存储
            syslogNormalDataService.insertDynamic(columnMap);

        } catch (Exception e) {
            logger.error("SaveNormalData失败 ");
            syslogNonNormalMessage.setReason("入库失败");
            syslogNonNormalMessage.setReasonDetail("入库失败,normalizeRuleName :" + normalizeRuleName + ",失败详情：" + e.getMessage());
            // The flag keeps an earlier non-normal record of this message from being written
            // twice.
            if (!isSaveNonNormal) {
                SaveNonNormalMessage(deviceId, DateTime.now());
            }
            throw new RuntimeException("SaveNormalData 失败: " + e.getMessage(), e);
        }
    }

    //根据设备id 补充设备信息
    public void CompletionDeviceInfo(Map<String, Object> columnMap, Long deviceID) {
        // Failures are only logged, so the row is still saved without device fields; intValue
        // wraps ids outside int range, so 2147483648 becomes -2147483648.
        try {
            //根据ID获取设备信息
            DeviceDevice devInfo = deviceDeviceService.getByIdSafely(deviceID.intValue());

            // A null device leaves the map as it was.
            if (devInfo != null) {
                columnMap.put("device_ip", devInfo.getIp());
                columnMap.put("device_manufacturer", devInfo.getVendor());
                columnMap.put("device_name", devInfo.getName());
            }
        } catch (Exception e) {
            logger.error("CompletionDeviceInfo 失败！ID：" + deviceID);

        }

    }


    //保存非标准日志
    public void SaveNonNormalMessage(long deviceId, DateTime logtime) {

        // Builds a new entity each time and copies only the reason fields from the shared holder.
        try {
            SyslogNonNormalMessage normalMessage = new SyslogNonNormalMessage();
            // Needs init to have filled deviceInfoMap; a missing or non-integer device_collect_id
            // throws and is rethrown below.
            Integer collect_id = Integer.parseInt(deviceInfoMap.get("device_collect_id"));
            //获取任务ID，根据任务ID 获取任务详情
            DeviceCollectTask deviceCollectTask = deviceCollectTaskService.getById(collect_id);
            normalMessage.setId(UUID.randomUUID().toString());
            normalMessage.setDeviceId((int) deviceId);
            // The same instant is used for both log time and rule time.
            normalMessage.setLogTime(logtime.toLocalDateTime());
            normalMessage.setRuleTime(logtime.toLocalDateTime());
            normalMessage.setSyslogMessage(strLogMsg);
            normalMessage.setSyslogTopic(strSyslogTopic);
            normalMessage.setSyslogUuid(strSyslogUUID);
            normalMessage.setHeaderMessage(strDeviceInfo);
            normalMessage.setEtlNode("etlgo");
            normalMessage.setReason(syslogNonNormalMessage.getReason());
            normalMessage.setReasonDetail(syslogNonNormalMessage.getReasonDetail());
            normalMessage.setRuleResult("FAIL");
            normalMessage.setDeviceName(deviceInfoMap.get("device_name"));
            normalMessage.setCollectTaskId(collect_id);
            // A task that is not found leaves the collect task name unset but still saves the
            // record.
            if (deviceCollectTask != null) {
                normalMessage.setCollectTaskName(deviceCollectTask.getTaskName());
            }

            messageService.saveMessage(normalMessage);
            // Set after saveMessage returns, so a failed save leaves the flag false and a later
            // failure can try again.
            isSaveNonNormal = true;
        } catch (Exception e) {
            logger.error("SaveNonNormalMessage  失败：");
            throw new RuntimeException("SaveNonNormalMessage 失败: " + e.getMessage(), e);
        }


    }


    //本地测试
    public static void main(String[] args) {

        // Declares a full sample message and its body alone as local strings; nothing else runs.
        String strlogMessage = "<14>1 2025-09-24T11:52:26Z 5f46d3be75e1 supermario 128 honeypot_event - \ufeff{\"source\":\"honeypot1\",\"id\":\"f6a13c35-bf9d-4da6-a181-50ce23e7ef6a\",\"start_time\":\"2023-09-03T11:07:02.50167643Z\",\"time\":\"2023-09-03T11:16:18.883885281Z\",\"risk_level\":4,\"connection\":\"b18f3fbe-3fbf-4495-815f-ff26f6fb0bdf\",\"file_info\":null,\"extra\":{\"payload\":{\"format\":\"line\",\"name\":{\"cn\":\"攻击载荷\",\"en\":\"payload\"},\"value\":\"\"},\"uid\":{\"format\":\"line\",\"name\":{\"cn\":\"\",\"en\":\"\"},\"uid\":\"b4cbc73c-25d0-4429-ae1b-a856cdf1a651\",\"value\":\"\"}},\"type\":\"WEB_ATTACK_SCANNER\",\"agent_sn\":\"caa7da42-0cca-4cb1-b501-1f1eb2b588d5\",\"agent_name\":\" Demo Probe\",\"honeypot_id\":\"11a9ac6bdf38ae2aaa49ec4f1b4a921bff71952cb9f175bdd8ee1f0497057bc6\",\"honeypot_name\":\"Demo Portal\",\"src_ip\":\"203.0.113.7\",\"src_port\":58512,\"src_mac\":\"\",\"dest_ip\":\"192.168.222.2\",\"dest_port\":9200,\"proxy_ip\":null,\"node\":\"WRx3\"}";
        String strMsgContent = "\ufeff{\"source\":\"honeypot1\",\"id\":\"f6a13c35-bf9d-4da6-a181-50ce23e7ef6a\",\"start_time\":\"2023-09-03T11:07:02.50167643Z\",\"time\":\"2023-09-03T11:16:18.883885281Z\",\"risk_level\":4,\"connection\":\"b18f3fbe-3fbf-4495-815f-ff26f6fb0bdf\",\"file_info\":null,\"extra\":{\"payload\":{\"format\":\"line\",\"name\":{\"cn\":\"攻击载荷\",\"en\":\"payload\"},\"value\":\"\"},\"uid\":{\"format\":\"line\",\"name\":{\"cn\":\"\",\"en\":\"\"},\"uid\":\"b4cbc73c-25d0-4429-ae1b-a856cdf1a651\",\"value\":\"\"}},\"type\":\"WEB_ATTACK_SCANNER\",\"agent_sn\":\"caa7da42-0cca-4cb1-b501-1f1eb2b588d5\",\"agent_name\":\" Demo Probe\",\"honeypot_id\":\"11a9ac6bdf38ae2aaa49ec4f1b4a921bff71952cb9f175bdd8ee1f0497057bc6\",\"honeypot_name\":\"Demo Portal\",\"src_ip\":\"203.0.113.7\",\"src_port\":58512,\"src_mac\":\"\",\"dest_ip\":\"192.168.222.2\",\"dest_port\":9200,\"proxy_ip\":null,\"node\":\"WRx3\"}";
    }

}
