/*
 * Holds one normalized alarm record as a flat, mutable set of nullable fields: Strings, boxed
 * Long, Integer and Boolean values, and LocalDateTime stamps, with no constructor logic and no
 * checks on what is stored. Some accessors are written out by hand, and Lombok's class-level
 * @Getter and @Setter generate the missing ones, so each field ends up with a get and set pair.
 * equals, hashCode and toString read values through those getters, not the fields. equals and
 * hashCode go through the fields in the same order, so records that compare equal also hash equal;
 * a new field must be added to all three methods.
 */
package com.common.entity;
import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

/**
 * <pre>
 * 传统日志归一化表
 * </pre>
 */
@Getter
@Setter
public class SyslogNormalAlarm {

    private String direction;
    /**
     * Kept as one String and never parsed into separate cookies, so two records that list the same
     * cookie pairs in a different order compare unequal. It is a separate field from
     * httpRespCookie further down, and nothing copies one into the other.
     */
    private String httpReqCookie;
    /**
     * Stored alongside proto and protocol, and none of the three is derived from another. Setting
     * this one leaves the other two as they were, which is null on a fresh instance, and equals
     * compares all three separately.
     */
    private String httpReqProtocol;
    /**
     * Separate from httpReqHeader; the class never derives one from the other. A record can carry
     * either, both, or two different texts, and equals and hashCode treat the two as unrelated
     * values.
     */
    private String httpReqHeaderRaw;
    /**
     * The whole URL is one String and is never split, so httpHost and httpQueryString are not
     * filled from it. Two records whose URLs differ only by a trailing slash compare unequal,
     * because String.equals compares character by character.
     */
    private String httpUrl;
    /**
     * One of several user-name fields, along with username, processUname, sudoUser and vpnUser.
     * Each is set and compared on its own, and no method copies a value from one of them into
     * another.
     */
    private String uname;
    /**
     * The origin* fields that start here are plain storage. Each has its own hand-written getter
     * and a Lombok setter, and none is filled from a similarly named field without the prefix.
     */
    private String originHostname;
    private String originOs;
    /**
     * MAC text is kept exactly as given, so two spellings of one address that differ in case or
     * separator compare unequal. srcMac, destMac and vpnMac are further independent MAC fields
     * that the class never reconciles with this one.
     */
    private String originAgentMac;
    private String originHostId;
    private String originAgentVersion;
    /**
     * A String, while agentId further down is a Long. The two are not linked: a numeric agent id
     * that arrives as text stays here unless a caller parses it and also calls setAgentId.
     */
    private String originAgentId;
    private String originAgentName;
    private String originWorkGroup;
    private String originAssetGroup;
    /**
     * The only Long among the origin* fields. It stays null until it is set. In hashCode, a null
     * here adds 43 to the running total at its step, and a set value adds Long.hashCode, which is
     * 8080 for a value of 8080.
     */
    private Long originLocalPort;
    private String originAgentIp;
    private String originInternalIp;
    private String originExternalIp;
    /**
     * Address text kept separately from originLocalPort. Nothing here combines the two into a
     * host:port form or checks that they agree, so either can be set without the other.
     */
    private String originLocalAddr;
    /**
     * Boxed Long, so an unset agent id is null rather than 0. Because equals uses Long.equals, a
     * value of 5 compares equal to another record's 5 regardless of how each Long object was
     * created.
     */
    private Long agentId;
    private String agentName;
    private String tcTitle;
    /**
     * One of several identifier-like fields, together with id, id1 and syslogUuid. None of them
     * acts as a key, because equals compares the whole record. Two alarms with the same logId but
     * any other difference are unequal.
     */
    private String logId;
    /**
     * LocalDateTime without a zone or offset. eventTimeTs and eventTime below hold Long values,
     * and nothing here converts between them, so the three can disagree. This is the last field
     * with a hand-written getter and a Lombok setter.
     */
    private LocalDateTime eventDate;
    /**
     * From here through syslogTopic, each field has both a hand-written getter and a hand-written
     * setter, so Lombok generates neither accessor for these fields. The value is stored as given
     * and is not derived from eventDate.
     */
    private Long eventTimeTs;
    /**
     * Integer, not int, so null means no level was set. Integer.hashCode is the value itself, so a
     * level of 3 adds exactly 3 at this field's step in hashCode. originEventLevel, declared
     * later, is a separate String.
     */
    private Integer eventLevel;
    private String srcIp;
    /**
     * A Long with no range check: the setter keeps any value, negative ones included. srcPortStr
     * holds a separate text form that this class never derives from it, so the two may disagree.
     */
    private Long srcPort;
    /**
     * Kept apart from destIpStr and victimIp. The class copies nothing between these three, so a
     * caller that wants them to match must set each one.
     */
    private String destIp;
    /**
     * Long, unchecked like srcPort. destPortStr is its independent text twin, and each of the two
     * is compared and hashed on its own.
     */
    private Long destPort;
    /**
     * A Long that nothing here relates to eventTimeTs or eventDate. A record may hold all three
     * with different values, and equals compares them one by one.
     */
    private Long eventTime;
    /**
     * Separate from attackerCountryCode further down. Setting the name does not fill the code, and
     * equals compares both, so two records that share a country name but differ in code are
     * unequal.
     */
    private String attackerCountry;
    private String srcMac;
    private String destMac;
    private String proto;
    /**
     * Long, while deviceId further down is an Integer. They are independent fields: equals
     * compares both, so two records must match in each one to be equal.
     */
    private Long devId;
    /**
     * Long, kept apart from createdAt, which is a LocalDateTime. No code converts between them, so
     * a record can hold a createdTime and a null createdAt, or the reverse.
     */
    private Long createdTime;
    /**
     * Name and code are separate fields here too, srcCountry and srcCountryCode. Neither is looked
     * up from the other.
     */
    private String srcCountry;
    private String srcCountryCode;
    private String srcRegion;
    private String srcRegionCode;
    private String srcCity;
    /**
     * Coordinates are held as text, so equals compares characters, not numbers: "120.1" and
     * "120.10" make two records unequal even though they name the same value. srcLat is declared
     * much further down and takes its own place in equals and hashCode.
     */
    private String srcLon;
    private String httpMethod;
    private String httpHost;
    /**
     * Separate from httpReqHeaderRaw. Both are plain Strings and compared in full, so a header
     * block that differs only in line endings makes the records unequal.
     */
    private String httpReqHeader;
    /**
     * Can hold large text. equals compares it in full and hashCode runs String.hashCode over every
     * character on the first call. String caches its hash after that call, so a later hashCode on
     * the same String object costs less.
     */
    private String httpReqBody;
    private String httpRespHeader;
    private String httpRespBody;
    /**
     * One of several file-type fields, with hostFileType, srcFileType and dstFileType. Each is
     * independent, and equals checks them all.
     */
    private String fileType;
    /**
     * A digest kept as text. Because String.equals is case-sensitive, the same digest written in
     * upper-case and in lower-case hex compares unequal.
     */
    private String fileMd5;
    /**
     * File size is a String, so no arithmetic can be done on it without parsing. "1024" and "1024
     * " are different values to equals, and Long.parseLong would reject the second with a
     * NumberFormatException.
     */
    private String fileSize;
    /**
     * Sits next to processName, processPath and processTree. All four are plain Strings that the
     * class never derives from one another.
     */
    private String process;
    /**
     * Nothing ties startTime to endTime: a record may hold an endTime smaller than its startTime,
     * or either one without the other. Both are compared as plain Long values.
     */
    private Long startTime;
    /**
     * A separate field from originAttackAction. Setting one does not fill the other, and both take
     * part in equals.
     */
    private String action;
    private String attackerRegion;  // attacker_住址
    private Long endTime;
    /**
     * Long like fileModifiedTime and fileAccessTime. The three are independent, and no ordering
     * between them is checked.
     */
    private Long fileCreatedTime;
    private Long fileModifiedTime;
    /**
     * Has siblings tcMiguanScanPort1 and tcMiguanScanPort2 further down. Each is its own String,
     * and equals compares all three separately. Note the order: equals checks the one ending in 2
     * before the one ending in 1.
     */
    private String tcMiguanScanPort;
    private String processPath;
    private String parentProcessPath;
    /**
     * Group-name text, kept apart from sudoGroup, gid and originGid. None of these is filled from
     * another.
     */
    private String gname;
    private String exeName;
    private String exePath;
    /**
     * loginTime and loginTimes differ by a single letter but are separate Long fields. A value
     * passed to the wrong setter compiles without complaint, because both setters take a Long.
     */
    private Long loginTime;
    /**
     * The plural-named twin of loginTime. Both are Long and nullable, and equals compares them at
     * neighbouring steps.
     */
    private Long loginTimes;
    private String checkItem;
    private String checkType;
    /**
     * attackerIp and victimIp are stored apart from srcIp and destIp. The class never copies
     * either pair into the other, so a record may fill one pair and leave the other null.
     */
    private String attackerIp;
    /**
     * Long and unchecked, like the other port fields. Its String counterpart is absent: only
     * srcPort and destPort have *Str twins.
     */
    private Long attackerPort;
    private String victimIp;
    private Long victimPort;
    private String attackerCity;  // attacker_住址
    private String attackerLon;  // attacker_住址
    private String attackerLat;  // attacker_住址
    private String victimCountry;  // victim_住址
    private String victimRegion;  // victim_住址
    private String victimCity;  // victim_住址
    private String victimLon;  // victim_住址
    private String victimLat;  // victim_住址
    /**
     * The origin* event fields keep text exactly as received. The typed fields eventType,
     * eventCategory and eventLevel are Integers that must be set on their own.
     */
    private String originEventId;
    private String originEventName;
    private String originEventCategory;
    /**
     * A String, while eventLevel is an Integer. Any received text fits here, "3" or "high" alike,
     * whereas eventLevel accepts only a number that a caller has already produced.
     */
    private String originEventLevel;
    private String originAttackChain;
    private String engineType;
    /**
     * Kept separate from payload, which is declared further down. Both are Strings, and each is
     * compared on its own.
     */
    private String evilPayload;
    /**
     * A String, while httpStatusCode and httpRespCodes are Longs. Setting one does not fill the
     * others, so "404" here and a null httpStatusCode can sit in the same record.
     */
    private String httpRespStatus;
    private String dnsQuery;
    private String dnsQueryType;
    /**
     * The TTL is text, not a number, so "300" and "0300" compare unequal.
     */
    private String dnsTtl;
    private String dnsAnswer;
    private String dnsSubdomains;
    /**
     * Hex digest text. Case matters to equals here too, and it is separate from hostFileSha256.
     */
    private String fileSha256;
    private String fileSsdeep;
    private String victimCountryCode;
    private String httpXffIp;  // http.xff_ip
    private String tcMiguanClass;
    /**
     * pid and ppid are Strings, so process ids are compared as text: "0042" and "42" are different
     * values to equals.
     */
    private String pid;
    private String ppid;
    private String processName;
    private String backdoorType;
    private String tty;
    private String sudoUser;
    private String sudoGroup;
    /**
     * The received text kept apart from eventType, which is an Integer. Neither is derived from
     * the other.
     */
    private String originEventType;
    private String destDomain;
    private String shellCmdline;
    private String parentCmdline;
    private String attackChain;
    /**
     * A process tree held as a single String. The class does not parse it, so any difference in
     * formatting makes two records unequal.
     */
    private String processTree;
    private String hostFileSha256;
    private String hostFileMd5;
    private String hostFileSize;
    private String hostFileType;
    /**
     * Destination geo fields, like the src ones, are separate Strings with no lookup between name,
     * code and coordinates.
     */
    private String destCountry;
    private String destCountryCode;
    private String logOrigin;
    private String destRegion;
    /**
     * Declared far from srcLon, and equals and hashCode also place it far from srcLon. It is still
     * compared as text, so "30.5" and "30.50" differ.
     */
    private String srcLat;
    private String destRegionCode;
    private String destCity;
    private String destLon;
    private String destLat;
    /**
     * Integer, so an unset category is null rather than 0. originEventCategory keeps the text
     * form, unlinked to this one.
     */
    private Integer eventCategory;
    /**
     * Integer, with originAttackResult as a separate String. No mapping between the two exists
     * here.
     */
    private Integer attackResult;
    private String probeIp;
    private String deviceIp;
    private String deviceManufacturer;
    private String deviceName;
    private String productName;
    /**
     * Apart from id and logId, with no relation coded between them. Like the others, it is
     * compared as plain text.
     */
    private String id1;
    /**
     * A Long that nothing here increments, caps or checks. It is stored and compared like any
     * other value, and a null count hashes as 43.
     */
    private Long count;
    /**
     * Text that sits beside count. No rule here requires it when count is set.
     */
    private String countReason;
    /**
     * Integer, and a different type from originEventType (String) and eventCategory. The three are
     * independent.
     */
    private Integer eventType;
    /**
     * Alongside proto and httpReqProtocol. All are plain Strings, set and compared one by one.
     */
    private String protocol;
    private String shellCmd;
    private String parentName;
    private String hostFilePath;
    private String uid;
    /**
     * An Integer whose values are not restricted: any int, or null, is accepted by setFall.
     */
    private Integer fall;
    private String tcMiguanServerIp;
    /**
     * devType and deviceType are both Integers, and no link exists between them. Each must be set
     * on its own, and equals compares both.
     */
    private Integer devType;
    private Integer collectMethod;
    private Integer fieldCateId;
    /**
     * The second Integer type field. As with every boxed field here, the default on a new instance
     * is null, not 0.
     */
    private Integer deviceType;
    private String tcMiguanClientIp;
    private String tcMiguanName;
    /**
     * The origin traffic figures that start here are five Longs. They are not summed or compared
     * with each other, so a peak rate larger than a total is stored as given.
     */
    private Long originTotalPackages;
    private Long originTotalBytes;
    private Long originPeakPackagesRate;
    private Long originPeakBytesRate;
    /**
     * Last of the five origin traffic Longs; like the rest, it is nullable and has no range check.
     */
    private Long originPeakFlowsRate;
    private String aptOrgname;
    private String aptOrgmsg;
    private String mailMessageId;
    private String mailBcc;
    /**
     * A size held as text, like fileSize and hostFileSize. It cannot take part in arithmetic
     * without parsing.
     */
    private String mailSize;
    private String mailAttachHashcode;
    private String mailUrl;
    private String mailCc;
    /**
     * Plain text, stored and compared as given.
     */
    private String algorithm;
    private String miningpoolIp;
    private String processMd5;
    private String pprocessMd5;
    private String sourceServername;  // source.servername
    private String originSourceServername;  // source.origin_servername
    private String mailFilename;
    private String dstUploadAppname;
    /**
     * targetPort and targetPorts are both single Long values despite the plural name. Neither
     * holds a list, and they are compared as two unrelated numbers.
     */
    private Long targetPort;
    private String gid;
    private String originUid;
    private String originGid;
    /**
     * A single Long like targetPort. A caller that has several ports to record cannot put them
     * here without reducing them to one number first.
     */
    private Long targetPorts;
    private String tcMiguanName1;
    private String tcMiguanClass1;
    /**
     * Long, independent of collectTime, collectTimeTs and the other time fields.
     */
    private Long etlTime;
    /**
     * Sibling of tcMiguanScanPort and tcMiguanScanPort1. Each suffix names its own String field,
     * and no code merges them.
     */
    private String tcMiguanScanPort2;
    private String desipSecurityScope;
    private String srcipSecurityScope;
    /**
     * One of three collection time fields: collectTimeTs and collectTime are Longs and collectDate
     * is a LocalDateTime. No conversion links them.
     */
    private Long collectTimeTs;
    private String tcMiguanScanPort1;
    private String srcDevName;
    private String collectProtocol;
    private String destinationSystemType;
    private String destinationSystem;
    private String etlHost;
    /**
     * Integer, and the last boxed number that equals compares before it moves to String and
     * date-time fields. normalizeRuleName is kept separately.
     */
    private Integer normalizeRuleId;
    private String normalizeRuleName;
    private String syslogUuid;
    /**
     * Separate from logTopic further down. Both are Strings and both are compared. This is also
     * the last field with hand-written accessors.
     */
    private String syslogTopic;
    /**
     * From id through victimDomain, each field has a hand-written setter and a Lombok getter.
     * equals, hashCode and toString call getId and the other getters in this group, so they depend
     * on that generation.
     */
    private String id;
    /**
     * A LocalDateTime, apart from createdTime, which is a Long. LocalDateTime is immutable, so
     * sharing the reference between records cannot change either one's value.
     */
    private LocalDateTime createdAt;
    /**
     * Another zone-less LocalDateTime. Nothing here relates it to eventDate or collectDate.
     */
    private LocalDateTime logTime;
    /**
     * Integer, and the first field that equals compares and hashCode folds in. A mismatch here
     * therefore ends equals after a single comparison.
     */
    private Integer deviceId;
    private String webshellType;
    private String vuirsType;
    private String vuirsUrl;
    private String classFilename;
    private String classPath;
    private String parentClass;
    private String jarPath;
    /**
     * Digest text, compared with case-sensitive String.equals.
     */
    private String classMd5;
    private String classLoader;
    /**
     * Stored as a String even though its name mentions a hash code. equals compares the text, so
     * "1a" and "01a" differ.
     */
    private String classHashcode;
    private String classLoaderHashcode;
    private String tcNameip;
    private String performSql;
    private String tcAccount;
    private String tcAppname;
    private String processUname;
    /**
     * Lombok upper-cases only the first letter, so this field's accessors are setPProcessUname and
     * getPProcessUname. equals and hashCode call the getter by that exact name.
     */
    private String pProcessUname;
    private String containerName;
    private String containerId;
    private String httpRespServer;
    /**
     * A Long, and the second field in both equals and hashCode. It is a separate field from
     * srcipName and srcipOrganizationId.
     */
    private Long srcipId;
    private String cdnip;
    private String natip;
    private String mailSender;
    private String mailReceiver;
    private String vpnMac;
    private String vpnOs;
    private String vpnUser;
    private String vpnGroupname;
    private String vpnAccessIp;
    /**
     * Boolean object, so it has three states: null, TRUE and FALSE. equals treats null and FALSE
     * as different. Lombok names the getter getDestIpApt, not isDestIpApt, because the field is a
     * wrapper type rather than a boolean.
     */
    private Boolean destIpApt;
    /**
     * The String form, while attackResult is an Integer. Each is set and compared separately.
     */
    private String originAttackResult;
    private String description;
    private String solution;
    private String attackCause;
    /**
     * Separate from uname, vpnUser and tcAccount, with no copying between them.
     */
    private String username;
    private String tcFlowId;
    private String loginResult;
    private String cmdline;
    private String originAttackAction;
    /**
     * Last field with a hand-written setter and a Lombok getter.
     */
    private String victimDomain;
    /**
     * From vpnDeviceid to the end of the field list, neither accessor is written out. Lombok
     * generates both, and equals, hashCode and toString call those generated getters.
     */
    private String vpnDeviceid;
    private String vpnAccessAction;
    /**
     * A Long time field next to fileCreatedTime and fileModifiedTime. The three are not ordered or
     * checked against each other.
     */
    private Long fileAccessTime;
    /**
     * Apart from mailFilename, classFilename and srcFile, with no code linking them.
     */
    private String fileName;
    private String tcClass;
    private String tcName2;
    /**
     * Long and nullable. No rule ties it to loginTime or logoutTime.
     */
    private Long loginLasttime;
    private String originPermissions;
    private String beginPermissions;
    /**
     * A Long, stored without range checks, like every numeric field here.
     */
    private Long printTime;
    private String printer;
    private String printerType;
    /**
     * printPages and printCopies are Longs that accept zero or negative values as given. Nothing
     * multiplies them into a total.
     */
    private Long printPages;
    private Long printCopies;
    private String srcDevice;
    private String dstDevice;
    private String srcFile;
    private String srcFileType;
    private String srcFilePath;
    private String dstFile;
    private String dstFileType;
    private String dstFilePath;
    private String dlpPolicyName;
    private String dlpPolicyType;
    private String dstUploadUrl;
    private String processUuid;
    private String pProcessUuid;
    private String env;
    private String bruteForceService;
    private String vuirsName;
    /**
     * A Long, while dnsAnswerLength is a String. Length fields here do not share one type, so
     * callers must check each field's type.
     */
    private Long httpReqLength;
    private String httpReqContentType;
    private String tcScanPort;
    private String tcLabels;
    private String httpRespContentType;
    private String dnsMsgType;
    /**
     * Text, not a number, so its digits are compared as characters.
     */
    private String dnsAnswerLength;
    /**
     * Boolean with three states. A null here hashes as 43, distinct from TRUE (1231) and FALSE
     * (1237).
     */
    private Boolean dnsIoc;
    private String txBytes;
    private String rxBytes;
    /**
     * Not computed from txBytes and rxBytes. All three are Strings set independently, so the class
     * never checks that "100" and "50" add up to "150".
     */
    private String allBytes;
    /**
     * A Long that is not derived from startTime and endTime, even though both exist on the record.
     */
    private Long durationTime;
    private String mailAttachName;
    private String mailSubject;
    private String mailMessage;
    private String mailSendServer;
    private String mailAgent;
    private String tlsVersion;
    private String tlsServerCert;
    private String tlsServerSuite;
    private String tlsClientSuitesLen;
    private String tlsJa3;
    private String tlsJa3s;
    /**
     * Port text, unlike the Long port fields. It stays independent of vpnAccessIp.
     */
    private String vpnAccessPort;
    private String logTopic;
    /**
     * Long. It is declared next to the Boolean flags, but like them it is only storage.
     */
    private Long collectTime;
    /**
     * srcIsIntranetip and destIpIntranetip are named on different patterns, so their getters are
     * getSrcIsIntranetip and getDestIpIntranetip. As Boolean objects they get get-prefixed names,
     * not is-prefixed ones.
     */
    private Boolean srcIsIntranetip;
    private Boolean srcIpIoc;
    private Boolean srcIpApt;
    private String srcipName;
    private String tcClient;
    /**
     * A Long id kept apart from srcipOrganizationName. The name is not looked up from the id.
     */
    private Long srcipOrganizationId;
    private Boolean destIpIntranetip;
    private Boolean destIpIoc;
    /**
     * A Long, independent of desipName and desipOrganizationId.
     */
    private Long desipId;
    private String desipName;
    private String tcHostip;
    private Long desipOrganizationId;
    private String originConfidence;
    private String originMalscore;
    private String attackerIcampaign;
    private Long attackerHostAssetId;
    private Long attackerOrganizationId;
    private Long victimHostAssetId;
    private Long victimOrganizationId;
    private Long logoutTime;
    private String httpReqLine;
    /**
     * A String, next to desipSecurityScope. Both are plain text, and neither is derived from the
     * other.
     */
    private String desipSecurityScopeId;
    private String srcipSecurityScopeId;
    /**
     * A Long that parallels httpReqLength and is unrelated to httpRespBody's actual length.
     */
    private Long httpRespLength;
    private String tcAttackType;
    private String tcRealip;
    /**
     * Whatever list text is stored stays one String. The class does no splitting, so "a,b" and
     * "b,a" compare unequal.
     */
    private String attackerIpLists;
    private String loginPassword;
    private String detail;
    private String attackerCountryCode;
    private String attackerRegionCode;
    private String victimRegionCode;
    /**
     * Independent of evilPayload and httpReqBody. Like them, it is compared in full.
     */
    private String payload;
    private String httpReferer;
    private String httpUserAgent;
    private String httpSession;
    private String httpQueryString;
    private String filePath;
    private String filePermission;
    private String loginAbnormalType;
    private String fileTag;
    private String filePlatform;
    private String targetIp;
    /**
     * A LocalDateTime, while collectTime and collectTimeTs are Longs. Each is set on its own.
     */
    private LocalDateTime collectDate;
    private String tcClientIp;
    private String tcServerIp;
    private String tcExternalip;
    /**
     * A Long, unlike httpRespStatus, which is a String. httpRespCodes is a further Long that is
     * not linked to this one.
     */
    private Long httpStatusCode;
    /**
     * The accessors keep the field's spelling as is, getDeviceDomian and setDeviceDomian, and
     * toString prints it under deviceDomian=.
     */
    private String deviceDomian;
    /**
     * The *Str fields that start here hold text apart from their typed twins srcIp, srcPort,
     * destIp and destPort. The class never converts between the two forms.
     */
    private String srcIpStr;
    private String srcPortStr;
    private String destIpStr;
    private String destPortStr;
    private String pcap;
    private String ioc;
    private String maliciousFamily;
    private String vulnCve;
    private String aliyunType;
    private String attackerHostAssetName;
    private String attackerOrganizationName;
    private String ctId;
    /**
     * A single String, separate from vulnCve, with no parsing into a list.
     */
    private String cveList;
    private String desipOrganizationName;
    private String destIpGroup;
    private String fileGid;
    private String fileOwner;
    private String fileOwnergroup;
    private String fileUid;
    private String httpRespCookie;
    private String originRuleId;
    private String originRuleName;
    private String serviceName;
    private String srcIpAssetGroup;
    private String srcipOrganizationName;
    private String victimHostAssetName;
    /**
     * A Long despite the plural name, compared as one number.
     */
    private Long httpRespCodes;
    private String victimOrganizationName;
    /**
     * Last field declared, but not last in equals, hashCode or toString. Those methods use their
     * own order, which ends with syslogTopic.
     */
    private String tcType;


    public String getDirection() {
        return direction;
    }

    public String getHttpReqCookie() {
        return httpReqCookie;
    }

    public String getHttpReqProtocol() {
        return httpReqProtocol;
    }

    public String getHttpReqHeaderRaw() {
        return httpReqHeaderRaw;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public String getUname() {
        return uname;
    }

    public String getOriginHostname() {
        return originHostname;
    }

    public String getOriginOs() {
        return originOs;
    }

    public String getOriginAgentMac() {
        return originAgentMac;
    }

    public String getOriginHostId() {
        return originHostId;
    }

    public String getOriginAgentVersion() {
        return originAgentVersion;
    }

    public String getOriginAgentId() {
        return originAgentId;
    }

    public String getOriginAgentName() {
        return originAgentName;
    }

    public String getOriginWorkGroup() {
        return originWorkGroup;
    }

    public String getOriginAssetGroup() {
        return originAssetGroup;
    }

    /**
     * Returns the boxed Long. A caller that assigns it to a long, or uses it in arithmetic,
     * triggers auto-unboxing, and that throws NullPointerException when the field is null.
     */
    public Long getOriginLocalPort() {
        return originLocalPort;
    }

    public String getOriginAgentIp() {
        return originAgentIp;
    }

    public String getOriginInternalIp() {
        return originInternalIp;
    }

    public String getOriginExternalIp() {
        return originExternalIp;
    }

    public String getOriginLocalAddr() {
        return originLocalAddr;
    }

    /**
     * A Long getter, so a caller needs no parsing, unlike getOriginAgentId above, which returns a
     * String.
     */
    public Long getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getTcTitle() {
        return tcTitle;
    }

    public String getLogId() {
        return logId;
    }

    /**
     * LocalDateTime is immutable, so handing out the stored reference lets no caller change this
     * record's value. To replace the value, a caller must use setEventDate.
     */
    public LocalDateTime getEventDate() {
        return eventDate;
    }

    /**
     * Unlike the getters above it, this one is paired with a hand-written setter. The field in
     * this getter and in setEventTimeTs is the same, so there is no copy between them.
     */
    public Long getEventTimeTs() {
        return eventTimeTs;
    }

    /**
     * Returns an Integer object. Two results should be compared with equals, not ==, because ==
     * tests whether they are the same object; equals in this class uses equals for that reason.
     */
    public Integer getEventLevel() {
        return eventLevel;
    }

    public String getSrcIp() {
        return srcIp;
    }

    /**
     * Long.valueOf caches only -128 to 127, so == on two getSrcPort results can hold for 80 and
     * still fail for 8080 with equal values. Compare with equals, as this class's equals does.
     */
    public Long getSrcPort() {
        return srcPort;
    }

    public String getDestIp() {
        return destIp;
    }

    public Long getDestPort() {
        return destPort;
    }

    /**
     * eventTime and startTime are both boxed. An expression such as getEventTime() -
     * getStartTime() unboxes both and throws NullPointerException if either is null.
     */
    public Long getEventTime() {
        return eventTime;
    }

    public String getAttackerCountry() {
        return attackerCountry;
    }

    public String getSrcMac() {
        return srcMac;
    }

    public String getDestMac() {
        return destMac;
    }

    public String getProto() {
        return proto;
    }

    public Long getDevId() {
        return devId;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public String getSrcCountry() {
        return srcCountry;
    }

    public String getSrcCountryCode() {
        return srcCountryCode;
    }

    public String getSrcRegion() {
        return srcRegion;
    }

    public String getSrcRegionCode() {
        return srcRegionCode;
    }

    public String getSrcCity() {
        return srcCity;
    }

    /**
     * Returns text. Double.parseDouble on a null result throws NullPointerException, and on a
     * value that is not a number it throws NumberFormatException.
     */
    public String getSrcLon() {
        return srcLon;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public String getHttpHost() {
        return httpHost;
    }

    public String getHttpReqHeader() {
        return httpReqHeader;
    }

    public String getHttpReqBody() {
        return httpReqBody;
    }

    public String getHttpRespHeader() {
        return httpRespHeader;
    }

    public String getHttpRespBody() {
        return httpRespBody;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    /**
     * Returns the size as text. Long.parseLong succeeds only on plain digits with an optional
     * sign, so a value like "1 KB" makes it throw NumberFormatException.
     */
    public String getFileSize() {
        return fileSize;
    }

    public String getProcess() {
        return process;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getAction() {
        return action;
    }

    public String getAttackerRegion() {
        return attackerRegion;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getFileCreatedTime() {
        return fileCreatedTime;
    }

    public Long getFileModifiedTime() {
        return fileModifiedTime;
    }

    public String getTcMiguanScanPort() {
        return tcMiguanScanPort;
    }

    public String getProcessPath() {
        return processPath;
    }

    public String getParentProcessPath() {
        return parentProcessPath;
    }

    public String getGname() {
        return gname;
    }

    public String getExeName() {
        return exeName;
    }

    public String getExePath() {
        return exePath;
    }

    public Long getLoginTime() {
        return loginTime;
    }

    /**
     * Easy to confuse with getLoginTime above. Both return Long, so the compiler cannot catch a
     * swap.
     */
    public Long getLoginTimes() {
        return loginTimes;
    }

    public String getCheckItem() {
        return checkItem;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getAttackerIp() {
        return attackerIp;
    }

    public Long getAttackerPort() {
        return attackerPort;
    }

    public String getVictimIp() {
        return victimIp;
    }

    public Long getVictimPort() {
        return victimPort;
    }

    public String getAttackerCity() {
        return attackerCity;
    }

    public String getAttackerLon() {
        return attackerLon;
    }

    public String getAttackerLat() {
        return attackerLat;
    }

    public String getVictimCountry() {
        return victimCountry;
    }

    public String getVictimRegion() {
        return victimRegion;
    }

    public String getVictimCity() {
        return victimCity;
    }

    public String getVictimLon() {
        return victimLon;
    }

    public String getVictimLat() {
        return victimLat;
    }

    public String getOriginEventId() {
        return originEventId;
    }

    public String getOriginEventName() {
        return originEventName;
    }

    public String getOriginEventCategory() {
        return originEventCategory;
    }

    public String getOriginEventLevel() {
        return originEventLevel;
    }

    public String getOriginAttackChain() {
        return originAttackChain;
    }

    public String getEngineType() {
        return engineType;
    }

    public String getEvilPayload() {
        return evilPayload;
    }

    public String getHttpRespStatus() {
        return httpRespStatus;
    }

    public String getDnsQuery() {
        return dnsQuery;
    }

    public String getDnsQueryType() {
        return dnsQueryType;
    }

    public String getDnsTtl() {
        return dnsTtl;
    }

    public String getDnsAnswer() {
        return dnsAnswer;
    }

    public String getDnsSubdomains() {
        return dnsSubdomains;
    }

    public String getFileSha256() {
        return fileSha256;
    }

    public String getFileSsdeep() {
        return fileSsdeep;
    }

    public String getVictimCountryCode() {
        return victimCountryCode;
    }

    public String getHttpXffIp() {
        return httpXffIp;
    }

    public String getTcMiguanClass() {
        return tcMiguanClass;
    }

    public String getPid() {
        return pid;
    }

    public String getPpid() {
        return ppid;
    }

    public String getProcessName() {
        return processName;
    }

    public String getBackdoorType() {
        return backdoorType;
    }

    public String getTty() {
        return tty;
    }

    public String getSudoUser() {
        return sudoUser;
    }

    public String getSudoGroup() {
        return sudoGroup;
    }

    public String getOriginEventType() {
        return originEventType;
    }

    public String getDestDomain() {
        return destDomain;
    }

    public String getShellCmdline() {
        return shellCmdline;
    }

    public String getParentCmdline() {
        return parentCmdline;
    }

    public String getAttackChain() {
        return attackChain;
    }

    public String getProcessTree() {
        return processTree;
    }

    public String getHostFileSha256() {
        return hostFileSha256;
    }

    public String getHostFileMd5() {
        return hostFileMd5;
    }

    public String getHostFileSize() {
        return hostFileSize;
    }

    public String getHostFileType() {
        return hostFileType;
    }

    public String getDestCountry() {
        return destCountry;
    }

    public String getDestCountryCode() {
        return destCountryCode;
    }

    public String getLogOrigin() {
        return logOrigin;
    }

    public String getDestRegion() {
        return destRegion;
    }

    public String getSrcLat() {
        return srcLat;
    }

    public String getDestRegionCode() {
        return destRegionCode;
    }

    public String getDestCity() {
        return destCity;
    }

    public String getDestLon() {
        return destLon;
    }

    public String getDestLat() {
        return destLat;
    }

    /**
     * Returns Integer, so null is possible. A switch on the result unboxes it and throws
     * NullPointerException when it is null.
     */
    public Integer getEventCategory() {
        return eventCategory;
    }

    public Integer getAttackResult() {
        return attackResult;
    }

    public String getProbeIp() {
        return probeIp;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getProductName() {
        return productName;
    }

    public String getId1() {
        return id1;
    }

    /**
     * Returns the stored count unchanged. Nothing in the class updates it when other fields
     * change.
     */
    public Long getCount() {
        return count;
    }

    public String getCountReason() {
        return countReason;
    }

    public Integer getEventType() {
        return eventType;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getShellCmd() {
        return shellCmd;
    }

    public String getParentName() {
        return parentName;
    }

    public String getHostFilePath() {
        return hostFilePath;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Integer result, null when never set. Callers that need a default must supply it themselves.
     */
    public Integer getFall() {
        return fall;
    }

    public String getTcMiguanServerIp() {
        return tcMiguanServerIp;
    }

    public Integer getDevType() {
        return devType;
    }

    public Integer getCollectMethod() {
        return collectMethod;
    }

    public Integer getFieldCateId() {
        return fieldCateId;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public String getTcMiguanClientIp() {
        return tcMiguanClientIp;
    }

    public String getTcMiguanName() {
        return tcMiguanName;
    }

    public Long getOriginTotalPackages() {
        return originTotalPackages;
    }

    public Long getOriginTotalBytes() {
        return originTotalBytes;
    }

    public Long getOriginPeakPackagesRate() {
        return originPeakPackagesRate;
    }

    public Long getOriginPeakBytesRate() {
        return originPeakBytesRate;
    }

    public Long getOriginPeakFlowsRate() {
        return originPeakFlowsRate;
    }

    public String getAptOrgname() {
        return aptOrgname;
    }

    public String getAptOrgmsg() {
        return aptOrgmsg;
    }

    public String getMailMessageId() {
        return mailMessageId;
    }

    public String getMailBcc() {
        return mailBcc;
    }

    public String getMailSize() {
        return mailSize;
    }

    public String getMailAttachHashcode() {
        return mailAttachHashcode;
    }

    public String getMailUrl() {
        return mailUrl;
    }

    public String getMailCc() {
        return mailCc;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getMiningpoolIp() {
        return miningpoolIp;
    }

    public String getProcessMd5() {
        return processMd5;
    }

    public String getPprocessMd5() {
        return pprocessMd5;
    }

    public String getSourceServername() {
        return sourceServername;
    }

    public String getOriginSourceServername() {
        return originSourceServername;
    }

    public String getMailFilename() {
        return mailFilename;
    }

    public String getDstUploadAppname() {
        return dstUploadAppname;
    }

    public Long getTargetPort() {
        return targetPort;
    }

    public String getGid() {
        return gid;
    }

    public String getOriginUid() {
        return originUid;
    }

    public String getOriginGid() {
        return originGid;
    }

    public Long getTargetPorts() {
        return targetPorts;
    }

    public String getTcMiguanName1() {
        return tcMiguanName1;
    }

    public String getTcMiguanClass1() {
        return tcMiguanClass1;
    }

    public Long getEtlTime() {
        return etlTime;
    }

    public String getTcMiguanScanPort2() {
        return tcMiguanScanPort2;
    }

    public String getDesipSecurityScope() {
        return desipSecurityScope;
    }

    public String getSrcipSecurityScope() {
        return srcipSecurityScope;
    }

    public Long getCollectTimeTs() {
        return collectTimeTs;
    }

    public String getTcMiguanScanPort1() {
        return tcMiguanScanPort1;
    }

    public String getSrcDevName() {
        return srcDevName;
    }

    public String getCollectProtocol() {
        return collectProtocol;
    }

    public String getDestinationSystemType() {
        return destinationSystemType;
    }

    public String getDestinationSystem() {
        return destinationSystem;
    }

    public String getEtlHost() {
        return etlHost;
    }

    /**
     * The last getter that returns a boxed number. All the remaining hand-written getters return
     * Strings.
     */
    public Integer getNormalizeRuleId() {
        return normalizeRuleId;
    }

    public String getNormalizeRuleName() {
        return normalizeRuleName;
    }

    public String getSyslogUuid() {
        return syslogUuid;
    }

    /**
     * Last hand-written getter. The getters for id and the fields after it come from Lombok.
     */
    public String getSyslogTopic() {
        return syslogTopic;
    }


    /**
     * Stores the reference as given, null included, with no trimming or format check. equals and
     * hashCode include id, so calling this on a record held in a HashSet, or used as a HashMap
     * key, moves it to a different hash and the collection can no longer find it.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Keeps the given reference. Because LocalDateTime is immutable, the caller cannot change the
     * stored value afterwards through its own reference.
     */
    public void setCreatedAt(LocalDateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setLogTime(LocalDateTime logTime) {
        this.logTime = logTime;
    }

    /**
     * Takes an Integer, so setDeviceId(7) compiles through auto-boxing. A null argument clears the
     * field back to its default state.
     */
    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }


    /**
     * No validation: any String, empty or null, is stored. The same holds for every setter in this
     * class.
     */
    public void setWebshellType(String webshellType) {
        this.webshellType = webshellType;
    }

    public void setVuirsType(String vuirsType) {
        this.vuirsType = vuirsType;
    }

    public void setVuirsUrl(String vuirsUrl) {
        this.vuirsUrl = vuirsUrl;
    }

    public void setClassFilename(String classFilename) {
        this.classFilename = classFilename;
    }

    public void setClassPath(String classPath) {
        this.classPath = classPath;
    }

    public void setParentClass(String parentClass) {
        this.parentClass = parentClass;
    }

    public void setJarPath(String jarPath) {
        this.jarPath = jarPath;
    }

    public void setClassMd5(String classMd5) {
        this.classMd5 = classMd5;
    }

    public void setClassLoader(String classLoader) {
        this.classLoader = classLoader;
    }

    public void setClassHashcode(String classHashcode) {
        this.classHashcode = classHashcode;
    }

    public void setClassLoaderHashcode(String classLoaderHashcode) {
        this.classLoaderHashcode = classLoaderHashcode;
    }

    public void setTcNameip(String tcNameip) {
        this.tcNameip = tcNameip;
    }

    public void setPerformSql(String performSql) {
        this.performSql = performSql;
    }

    public void setTcAccount(String tcAccount) {
        this.tcAccount = tcAccount;
    }

    public void setTcAppname(String tcAppname) {
        this.tcAppname = tcAppname;
    }

    public void setProcessUname(String processUname) {
        this.processUname = processUname;
    }

    /**
     * The double capital P follows Lombok's naming for a field that starts with a single
     * lower-case letter. A setter named setpProcessUname would not match the getter that equals
     * calls.
     */
    public void setPProcessUname(String pProcessUname) {
        this.pProcessUname = pProcessUname;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public void setHttpRespServer(String httpRespServer) {
        this.httpRespServer = httpRespServer;
    }

    /**
     * Takes a Long, so an int literal such as setSrcipId(12) does not compile. Java does not widen
     * and then box in one step, so the caller must write 12L.
     */
    public void setSrcipId(Long srcipId) {
        this.srcipId = srcipId;
    }

    public void setCdnip(String cdnip) {
        this.cdnip = cdnip;
    }

    public void setNatip(String natip) {
        this.natip = natip;
    }

    public void setMailSender(String mailSender) {
        this.mailSender = mailSender;
    }

    public void setMailReceiver(String mailReceiver) {
        this.mailReceiver = mailReceiver;
    }

    public void setVpnMac(String vpnMac) {
        this.vpnMac = vpnMac;
    }

    public void setVpnOs(String vpnOs) {
        this.vpnOs = vpnOs;
    }

    public void setVpnUser(String vpnUser) {
        this.vpnUser = vpnUser;
    }

    public void setVpnGroupname(String vpnGroupname) {
        this.vpnGroupname = vpnGroupname;
    }

    public void setVpnAccessIp(String vpnAccessIp) {
        this.vpnAccessIp = vpnAccessIp;
    }

    /**
     * Passing null, Boolean.TRUE or Boolean.FALSE gives three distinct states, and equals and
     * hashCode tell all three apart.
     */
    public void setDestIpApt(Boolean destIpApt) {
        this.destIpApt = destIpApt;
    }

    public void setOriginAttackResult(String originAttackResult) {
        this.originAttackResult = originAttackResult;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setAttackCause(String attackCause) {
        this.attackCause = attackCause;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setTcFlowId(String tcFlowId) {
        this.tcFlowId = tcFlowId;
    }

    public void setLoginResult(String loginResult) {
        this.loginResult = loginResult;
    }

    public void setCmdline(String cmdline) {
        this.cmdline = cmdline;
    }

    public void setOriginAttackAction(String originAttackAction) {
        this.originAttackAction = originAttackAction;
    }

    /**
     * Last of the setters whose getter comes from Lombok. From setEventTimeTs on, each setter has
     * a hand-written getter above.
     */
    public void setVictimDomain(String victimDomain) {
        this.victimDomain = victimDomain;
    }

    /**
     * Sets only eventTimeTs. eventDate and eventTime keep whatever they held, so a caller that
     * wants them consistent must set each one.
     */
    public void setEventTimeTs(Long eventTimeTs) {
        this.eventTimeTs = eventTimeTs;
    }

    public void setEventLevel(Integer eventLevel) {
        this.eventLevel = eventLevel;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    /**
     * Takes a Long, so setSrcPort(80) fails to compile and the caller writes setSrcPort(80L).
     * srcPortStr is not updated here.
     */
    public void setSrcPort(Long srcPort) {
        this.srcPort = srcPort;
    }

    public void setDestIp(String destIp) {
        this.destIp = destIp;
    }

    public void setDestPort(Long destPort) {
        this.destPort = destPort;
    }

    /**
     * Stores the Long as given. No check compares it with startTime or endTime.
     */
    public void setEventTime(Long eventTime) {
        this.eventTime = eventTime;
    }

    public void setAttackerCountry(String attackerCountry) {
        this.attackerCountry = attackerCountry;
    }

    public void setSrcMac(String srcMac) {
        this.srcMac = srcMac;
    }

    public void setDestMac(String destMac) {
        this.destMac = destMac;
    }

    public void setProto(String proto) {
        this.proto = proto;
    }

    public void setDevId(Long devId) {
        this.devId = devId;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public void setSrcCountry(String srcCountry) {
        this.srcCountry = srcCountry;
    }

    public void setSrcCountryCode(String srcCountryCode) {
        this.srcCountryCode = srcCountryCode;
    }

    public void setSrcRegion(String srcRegion) {
        this.srcRegion = srcRegion;
    }

    public void setSrcRegionCode(String srcRegionCode) {
        this.srcRegionCode = srcRegionCode;
    }

    public void setSrcCity(String srcCity) {
        this.srcCity = srcCity;
    }

    /**
     * Accepts any text as a longitude, including an empty String. No numeric check is made.
     */
    public void setSrcLon(String srcLon) {
        this.srcLon = srcLon;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setHttpHost(String httpHost) {
        this.httpHost = httpHost;
    }

    public void setHttpReqHeader(String httpReqHeader) {
        this.httpReqHeader = httpReqHeader;
    }

    public void setHttpReqBody(String httpReqBody) {
        this.httpReqBody = httpReqBody;
    }

    public void setHttpRespHeader(String httpRespHeader) {
        this.httpRespHeader = httpRespHeader;
    }

    public void setHttpRespBody(String httpRespBody) {
        this.httpRespBody = httpRespBody;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    /**
     * No ordering rule: setting a startTime later than the stored endTime is accepted.
     */
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAttackerRegion(String attackerRegion) {
        this.attackerRegion = attackerRegion;
    }

    /**
     * The counterpart of setStartTime, and just as unchecked.
     */
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setFileCreatedTime(Long fileCreatedTime) {
        this.fileCreatedTime = fileCreatedTime;
    }

    public void setFileModifiedTime(Long fileModifiedTime) {
        this.fileModifiedTime = fileModifiedTime;
    }

    public void setTcMiguanScanPort(String tcMiguanScanPort) {
        this.tcMiguanScanPort = tcMiguanScanPort;
    }

    public void setProcessPath(String processPath) {
        this.processPath = processPath;
    }

    public void setParentProcessPath(String parentProcessPath) {
        this.parentProcessPath = parentProcessPath;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public void setExeName(String exeName) {
        this.exeName = exeName;
    }

    public void setExePath(String exePath) {
        this.exePath = exePath;
    }

    public void setLoginTime(Long loginTime) {
        this.loginTime = loginTime;
    }

    /**
     * The plural twin of setLoginTime. Both take a Long, so a swapped call still compiles.
     */
    public void setLoginTimes(Long loginTimes) {
        this.loginTimes = loginTimes;
    }

    public void setCheckItem(String checkItem) {
        this.checkItem = checkItem;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public void setAttackerIp(String attackerIp) {
        this.attackerIp = attackerIp;
    }

    public void setAttackerPort(Long attackerPort) {
        this.attackerPort = attackerPort;
    }

    public void setVictimIp(String victimIp) {
        this.victimIp = victimIp;
    }

    public void setVictimPort(Long victimPort) {
        this.victimPort = victimPort;
    }

    public void setAttackerCity(String attackerCity) {
        this.attackerCity = attackerCity;
    }

    public void setAttackerLon(String attackerLon) {
        this.attackerLon = attackerLon;
    }

    public void setAttackerLat(String attackerLat) {
        this.attackerLat = attackerLat;
    }

    public void setVictimCountry(String victimCountry) {
        this.victimCountry = victimCountry;
    }

    public void setVictimRegion(String victimRegion) {
        this.victimRegion = victimRegion;
    }

    public void setVictimCity(String victimCity) {
        this.victimCity = victimCity;
    }

    public void setVictimLon(String victimLon) {
        this.victimLon = victimLon;
    }

    public void setVictimLat(String victimLat) {
        this.victimLat = victimLat;
    }

    public void setOriginEventId(String originEventId) {
        this.originEventId = originEventId;
    }

    public void setOriginEventName(String originEventName) {
        this.originEventName = originEventName;
    }

    public void setOriginEventCategory(String originEventCategory) {
        this.originEventCategory = originEventCategory;
    }

    public void setOriginEventLevel(String originEventLevel) {
        this.originEventLevel = originEventLevel;
    }

    public void setOriginAttackChain(String originAttackChain) {
        this.originAttackChain = originAttackChain;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public void setEvilPayload(String evilPayload) {
        this.evilPayload = evilPayload;
    }

    public void setHttpRespStatus(String httpRespStatus) {
        this.httpRespStatus = httpRespStatus;
    }

    public void setDnsQuery(String dnsQuery) {
        this.dnsQuery = dnsQuery;
    }

    public void setDnsQueryType(String dnsQueryType) {
        this.dnsQueryType = dnsQueryType;
    }

    public void setDnsTtl(String dnsTtl) {
        this.dnsTtl = dnsTtl;
    }

    public void setDnsAnswer(String dnsAnswer) {
        this.dnsAnswer = dnsAnswer;
    }

    public void setDnsSubdomains(String dnsSubdomains) {
        this.dnsSubdomains = dnsSubdomains;
    }

    public void setFileSha256(String fileSha256) {
        this.fileSha256 = fileSha256;
    }

    public void setFileSsdeep(String fileSsdeep) {
        this.fileSsdeep = fileSsdeep;
    }

    public void setVictimCountryCode(String victimCountryCode) {
        this.victimCountryCode = victimCountryCode;
    }

    public void setHttpXffIp(String httpXffIp) {
        this.httpXffIp = httpXffIp;
    }

    public void setTcMiguanClass(String tcMiguanClass) {
        this.tcMiguanClass = tcMiguanClass;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setBackdoorType(String backdoorType) {
        this.backdoorType = backdoorType;
    }

    public void setTty(String tty) {
        this.tty = tty;
    }

    public void setSudoUser(String sudoUser) {
        this.sudoUser = sudoUser;
    }

    public void setSudoGroup(String sudoGroup) {
        this.sudoGroup = sudoGroup;
    }

    public void setOriginEventType(String originEventType) {
        this.originEventType = originEventType;
    }

    public void setDestDomain(String destDomain) {
        this.destDomain = destDomain;
    }

    public void setShellCmdline(String shellCmdline) {
        this.shellCmdline = shellCmdline;
    }

    public void setParentCmdline(String parentCmdline) {
        this.parentCmdline = parentCmdline;
    }

    public void setAttackChain(String attackChain) {
        this.attackChain = attackChain;
    }

    public void setProcessTree(String processTree) {
        this.processTree = processTree;
    }

    public void setHostFileSha256(String hostFileSha256) {
        this.hostFileSha256 = hostFileSha256;
    }

    public void setHostFileMd5(String hostFileMd5) {
        this.hostFileMd5 = hostFileMd5;
    }

    public void setHostFileSize(String hostFileSize) {
        this.hostFileSize = hostFileSize;
    }

    public void setHostFileType(String hostFileType) {
        this.hostFileType = hostFileType;
    }

    public void setDestCountry(String destCountry) {
        this.destCountry = destCountry;
    }

    public void setDestCountryCode(String destCountryCode) {
        this.destCountryCode = destCountryCode;
    }

    public void setLogOrigin(String logOrigin) {
        this.logOrigin = logOrigin;
    }

    public void setDestRegion(String destRegion) {
        this.destRegion = destRegion;
    }

    public void setSrcLat(String srcLat) {
        this.srcLat = srcLat;
    }

    public void setDestRegionCode(String destRegionCode) {
        this.destRegionCode = destRegionCode;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public void setDestLon(String destLon) {
        this.destLon = destLon;
    }

    public void setDestLat(String destLat) {
        this.destLat = destLat;
    }

    /**
     * Takes an Integer, so a plain int literal compiles here, unlike the Long setters.
     */
    public void setEventCategory(Integer eventCategory) {
        this.eventCategory = eventCategory;
    }

    public void setAttackResult(Integer attackResult) {
        this.attackResult = attackResult;
    }

    public void setProbeIp(String probeIp) {
        this.probeIp = probeIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setId1(String id1) {
        this.id1 = id1;
    }

    /**
     * Replaces the stored count rather than adding to it. Calling it twice, with 2 and then 3,
     * leaves 3.
     */
    public void setCount(Long count) {
        this.count = count;
    }

    public void setCountReason(String countReason) {
        this.countReason = countReason;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setShellCmd(String shellCmd) {
        this.shellCmd = shellCmd;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setHostFilePath(String hostFilePath) {
        this.hostFilePath = hostFilePath;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Any Integer is kept, with no restriction to a set of values.
     */
    public void setFall(Integer fall) {
        this.fall = fall;
    }

    public void setTcMiguanServerIp(String tcMiguanServerIp) {
        this.tcMiguanServerIp = tcMiguanServerIp;
    }

    public void setDevType(Integer devType) {
        this.devType = devType;
    }

    public void setCollectMethod(Integer collectMethod) {
        this.collectMethod = collectMethod;
    }

    public void setFieldCateId(Integer fieldCateId) {
        this.fieldCateId = fieldCateId;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public void setTcMiguanClientIp(String tcMiguanClientIp) {
        this.tcMiguanClientIp = tcMiguanClientIp;
    }

    public void setTcMiguanName(String tcMiguanName) {
        this.tcMiguanName = tcMiguanName;
    }

    /**
     * Stores one of the five origin traffic Longs. The other four keep their own values.
     */
    public void setOriginTotalPackages(Long originTotalPackages) {
        this.originTotalPackages = originTotalPackages;
    }

    public void setOriginTotalBytes(Long originTotalBytes) {
        this.originTotalBytes = originTotalBytes;
    }

    public void setOriginPeakPackagesRate(Long originPeakPackagesRate) {
        this.originPeakPackagesRate = originPeakPackagesRate;
    }

    public void setOriginPeakBytesRate(Long originPeakBytesRate) {
        this.originPeakBytesRate = originPeakBytesRate;
    }

    public void setOriginPeakFlowsRate(Long originPeakFlowsRate) {
        this.originPeakFlowsRate = originPeakFlowsRate;
    }

    public void setAptOrgname(String aptOrgname) {
        this.aptOrgname = aptOrgname;
    }

    public void setAptOrgmsg(String aptOrgmsg) {
        this.aptOrgmsg = aptOrgmsg;
    }

    public void setMailMessageId(String mailMessageId) {
        this.mailMessageId = mailMessageId;
    }

    public void setMailBcc(String mailBcc) {
        this.mailBcc = mailBcc;
    }

    public void setMailSize(String mailSize) {
        this.mailSize = mailSize;
    }

    public void setMailAttachHashcode(String mailAttachHashcode) {
        this.mailAttachHashcode = mailAttachHashcode;
    }

    public void setMailUrl(String mailUrl) {
        this.mailUrl = mailUrl;
    }

    public void setMailCc(String mailCc) {
        this.mailCc = mailCc;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public void setMiningpoolIp(String miningpoolIp) {
        this.miningpoolIp = miningpoolIp;
    }

    public void setProcessMd5(String processMd5) {
        this.processMd5 = processMd5;
    }

    public void setPprocessMd5(String pprocessMd5) {
        this.pprocessMd5 = pprocessMd5;
    }

    public void setSourceServername(String sourceServername) {
        this.sourceServername = sourceServername;
    }

    public void setOriginSourceServername(String originSourceServername) {
        this.originSourceServername = originSourceServername;
    }

    public void setMailFilename(String mailFilename) {
        this.mailFilename = mailFilename;
    }

    public void setDstUploadAppname(String dstUploadAppname) {
        this.dstUploadAppname = dstUploadAppname;
    }

    public void setTargetPort(Long targetPort) {
        this.targetPort = targetPort;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setOriginUid(String originUid) {
        this.originUid = originUid;
    }

    public void setOriginGid(String originGid) {
        this.originGid = originGid;
    }

    public void setTargetPorts(Long targetPorts) {
        this.targetPorts = targetPorts;
    }

    public void setTcMiguanName1(String tcMiguanName1) {
        this.tcMiguanName1 = tcMiguanName1;
    }

    public void setTcMiguanClass1(String tcMiguanClass1) {
        this.tcMiguanClass1 = tcMiguanClass1;
    }

    public void setEtlTime(Long etlTime) {
        this.etlTime = etlTime;
    }

    public void setTcMiguanScanPort2(String tcMiguanScanPort2) {
        this.tcMiguanScanPort2 = tcMiguanScanPort2;
    }

    public void setDesipSecurityScope(String desipSecurityScope) {
        this.desipSecurityScope = desipSecurityScope;
    }

    public void setSrcipSecurityScope(String srcipSecurityScope) {
        this.srcipSecurityScope = srcipSecurityScope;
    }

    public void setCollectTimeTs(Long collectTimeTs) {
        this.collectTimeTs = collectTimeTs;
    }

    public void setTcMiguanScanPort1(String tcMiguanScanPort1) {
        this.tcMiguanScanPort1 = tcMiguanScanPort1;
    }

    public void setSrcDevName(String srcDevName) {
        this.srcDevName = srcDevName;
    }

    public void setCollectProtocol(String collectProtocol) {
        this.collectProtocol = collectProtocol;
    }

    public void setDestinationSystemType(String destinationSystemType) {
        this.destinationSystemType = destinationSystemType;
    }

    public void setDestinationSystem(String destinationSystem) {
        this.destinationSystem = destinationSystem;
    }

    public void setEtlHost(String etlHost) {
        this.etlHost = etlHost;
    }

    /**
     * The rule id and setNormalizeRuleName are independent, so setting one does not look up or
     * clear the other.
     */
    public void setNormalizeRuleId(Integer normalizeRuleId) {
        this.normalizeRuleId = normalizeRuleId;
    }

    public void setNormalizeRuleName(String normalizeRuleName) {
        this.normalizeRuleName = normalizeRuleName;
    }

    public void setSyslogUuid(String syslogUuid) {
        this.syslogUuid = syslogUuid;
    }

    /**
     * Last hand-written setter. Setters for direction through eventDate, and for vpnDeviceid to
     * the end, come from Lombok.
     */
    public void setSyslogTopic(String syslogTopic) {
        this.syslogTopic = syslogTopic;
    }

    /**
     * Compares two alarms field by field through their getters and returns false at the first pair
     * that differs. Two nulls count as equal; a null against a set value counts as different.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference: returns at once and skips the long chain of field comparisons below.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here instead of throwing.
        // Objects of any other type are rejected at the same step.
        if (!(o instanceof SyslogNormalAlarm)) {
            return false;
        }
        // Safe because the instanceof check above has already passed for this object.
        SyslogNormalAlarm other = (SyslogNormalAlarm) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual
        // can refuse base-class instances, which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) {
            return false;
        }
        // deviceId is the first value compared, and both sides are read through getters, so a
        // subclass that overrides getDeviceId changes what equals sees.
        Object thisDeviceId = getDeviceId();
        Object otherDeviceId = other.getDeviceId();
        // Null-safe check: with deviceId null on this side and 5 on the other, the first branch
        // finds otherDeviceId != null and returns false. With both null, the test is false and the
        // method moves on. With 5 and 5, Integer.equals gives true, and the method moves on.
        if (thisDeviceId == null ? otherDeviceId != null : !thisDeviceId.equals(otherDeviceId)) {
            return false;
        }
        Object thisSrcipId = getSrcipId();
        Object otherSrcipId = other.getSrcipId();
        // Both getters return Long, so Long.equals compares values of one type. A Long would never
        // equal an Integer holding the same number, but that mix cannot arise here.
        if (thisSrcipId == null ? otherSrcipId != null : !thisSrcipId.equals(otherSrcipId)) {
            return false;
        }
        Object thisDestIpApt = getDestIpApt();
        Object otherDestIpApt = other.getDestIpApt();
        // Boolean compare: null against Boolean.FALSE takes the first branch and returns false, so
        // an unset flag never matches an explicit false.
        if (thisDestIpApt == null ? otherDestIpApt != null : !thisDestIpApt.equals(otherDestIpApt)) {
            return false;
        }
        Object thisFileAccessTime = getFileAccessTime();
        Object otherFileAccessTime = other.getFileAccessTime();
        // The comparison wraps onto a second line only because of its length; it follows the same
        // null-safe pattern as the others.
        if (thisFileAccessTime == null ? otherFileAccessTime != null
                : !thisFileAccessTime.equals(otherFileAccessTime)) {
            return false;
        }
        Object thisLoginLasttime = getLoginLasttime();
        Object otherLoginLasttime = other.getLoginLasttime();
        if (thisLoginLasttime == null ? otherLoginLasttime != null : !thisLoginLasttime.equals(otherLoginLasttime)) {
            return false;
        }
        Object thisPrintTime = getPrintTime();
        Object otherPrintTime = other.getPrintTime();
        // Long values compare by number, so two separately created Long objects holding 1700 count
        // as equal here.
        if (thisPrintTime == null ? otherPrintTime != null : !thisPrintTime.equals(otherPrintTime)) {
            return false;
        }
        Object thisPrintPages = getPrintPages();
        Object otherPrintPages = other.getPrintPages();
        if (thisPrintPages == null ? otherPrintPages != null : !thisPrintPages.equals(otherPrintPages)) {
            return false;
        }
        Object thisPrintCopies = getPrintCopies();
        Object otherPrintCopies = other.getPrintCopies();
        if (thisPrintCopies == null ? otherPrintCopies != null : !thisPrintCopies.equals(otherPrintCopies)) {
            return false;
        }
        Object thisHttpReqLength = getHttpReqLength();
        Object otherHttpReqLength = other.getHttpReqLength();
        if (thisHttpReqLength == null ? otherHttpReqLength != null : !thisHttpReqLength.equals(otherHttpReqLength)) {
            return false;
        }
        Object thisDnsIoc = getDnsIoc();
        Object otherDnsIoc = other.getDnsIoc();
        // The same three-state rule applies to dnsIoc: null, TRUE and FALSE are all distinct.
        if (thisDnsIoc == null ? otherDnsIoc != null : !thisDnsIoc.equals(otherDnsIoc)) {
            return false;
        }
        Object thisDurationTime = getDurationTime();
        Object otherDurationTime = other.getDurationTime();
        if (thisDurationTime == null ? otherDurationTime != null : !thisDurationTime.equals(otherDurationTime)) {
            return false;
        }
        Object thisCollectTime = getCollectTime();
        Object otherCollectTime = other.getCollectTime();
        if (thisCollectTime == null ? otherCollectTime != null : !thisCollectTime.equals(otherCollectTime)) {
            return false;
        }
        Object thisSrcIsIntranetip = getSrcIsIntranetip();
        Object otherSrcIsIntranetip = other.getSrcIsIntranetip();
        // Calls getSrcIsIntranetip, the Lombok name for this Boolean field.
        if (thisSrcIsIntranetip == null ? otherSrcIsIntranetip != null
                : !thisSrcIsIntranetip.equals(otherSrcIsIntranetip)) {
            return false;
        }
        Object thisSrcIpIoc = getSrcIpIoc();
        Object otherSrcIpIoc = other.getSrcIpIoc();
        if (thisSrcIpIoc == null ? otherSrcIpIoc != null : !thisSrcIpIoc.equals(otherSrcIpIoc)) {
            return false;
        }
        Object thisSrcIpApt = getSrcIpApt();
        Object otherSrcIpApt = other.getSrcIpApt();
        if (thisSrcIpApt == null ? otherSrcIpApt != null : !thisSrcIpApt.equals(otherSrcIpApt)) {
            return false;
        }
        Object thisSrcipOrganizationId = getSrcipOrganizationId();
        Object otherSrcipOrganizationId = other.getSrcipOrganizationId();
        // Organization ids are checked here. The matching organization names are compared much
        // later, among the Strings.
        if (thisSrcipOrganizationId == null ? otherSrcipOrganizationId != null
                : !thisSrcipOrganizationId.equals(otherSrcipOrganizationId)) {
            return false;
        }
        Object thisDestIpIntranetip = getDestIpIntranetip();
        Object otherDestIpIntranetip = other.getDestIpIntranetip();
        if (thisDestIpIntranetip == null ? otherDestIpIntranetip != null
                : !thisDestIpIntranetip.equals(otherDestIpIntranetip)) {
            return false;
        }
        Object thisDestIpIoc = getDestIpIoc();
        Object otherDestIpIoc = other.getDestIpIoc();
        if (thisDestIpIoc == null ? otherDestIpIoc != null : !thisDestIpIoc.equals(otherDestIpIoc)) {
            return false;
        }
        Object thisDesipId = getDesipId();
        Object otherDesipId = other.getDesipId();
        if (thisDesipId == null ? otherDesipId != null : !thisDesipId.equals(otherDesipId)) {
            return false;
        }
        Object thisDesipOrganizationId = getDesipOrganizationId();
        Object otherDesipOrganizationId = other.getDesipOrganizationId();
        if (thisDesipOrganizationId == null ? otherDesipOrganizationId != null
                : !thisDesipOrganizationId.equals(otherDesipOrganizationId)) {
            return false;
        }
        Object thisAttackerHostAssetId = getAttackerHostAssetId();
        Object otherAttackerHostAssetId = other.getAttackerHostAssetId();
        if (thisAttackerHostAssetId == null ? otherAttackerHostAssetId != null
                : !thisAttackerHostAssetId.equals(otherAttackerHostAssetId)) {
            return false;
        }
        Object thisAttackerOrganizationId = getAttackerOrganizationId();
        Object otherAttackerOrganizationId = other.getAttackerOrganizationId();
        if (thisAttackerOrganizationId == null ? otherAttackerOrganizationId != null
                : !thisAttackerOrganizationId.equals(otherAttackerOrganizationId)) {
            return false;
        }
        Object thisVictimHostAssetId = getVictimHostAssetId();
        Object otherVictimHostAssetId = other.getVictimHostAssetId();
        if (thisVictimHostAssetId == null ? otherVictimHostAssetId != null
                : !thisVictimHostAssetId.equals(otherVictimHostAssetId)) {
            return false;
        }
        Object thisVictimOrganizationId = getVictimOrganizationId();
        Object otherVictimOrganizationId = other.getVictimOrganizationId();
        if (thisVictimOrganizationId == null ? otherVictimOrganizationId != null
                : !thisVictimOrganizationId.equals(otherVictimOrganizationId)) {
            return false;
        }
        Object thisLogoutTime = getLogoutTime();
        Object otherLogoutTime = other.getLogoutTime();
        if (thisLogoutTime == null ? otherLogoutTime != null : !thisLogoutTime.equals(otherLogoutTime)) {
            return false;
        }
        Object thisHttpRespLength = getHttpRespLength();
        Object otherHttpRespLength = other.getHttpRespLength();
        if (thisHttpRespLength == null ? otherHttpRespLength != null
                : !thisHttpRespLength.equals(otherHttpRespLength)) {
            return false;
        }
        Object thisHttpStatusCode = getHttpStatusCode();
        Object otherHttpStatusCode = other.getHttpStatusCode();
        // httpStatusCode is a Long and is checked here with the numbers. The String httpRespStatus
        // is compared much later.
        if (thisHttpStatusCode == null ? otherHttpStatusCode != null
                : !thisHttpStatusCode.equals(otherHttpStatusCode)) {
            return false;
        }
        Object thisHttpRespCodes = getHttpRespCodes();
        Object otherHttpRespCodes = other.getHttpRespCodes();
        if (thisHttpRespCodes == null ? otherHttpRespCodes != null : !thisHttpRespCodes.equals(otherHttpRespCodes)) {
            return false;
        }
        Object thisOriginLocalPort = getOriginLocalPort();
        Object otherOriginLocalPort = other.getOriginLocalPort();
        if (thisOriginLocalPort == null ? otherOriginLocalPort != null
                : !thisOriginLocalPort.equals(otherOriginLocalPort)) {
            return false;
        }
        Object thisAgentId = getAgentId();
        Object otherAgentId = other.getAgentId();
        if (thisAgentId == null ? otherAgentId != null : !thisAgentId.equals(otherAgentId)) {
            return false;
        }
        Object thisEventTimeTs = getEventTimeTs();
        Object otherEventTimeTs = other.getEventTimeTs();
        // eventTimeTs comes before eventTime and long before eventDate, and all three must match
        // for equality.
        if (thisEventTimeTs == null ? otherEventTimeTs != null : !thisEventTimeTs.equals(otherEventTimeTs)) {
            return false;
        }
        Object thisEventLevel = getEventLevel();
        Object otherEventLevel = other.getEventLevel();
        if (thisEventLevel == null ? otherEventLevel != null : !thisEventLevel.equals(otherEventLevel)) {
            return false;
        }
        Object thisSrcPort = getSrcPort();
        Object otherSrcPort = other.getSrcPort();
        // Compares the Long srcPort. srcPortStr gets its own check further down, so 80L with
        // "8080" text still fails there.
        if (thisSrcPort == null ? otherSrcPort != null : !thisSrcPort.equals(otherSrcPort)) {
            return false;
        }
        Object thisDestPort = getDestPort();
        Object otherDestPort = other.getDestPort();
        if (thisDestPort == null ? otherDestPort != null : !thisDestPort.equals(otherDestPort)) {
            return false;
        }
        Object thisEventTime = getEventTime();
        Object otherEventTime = other.getEventTime();
        // Time stamps are compared exactly. Values one millisecond apart make the records unequal.
        if (thisEventTime == null ? otherEventTime != null : !thisEventTime.equals(otherEventTime)) {
            return false;
        }
        Object thisDevId = getDevId();
        Object otherDevId = other.getDevId();
        if (thisDevId == null ? otherDevId != null : !thisDevId.equals(otherDevId)) {
            return false;
        }
        Object thisCreatedTime = getCreatedTime();
        Object otherCreatedTime = other.getCreatedTime();
        // Long createdTime is compared here; createdAt, a LocalDateTime, comes right after id.
        if (thisCreatedTime == null ? otherCreatedTime != null : !thisCreatedTime.equals(otherCreatedTime)) {
            return false;
        }
        Object thisStartTime = getStartTime();
        Object otherStartTime = other.getStartTime();
        // startTime and endTime are compared separately, not as an interval.
        if (thisStartTime == null ? otherStartTime != null : !thisStartTime.equals(otherStartTime)) {
            return false;
        }
        Object thisEndTime = getEndTime();
        Object otherEndTime = other.getEndTime();
        if (thisEndTime == null ? otherEndTime != null : !thisEndTime.equals(otherEndTime)) {
            return false;
        }
        Object thisFileCreatedTime = getFileCreatedTime();
        Object otherFileCreatedTime = other.getFileCreatedTime();
        if (thisFileCreatedTime == null ? otherFileCreatedTime != null
                : !thisFileCreatedTime.equals(otherFileCreatedTime)) {
            return false;
        }
        Object thisFileModifiedTime = getFileModifiedTime();
        Object otherFileModifiedTime = other.getFileModifiedTime();
        if (thisFileModifiedTime == null ? otherFileModifiedTime != null
                : !thisFileModifiedTime.equals(otherFileModifiedTime)) {
            return false;
        }
        Object thisLoginTime = getLoginTime();
        Object otherLoginTime = other.getLoginTime();
        if (thisLoginTime == null ? otherLoginTime != null : !thisLoginTime.equals(otherLoginTime)) {
            return false;
        }
        Object thisLoginTimes = getLoginTimes();
        Object otherLoginTimes = other.getLoginTimes();
        // loginTimes is compared right after loginTime, so a value stored under the wrong one of
        // the two is caught as a mismatch.
        if (thisLoginTimes == null ? otherLoginTimes != null : !thisLoginTimes.equals(otherLoginTimes)) {
            return false;
        }
        Object thisAttackerPort = getAttackerPort();
        Object otherAttackerPort = other.getAttackerPort();
        if (thisAttackerPort == null ? otherAttackerPort != null : !thisAttackerPort.equals(otherAttackerPort)) {
            return false;
        }
        Object thisVictimPort = getVictimPort();
        Object otherVictimPort = other.getVictimPort();
        if (thisVictimPort == null ? otherVictimPort != null : !thisVictimPort.equals(otherVictimPort)) {
            return false;
        }
        Object thisEventCategory = getEventCategory();
        Object otherEventCategory = other.getEventCategory();
        if (thisEventCategory == null ? otherEventCategory != null : !thisEventCategory.equals(otherEventCategory)) {
            return false;
        }
        Object thisAttackResult = getAttackResult();
        Object otherAttackResult = other.getAttackResult();
        if (thisAttackResult == null ? otherAttackResult != null : !thisAttackResult.equals(otherAttackResult)) {
            return false;
        }
        Object thisCount = getCount();
        Object otherCount = other.getCount();
        // count takes part in equality, so two alarms that differ only in count are unequal.
        if (thisCount == null ? otherCount != null : !thisCount.equals(otherCount)) {
            return false;
        }
        Object thisEventType = getEventType();
        Object otherEventType = other.getEventType();
        if (thisEventType == null ? otherEventType != null : !thisEventType.equals(otherEventType)) {
            return false;
        }
        Object thisFall = getFall();
        Object otherFall = other.getFall();
        // An Integer compare, like the seven-field run of eventCategory through deviceType.
        if (thisFall == null ? otherFall != null : !thisFall.equals(otherFall)) {
            return false;
        }
        Object thisDevType = getDevType();
        Object otherDevType = other.getDevType();
        if (thisDevType == null ? otherDevType != null : !thisDevType.equals(otherDevType)) {
            return false;
        }
        Object thisCollectMethod = getCollectMethod();
        Object otherCollectMethod = other.getCollectMethod();
        if (thisCollectMethod == null ? otherCollectMethod != null : !thisCollectMethod.equals(otherCollectMethod)) {
            return false;
        }
        Object thisFieldCateId = getFieldCateId();
        Object otherFieldCateId = other.getFieldCateId();
        if (thisFieldCateId == null ? otherFieldCateId != null : !thisFieldCateId.equals(otherFieldCateId)) {
            return false;
        }
        Object thisDeviceType = getDeviceType();
        Object otherDeviceType = other.getDeviceType();
        if (thisDeviceType == null ? otherDeviceType != null : !thisDeviceType.equals(otherDeviceType)) {
            return false;
        }
        Object thisOriginTotalPackages = getOriginTotalPackages();
        Object otherOriginTotalPackages = other.getOriginTotalPackages();
        if (thisOriginTotalPackages == null ? otherOriginTotalPackages != null
                : !thisOriginTotalPackages.equals(otherOriginTotalPackages)) {
            return false;
        }
        Object thisOriginTotalBytes = getOriginTotalBytes();
        Object otherOriginTotalBytes = other.getOriginTotalBytes();
        if (thisOriginTotalBytes == null ? otherOriginTotalBytes != null
                : !thisOriginTotalBytes.equals(otherOriginTotalBytes)) {
            return false;
        }
        Object thisOriginPeakPackagesRate = getOriginPeakPackagesRate();
        Object otherOriginPeakPackagesRate = other.getOriginPeakPackagesRate();
        if (thisOriginPeakPackagesRate == null ? otherOriginPeakPackagesRate != null
                : !thisOriginPeakPackagesRate.equals(otherOriginPeakPackagesRate)) {
            return false;
        }
        Object thisOriginPeakBytesRate = getOriginPeakBytesRate();
        Object otherOriginPeakBytesRate = other.getOriginPeakBytesRate();
        if (thisOriginPeakBytesRate == null ? otherOriginPeakBytesRate != null
                : !thisOriginPeakBytesRate.equals(otherOriginPeakBytesRate)) {
            return false;
        }
        Object thisOriginPeakFlowsRate = getOriginPeakFlowsRate();
        Object otherOriginPeakFlowsRate = other.getOriginPeakFlowsRate();
        if (thisOriginPeakFlowsRate == null ? otherOriginPeakFlowsRate != null
                : !thisOriginPeakFlowsRate.equals(otherOriginPeakFlowsRate)) {
            return false;
        }
        Object thisTargetPort = getTargetPort();
        Object otherTargetPort = other.getTargetPort();
        // targetPort and targetPorts are compared as two unrelated Long values.
        if (thisTargetPort == null ? otherTargetPort != null : !thisTargetPort.equals(otherTargetPort)) {
            return false;
        }
        Object thisTargetPorts = getTargetPorts();
        Object otherTargetPorts = other.getTargetPorts();
        if (thisTargetPorts == null ? otherTargetPorts != null : !thisTargetPorts.equals(otherTargetPorts)) {
            return false;
        }
        Object thisEtlTime = getEtlTime();
        Object otherEtlTime = other.getEtlTime();
        if (thisEtlTime == null ? otherEtlTime != null : !thisEtlTime.equals(otherEtlTime)) {
            return false;
        }
        Object thisCollectTimeTs = getCollectTimeTs();
        Object otherCollectTimeTs = other.getCollectTimeTs();
        if (thisCollectTimeTs == null ? otherCollectTimeTs != null : !thisCollectTimeTs.equals(otherCollectTimeTs)) {
            return false;
        }
        Object thisNormalizeRuleId = getNormalizeRuleId();
        Object otherNormalizeRuleId = other.getNormalizeRuleId();
        // normalizeRuleId is the last boxed number compared. Because the method returns at the
        // first mismatch, records that differ in any number stop before any of the long String
        // bodies are compared.
        if (thisNormalizeRuleId == null ? otherNormalizeRuleId != null
                : !thisNormalizeRuleId.equals(otherNormalizeRuleId)) {
            return false;
        }
        // From id onward the comparisons are of String and LocalDateTime values. String.equals is
        // case-sensitive and exact, so "Abc" and "abc" differ.
        Object thisId = getId();
        Object otherId = other.getId();
        if (thisId == null ? otherId != null : !thisId.equals(otherId)) {
            return false;
        }
        Object thisCreatedAt = getCreatedAt();
        Object otherCreatedAt = other.getCreatedAt();
        // LocalDateTime.equals compares the full date and time down to nanoseconds, so 10:00 and
        // 10:00:00.000000001 differ.
        if (thisCreatedAt == null ? otherCreatedAt != null : !thisCreatedAt.equals(otherCreatedAt)) {
            return false;
        }
        Object thisLogTime = getLogTime();
        Object otherLogTime = other.getLogTime();
        // logTime is compared as its own LocalDateTime. It is never treated as the same instant as
        // eventDate or collectDate.
        if (thisLogTime == null ? otherLogTime != null : !thisLogTime.equals(otherLogTime)) {
            return false;
        }
        Object thisWebshellType = getWebshellType();
        Object otherWebshellType = other.getWebshellType();
        if (thisWebshellType == null ? otherWebshellType != null : !thisWebshellType.equals(otherWebshellType)) {
            return false;
        }
        Object thisVuirsType = getVuirsType();
        Object otherVuirsType = other.getVuirsType();
        if (thisVuirsType == null ? otherVuirsType != null : !thisVuirsType.equals(otherVuirsType)) {
            return false;
        }
        Object thisVuirsUrl = getVuirsUrl();
        Object otherVuirsUrl = other.getVuirsUrl();
        if (thisVuirsUrl == null ? otherVuirsUrl != null : !thisVuirsUrl.equals(otherVuirsUrl)) {
            return false;
        }
        Object thisClassFilename = getClassFilename();
        Object otherClassFilename = other.getClassFilename();
        if (thisClassFilename == null ? otherClassFilename != null : !thisClassFilename.equals(otherClassFilename)) {
            return false;
        }
        Object thisClassPath = getClassPath();
        Object otherClassPath = other.getClassPath();
        if (thisClassPath == null ? otherClassPath != null : !thisClassPath.equals(otherClassPath)) {
            return false;
        }
        Object thisParentClass = getParentClass();
        Object otherParentClass = other.getParentClass();
        if (thisParentClass == null ? otherParentClass != null : !thisParentClass.equals(otherParentClass)) {
            return false;
        }
        Object thisJarPath = getJarPath();
        Object otherJarPath = other.getJarPath();
        if (thisJarPath == null ? otherJarPath != null : !thisJarPath.equals(otherJarPath)) {
            return false;
        }
        Object thisClassMd5 = getClassMd5();
        Object otherClassMd5 = other.getClassMd5();
        if (thisClassMd5 == null ? otherClassMd5 != null : !thisClassMd5.equals(otherClassMd5)) {
            return false;
        }
        Object thisClassLoader = getClassLoader();
        Object otherClassLoader = other.getClassLoader();
        if (thisClassLoader == null ? otherClassLoader != null : !thisClassLoader.equals(otherClassLoader)) {
            return false;
        }
        Object thisClassHashcode = getClassHashcode();
        Object otherClassHashcode = other.getClassHashcode();
        if (thisClassHashcode == null ? otherClassHashcode != null : !thisClassHashcode.equals(otherClassHashcode)) {
            return false;
        }
        Object thisClassLoaderHashcode = getClassLoaderHashcode();
        Object otherClassLoaderHashcode = other.getClassLoaderHashcode();
        if (thisClassLoaderHashcode == null ? otherClassLoaderHashcode != null
                : !thisClassLoaderHashcode.equals(otherClassLoaderHashcode)) {
            return false;
        }
        Object thisTcNameip = getTcNameip();
        Object otherTcNameip = other.getTcNameip();
        if (thisTcNameip == null ? otherTcNameip != null : !thisTcNameip.equals(otherTcNameip)) {
            return false;
        }
        Object thisPerformSql = getPerformSql();
        Object otherPerformSql = other.getPerformSql();
        if (thisPerformSql == null ? otherPerformSql != null : !thisPerformSql.equals(otherPerformSql)) {
            return false;
        }
        Object thisTcAccount = getTcAccount();
        Object otherTcAccount = other.getTcAccount();
        if (thisTcAccount == null ? otherTcAccount != null : !thisTcAccount.equals(otherTcAccount)) {
            return false;
        }
        Object thisTcAppname = getTcAppname();
        Object otherTcAppname = other.getTcAppname();
        if (thisTcAppname == null ? otherTcAppname != null : !thisTcAppname.equals(otherTcAppname)) {
            return false;
        }
        Object thisProcessUname = getProcessUname();
        Object otherProcessUname = other.getProcessUname();
        if (thisProcessUname == null ? otherProcessUname != null : !thisProcessUname.equals(otherProcessUname)) {
            return false;
        }
        Object thisPProcessUname = getPProcessUname();
        Object otherPProcessUname = other.getPProcessUname();
        // Calls getPProcessUname, the name Lombok generates for pProcessUname.
        if (thisPProcessUname == null ? otherPProcessUname != null : !thisPProcessUname.equals(otherPProcessUname)) {
            return false;
        }
        Object thisContainerName = getContainerName();
        Object otherContainerName = other.getContainerName();
        if (thisContainerName == null ? otherContainerName != null : !thisContainerName.equals(otherContainerName)) {
            return false;
        }
        Object thisContainerId = getContainerId();
        Object otherContainerId = other.getContainerId();
        if (thisContainerId == null ? otherContainerId != null : !thisContainerId.equals(otherContainerId)) {
            return false;
        }
        Object thisHttpRespServer = getHttpRespServer();
        Object otherHttpRespServer = other.getHttpRespServer();
        if (thisHttpRespServer == null ? otherHttpRespServer != null
                : !thisHttpRespServer.equals(otherHttpRespServer)) {
            return false;
        }
        Object thisCdnip = getCdnip();
        Object otherCdnip = other.getCdnip();
        if (thisCdnip == null ? otherCdnip != null : !thisCdnip.equals(otherCdnip)) {
            return false;
        }
        Object thisNatip = getNatip();
        Object otherNatip = other.getNatip();
        if (thisNatip == null ? otherNatip != null : !thisNatip.equals(otherNatip)) {
            return false;
        }
        Object thisMailSender = getMailSender();
        Object otherMailSender = other.getMailSender();
        if (thisMailSender == null ? otherMailSender != null : !thisMailSender.equals(otherMailSender)) {
            return false;
        }
        Object thisMailReceiver = getMailReceiver();
        Object otherMailReceiver = other.getMailReceiver();
        if (thisMailReceiver == null ? otherMailReceiver != null : !thisMailReceiver.equals(otherMailReceiver)) {
            return false;
        }
        Object thisVpnMac = getVpnMac();
        Object otherVpnMac = other.getVpnMac();
        if (thisVpnMac == null ? otherVpnMac != null : !thisVpnMac.equals(otherVpnMac)) {
            return false;
        }
        Object thisVpnOs = getVpnOs();
        Object otherVpnOs = other.getVpnOs();
        if (thisVpnOs == null ? otherVpnOs != null : !thisVpnOs.equals(otherVpnOs)) {
            return false;
        }
        Object thisVpnUser = getVpnUser();
        Object otherVpnUser = other.getVpnUser();
        if (thisVpnUser == null ? otherVpnUser != null : !thisVpnUser.equals(otherVpnUser)) {
            return false;
        }
        Object thisVpnGroupname = getVpnGroupname();
        Object otherVpnGroupname = other.getVpnGroupname();
        if (thisVpnGroupname == null ? otherVpnGroupname != null : !thisVpnGroupname.equals(otherVpnGroupname)) {
            return false;
        }
        Object thisVpnAccessIp = getVpnAccessIp();
        Object otherVpnAccessIp = other.getVpnAccessIp();
        if (thisVpnAccessIp == null ? otherVpnAccessIp != null : !thisVpnAccessIp.equals(otherVpnAccessIp)) {
            return false;
        }
        Object thisOriginAttackResult = getOriginAttackResult();
        Object otherOriginAttackResult = other.getOriginAttackResult();
        if (thisOriginAttackResult == null ? otherOriginAttackResult != null
                : !thisOriginAttackResult.equals(otherOriginAttackResult)) {
            return false;
        }
        Object thisDescription = getDescription();
        Object otherDescription = other.getDescription();
        if (thisDescription == null ? otherDescription != null : !thisDescription.equals(otherDescription)) {
            return false;
        }
        Object thisSolution = getSolution();
        Object otherSolution = other.getSolution();
        if (thisSolution == null ? otherSolution != null : !thisSolution.equals(otherSolution)) {
            return false;
        }
        Object thisAttackCause = getAttackCause();
        Object otherAttackCause = other.getAttackCause();
        if (thisAttackCause == null ? otherAttackCause != null : !thisAttackCause.equals(otherAttackCause)) {
            return false;
        }
        Object thisUsername = getUsername();
        Object otherUsername = other.getUsername();
        if (thisUsername == null ? otherUsername != null : !thisUsername.equals(otherUsername)) {
            return false;
        }
        Object thisTcFlowId = getTcFlowId();
        Object otherTcFlowId = other.getTcFlowId();
        if (thisTcFlowId == null ? otherTcFlowId != null : !thisTcFlowId.equals(otherTcFlowId)) {
            return false;
        }
        Object thisLoginResult = getLoginResult();
        Object otherLoginResult = other.getLoginResult();
        if (thisLoginResult == null ? otherLoginResult != null : !thisLoginResult.equals(otherLoginResult)) {
            return false;
        }
        Object thisCmdline = getCmdline();
        Object otherCmdline = other.getCmdline();
        if (thisCmdline == null ? otherCmdline != null : !thisCmdline.equals(otherCmdline)) {
            return false;
        }
        Object thisOriginAttackAction = getOriginAttackAction();
        Object otherOriginAttackAction = other.getOriginAttackAction();
        if (thisOriginAttackAction == null ? otherOriginAttackAction != null
                : !thisOriginAttackAction.equals(otherOriginAttackAction)) {
            return false;
        }
        Object thisVictimDomain = getVictimDomain();
        Object otherVictimDomain = other.getVictimDomain();
        if (thisVictimDomain == null ? otherVictimDomain != null : !thisVictimDomain.equals(otherVictimDomain)) {
            return false;
        }
        Object thisVpnDeviceid = getVpnDeviceid();
        Object otherVpnDeviceid = other.getVpnDeviceid();
        if (thisVpnDeviceid == null ? otherVpnDeviceid != null : !thisVpnDeviceid.equals(otherVpnDeviceid)) {
            return false;
        }
        Object thisVpnAccessAction = getVpnAccessAction();
        Object otherVpnAccessAction = other.getVpnAccessAction();
        if (thisVpnAccessAction == null ? otherVpnAccessAction != null
                : !thisVpnAccessAction.equals(otherVpnAccessAction)) {
            return false;
        }
        Object thisFileName = getFileName();
        Object otherFileName = other.getFileName();
        // fileName is compared here; mailFilename and classFilename have their own checks
        // elsewhere in the chain.
        if (thisFileName == null ? otherFileName != null : !thisFileName.equals(otherFileName)) {
            return false;
        }
        Object thisTcClass = getTcClass();
        Object otherTcClass = other.getTcClass();
        if (thisTcClass == null ? otherTcClass != null : !thisTcClass.equals(otherTcClass)) {
            return false;
        }
        Object thisTcName2 = getTcName2();
        Object otherTcName2 = other.getTcName2();
        if (thisTcName2 == null ? otherTcName2 != null : !thisTcName2.equals(otherTcName2)) {
            return false;
        }
        Object thisOriginPermissions = getOriginPermissions();
        Object otherOriginPermissions = other.getOriginPermissions();
        if (thisOriginPermissions == null ? otherOriginPermissions != null
                : !thisOriginPermissions.equals(otherOriginPermissions)) {
            return false;
        }
        Object thisBeginPermissions = getBeginPermissions();
        Object otherBeginPermissions = other.getBeginPermissions();
        if (thisBeginPermissions == null ? otherBeginPermissions != null
                : !thisBeginPermissions.equals(otherBeginPermissions)) {
            return false;
        }
        Object thisPrinter = getPrinter();
        Object otherPrinter = other.getPrinter();
        if (thisPrinter == null ? otherPrinter != null : !thisPrinter.equals(otherPrinter)) {
            return false;
        }
        Object thisPrinterType = getPrinterType();
        Object otherPrinterType = other.getPrinterType();
        if (thisPrinterType == null ? otherPrinterType != null : !thisPrinterType.equals(otherPrinterType)) {
            return false;
        }
        Object thisSrcDevice = getSrcDevice();
        Object otherSrcDevice = other.getSrcDevice();
        if (thisSrcDevice == null ? otherSrcDevice != null : !thisSrcDevice.equals(otherSrcDevice)) {
            return false;
        }
        Object thisDstDevice = getDstDevice();
        Object otherDstDevice = other.getDstDevice();
        if (thisDstDevice == null ? otherDstDevice != null : !thisDstDevice.equals(otherDstDevice)) {
            return false;
        }
        Object thisSrcFile = getSrcFile();
        Object otherSrcFile = other.getSrcFile();
        if (thisSrcFile == null ? otherSrcFile != null : !thisSrcFile.equals(otherSrcFile)) {
            return false;
        }
        Object thisSrcFileType = getSrcFileType();
        Object otherSrcFileType = other.getSrcFileType();
        if (thisSrcFileType == null ? otherSrcFileType != null : !thisSrcFileType.equals(otherSrcFileType)) {
            return false;
        }
        Object thisSrcFilePath = getSrcFilePath();
        Object otherSrcFilePath = other.getSrcFilePath();
        if (thisSrcFilePath == null ? otherSrcFilePath != null : !thisSrcFilePath.equals(otherSrcFilePath)) {
            return false;
        }
        Object thisDstFile = getDstFile();
        Object otherDstFile = other.getDstFile();
        if (thisDstFile == null ? otherDstFile != null : !thisDstFile.equals(otherDstFile)) {
            return false;
        }
        Object thisDstFileType = getDstFileType();
        Object otherDstFileType = other.getDstFileType();
        if (thisDstFileType == null ? otherDstFileType != null : !thisDstFileType.equals(otherDstFileType)) {
            return false;
        }
        Object thisDstFilePath = getDstFilePath();
        Object otherDstFilePath = other.getDstFilePath();
        if (thisDstFilePath == null ? otherDstFilePath != null : !thisDstFilePath.equals(otherDstFilePath)) {
            return false;
        }
        Object thisDlpPolicyName = getDlpPolicyName();
        Object otherDlpPolicyName = other.getDlpPolicyName();
        if (thisDlpPolicyName == null ? otherDlpPolicyName != null : !thisDlpPolicyName.equals(otherDlpPolicyName)) {
            return false;
        }
        Object thisDlpPolicyType = getDlpPolicyType();
        Object otherDlpPolicyType = other.getDlpPolicyType();
        if (thisDlpPolicyType == null ? otherDlpPolicyType != null : !thisDlpPolicyType.equals(otherDlpPolicyType)) {
            return false;
        }
        Object thisDstUploadUrl = getDstUploadUrl();
        Object otherDstUploadUrl = other.getDstUploadUrl();
        if (thisDstUploadUrl == null ? otherDstUploadUrl != null : !thisDstUploadUrl.equals(otherDstUploadUrl)) {
            return false;
        }
        Object thisProcessUuid = getProcessUuid();
        Object otherProcessUuid = other.getProcessUuid();
        if (thisProcessUuid == null ? otherProcessUuid != null : !thisProcessUuid.equals(otherProcessUuid)) {
            return false;
        }
        Object thisPProcessUuid = getPProcessUuid();
        Object otherPProcessUuid = other.getPProcessUuid();
        if (thisPProcessUuid == null ? otherPProcessUuid != null : !thisPProcessUuid.equals(otherPProcessUuid)) {
            return false;
        }
        Object thisEnv = getEnv();
        Object otherEnv = other.getEnv();
        if (thisEnv == null ? otherEnv != null : !thisEnv.equals(otherEnv)) {
            return false;
        }
        Object thisBruteForceService = getBruteForceService();
        Object otherBruteForceService = other.getBruteForceService();
        if (thisBruteForceService == null ? otherBruteForceService != null
                : !thisBruteForceService.equals(otherBruteForceService)) {
            return false;
        }
        Object thisVuirsName = getVuirsName();
        Object otherVuirsName = other.getVuirsName();
        if (thisVuirsName == null ? otherVuirsName != null : !thisVuirsName.equals(otherVuirsName)) {
            return false;
        }
        Object thisHttpReqContentType = getHttpReqContentType();
        Object otherHttpReqContentType = other.getHttpReqContentType();
        if (thisHttpReqContentType == null ? otherHttpReqContentType != null
                : !thisHttpReqContentType.equals(otherHttpReqContentType)) {
            return false;
        }
        Object thisTcScanPort = getTcScanPort();
        Object otherTcScanPort = other.getTcScanPort();
        if (thisTcScanPort == null ? otherTcScanPort != null : !thisTcScanPort.equals(otherTcScanPort)) {
            return false;
        }
        Object thisTcLabels = getTcLabels();
        Object otherTcLabels = other.getTcLabels();
        if (thisTcLabels == null ? otherTcLabels != null : !thisTcLabels.equals(otherTcLabels)) {
            return false;
        }
        Object thisHttpRespContentType = getHttpRespContentType();
        Object otherHttpRespContentType = other.getHttpRespContentType();
        if (thisHttpRespContentType == null ? otherHttpRespContentType != null
                : !thisHttpRespContentType.equals(otherHttpRespContentType)) {
            return false;
        }
        Object thisDnsMsgType = getDnsMsgType();
        Object otherDnsMsgType = other.getDnsMsgType();
        if (thisDnsMsgType == null ? otherDnsMsgType != null : !thisDnsMsgType.equals(otherDnsMsgType)) {
            return false;
        }
        Object thisDnsAnswerLength = getDnsAnswerLength();
        Object otherDnsAnswerLength = other.getDnsAnswerLength();
        if (thisDnsAnswerLength == null ? otherDnsAnswerLength != null
                : !thisDnsAnswerLength.equals(otherDnsAnswerLength)) {
            return false;
        }
        Object thisTxBytes = getTxBytes();
        Object otherTxBytes = other.getTxBytes();
        if (thisTxBytes == null ? otherTxBytes != null : !thisTxBytes.equals(otherTxBytes)) {
            return false;
        }
        Object thisRxBytes = getRxBytes();
        Object otherRxBytes = other.getRxBytes();
        if (thisRxBytes == null ? otherRxBytes != null : !thisRxBytes.equals(otherRxBytes)) {
            return false;
        }
        Object thisAllBytes = getAllBytes();
        Object otherAllBytes = other.getAllBytes();
        if (thisAllBytes == null ? otherAllBytes != null : !thisAllBytes.equals(otherAllBytes)) {
            // allBytes is checked as text on its own. The code never checks that it matches
            // txBytes and rxBytes.
            return false;
        }
        Object thisMailAttachName = getMailAttachName();
        Object otherMailAttachName = other.getMailAttachName();
        if (thisMailAttachName == null ? otherMailAttachName != null
                : !thisMailAttachName.equals(otherMailAttachName)) {
            return false;
        }
        Object thisMailSubject = getMailSubject();
        Object otherMailSubject = other.getMailSubject();
        if (thisMailSubject == null ? otherMailSubject != null : !thisMailSubject.equals(otherMailSubject)) {
            return false;
        }
        Object thisMailMessage = getMailMessage();
        Object otherMailMessage = other.getMailMessage();
        if (thisMailMessage == null ? otherMailMessage != null : !thisMailMessage.equals(otherMailMessage)) {
            return false;
        }
        Object thisMailSendServer = getMailSendServer();
        Object otherMailSendServer = other.getMailSendServer();
        if (thisMailSendServer == null ? otherMailSendServer != null
                : !thisMailSendServer.equals(otherMailSendServer)) {
            return false;
        }
        Object thisMailAgent = getMailAgent();
        Object otherMailAgent = other.getMailAgent();
        if (thisMailAgent == null ? otherMailAgent != null : !thisMailAgent.equals(otherMailAgent)) {
            return false;
        }
        Object thisTlsVersion = getTlsVersion();
        Object otherTlsVersion = other.getTlsVersion();
        if (thisTlsVersion == null ? otherTlsVersion != null : !thisTlsVersion.equals(otherTlsVersion)) {
            return false;
        }
        Object thisTlsServerCert = getTlsServerCert();
        Object otherTlsServerCert = other.getTlsServerCert();
        if (thisTlsServerCert == null ? otherTlsServerCert != null : !thisTlsServerCert.equals(otherTlsServerCert)) {
            return false;
        }
        Object thisTlsServerSuite = getTlsServerSuite();
        Object otherTlsServerSuite = other.getTlsServerSuite();
        if (thisTlsServerSuite == null ? otherTlsServerSuite != null
                : !thisTlsServerSuite.equals(otherTlsServerSuite)) {
            return false;
        }
        Object thisTlsClientSuitesLen = getTlsClientSuitesLen();
        Object otherTlsClientSuitesLen = other.getTlsClientSuitesLen();
        if (thisTlsClientSuitesLen == null ? otherTlsClientSuitesLen != null
                : !thisTlsClientSuitesLen.equals(otherTlsClientSuitesLen)) {
            return false;
        }
        Object thisTlsJa3 = getTlsJa3();
        Object otherTlsJa3 = other.getTlsJa3();
        if (thisTlsJa3 == null ? otherTlsJa3 != null : !thisTlsJa3.equals(otherTlsJa3)) {
            return false;
        }
        Object thisTlsJa3s = getTlsJa3s();
        Object otherTlsJa3s = other.getTlsJa3s();
        if (thisTlsJa3s == null ? otherTlsJa3s != null : !thisTlsJa3s.equals(otherTlsJa3s)) {
            return false;
        }
        Object thisVpnAccessPort = getVpnAccessPort();
        Object otherVpnAccessPort = other.getVpnAccessPort();
        if (thisVpnAccessPort == null ? otherVpnAccessPort != null : !thisVpnAccessPort.equals(otherVpnAccessPort)) {
            return false;
        }
        Object thisLogTopic = getLogTopic();
        Object otherLogTopic = other.getLogTopic();
        if (thisLogTopic == null ? otherLogTopic != null : !thisLogTopic.equals(otherLogTopic)) {
            return false;
        }
        Object thisSrcipName = getSrcipName();
        Object otherSrcipName = other.getSrcipName();
        if (thisSrcipName == null ? otherSrcipName != null : !thisSrcipName.equals(otherSrcipName)) {
            return false;
        }
        Object thisTcClient = getTcClient();
        Object otherTcClient = other.getTcClient();
        if (thisTcClient == null ? otherTcClient != null : !thisTcClient.equals(otherTcClient)) {
            return false;
        }
        Object thisDesipName = getDesipName();
        Object otherDesipName = other.getDesipName();
        if (thisDesipName == null ? otherDesipName != null : !thisDesipName.equals(otherDesipName)) {
            return false;
        }
        Object thisTcHostip = getTcHostip();
        Object otherTcHostip = other.getTcHostip();
        if (thisTcHostip == null ? otherTcHostip != null : !thisTcHostip.equals(otherTcHostip)) {
            return false;
        }
        Object thisOriginConfidence = getOriginConfidence();
        Object otherOriginConfidence = other.getOriginConfidence();
        if (thisOriginConfidence == null ? otherOriginConfidence != null
                : !thisOriginConfidence.equals(otherOriginConfidence)) {
            return false;
        }
        Object thisOriginMalscore = getOriginMalscore();
        Object otherOriginMalscore = other.getOriginMalscore();
        if (thisOriginMalscore == null ? otherOriginMalscore != null
                : !thisOriginMalscore.equals(otherOriginMalscore)) {
            return false;
        }
        Object thisAttackerIcampaign = getAttackerIcampaign();
        Object otherAttackerIcampaign = other.getAttackerIcampaign();
        if (thisAttackerIcampaign == null ? otherAttackerIcampaign != null
                : !thisAttackerIcampaign.equals(otherAttackerIcampaign)) {
            return false;
        }
        Object thisHttpReqLine = getHttpReqLine();
        Object otherHttpReqLine = other.getHttpReqLine();
        if (thisHttpReqLine == null ? otherHttpReqLine != null : !thisHttpReqLine.equals(otherHttpReqLine)) {
            return false;
        }
        Object thisDesipSecurityScopeId = getDesipSecurityScopeId();
        Object otherDesipSecurityScopeId = other.getDesipSecurityScopeId();
        if (thisDesipSecurityScopeId == null ? otherDesipSecurityScopeId != null
                : !thisDesipSecurityScopeId.equals(otherDesipSecurityScopeId)) {
            return false;
        }
        Object thisSrcipSecurityScopeId = getSrcipSecurityScopeId();
        Object otherSrcipSecurityScopeId = other.getSrcipSecurityScopeId();
        if (thisSrcipSecurityScopeId == null ? otherSrcipSecurityScopeId != null
                : !thisSrcipSecurityScopeId.equals(otherSrcipSecurityScopeId)) {
            return false;
        }
        Object thisTcAttackType = getTcAttackType();
        Object otherTcAttackType = other.getTcAttackType();
        if (thisTcAttackType == null ? otherTcAttackType != null : !thisTcAttackType.equals(otherTcAttackType)) {
            return false;
        }
        Object thisTcRealip = getTcRealip();
        Object otherTcRealip = other.getTcRealip();
        if (thisTcRealip == null ? otherTcRealip != null : !thisTcRealip.equals(otherTcRealip)) {
            return false;
        }
        Object thisAttackerIpLists = getAttackerIpLists();
        Object otherAttackerIpLists = other.getAttackerIpLists();
        if (thisAttackerIpLists == null ? otherAttackerIpLists != null
                : !thisAttackerIpLists.equals(otherAttackerIpLists)) {
            return false;
        }
        Object thisLoginPassword = getLoginPassword();
        Object otherLoginPassword = other.getLoginPassword();
        if (thisLoginPassword == null ? otherLoginPassword != null : !thisLoginPassword.equals(otherLoginPassword)) {
            return false;
        }
        Object thisDetail = getDetail();
        Object otherDetail = other.getDetail();
        if (thisDetail == null ? otherDetail != null : !thisDetail.equals(otherDetail)) {
            return false;
        }
        Object thisAttackerCountryCode = getAttackerCountryCode();
        Object otherAttackerCountryCode = other.getAttackerCountryCode();
        if (thisAttackerCountryCode == null ? otherAttackerCountryCode != null
                : !thisAttackerCountryCode.equals(otherAttackerCountryCode)) {
            return false;
        }
        Object thisAttackerRegionCode = getAttackerRegionCode();
        Object otherAttackerRegionCode = other.getAttackerRegionCode();
        if (thisAttackerRegionCode == null ? otherAttackerRegionCode != null
                : !thisAttackerRegionCode.equals(otherAttackerRegionCode)) {
            return false;
        }
        Object thisVictimRegionCode = getVictimRegionCode();
        Object otherVictimRegionCode = other.getVictimRegionCode();
        if (thisVictimRegionCode == null ? otherVictimRegionCode != null
                : !thisVictimRegionCode.equals(otherVictimRegionCode)) {
            return false;
        }
        Object thisPayload = getPayload();
        Object otherPayload = other.getPayload();
        if (thisPayload == null ? otherPayload != null : !thisPayload.equals(otherPayload)) {
            return false;
        }
        Object thisHttpReferer = getHttpReferer();
        Object otherHttpReferer = other.getHttpReferer();
        if (thisHttpReferer == null ? otherHttpReferer != null : !thisHttpReferer.equals(otherHttpReferer)) {
            return false;
        }
        Object thisHttpUserAgent = getHttpUserAgent();
        Object otherHttpUserAgent = other.getHttpUserAgent();
        if (thisHttpUserAgent == null ? otherHttpUserAgent != null : !thisHttpUserAgent.equals(otherHttpUserAgent)) {
            return false;
        }
        Object thisHttpSession = getHttpSession();
        Object otherHttpSession = other.getHttpSession();
        if (thisHttpSession == null ? otherHttpSession != null : !thisHttpSession.equals(otherHttpSession)) {
            return false;
        }
        Object thisHttpQueryString = getHttpQueryString();
        Object otherHttpQueryString = other.getHttpQueryString();
        if (thisHttpQueryString == null ? otherHttpQueryString != null
                : !thisHttpQueryString.equals(otherHttpQueryString)) {
            return false;
        }
        Object thisFilePath = getFilePath();
        Object otherFilePath = other.getFilePath();
        if (thisFilePath == null ? otherFilePath != null : !thisFilePath.equals(otherFilePath)) {
            return false;
        }
        Object thisFilePermission = getFilePermission();
        Object otherFilePermission = other.getFilePermission();
        if (thisFilePermission == null ? otherFilePermission != null
                : !thisFilePermission.equals(otherFilePermission)) {
            return false;
        }
        Object thisLoginAbnormalType = getLoginAbnormalType();
        Object otherLoginAbnormalType = other.getLoginAbnormalType();
        if (thisLoginAbnormalType == null ? otherLoginAbnormalType != null
                : !thisLoginAbnormalType.equals(otherLoginAbnormalType)) {
            return false;
        }
        Object thisFileTag = getFileTag();
        Object otherFileTag = other.getFileTag();
        if (thisFileTag == null ? otherFileTag != null : !thisFileTag.equals(otherFileTag)) {
            return false;
        }
        Object thisFilePlatform = getFilePlatform();
        Object otherFilePlatform = other.getFilePlatform();
        if (thisFilePlatform == null ? otherFilePlatform != null : !thisFilePlatform.equals(otherFilePlatform)) {
            return false;
        }
        Object thisTargetIp = getTargetIp();
        Object otherTargetIp = other.getTargetIp();
        if (thisTargetIp == null ? otherTargetIp != null : !thisTargetIp.equals(otherTargetIp)) {
            return false;
        }
        Object thisCollectDate = getCollectDate();
        Object otherCollectDate = other.getCollectDate();
        // collectDate is the third LocalDateTime compared, after createdAt and logTime. eventDate
        // comes later.
        if (thisCollectDate == null ? otherCollectDate != null : !thisCollectDate.equals(otherCollectDate)) {
            return false;
        }
        Object thisTcClientIp = getTcClientIp();
        Object otherTcClientIp = other.getTcClientIp();
        if (thisTcClientIp == null ? otherTcClientIp != null : !thisTcClientIp.equals(otherTcClientIp)) {
            return false;
        }
        Object thisTcServerIp = getTcServerIp();
        Object otherTcServerIp = other.getTcServerIp();
        if (thisTcServerIp == null ? otherTcServerIp != null : !thisTcServerIp.equals(otherTcServerIp)) {
            return false;
        }
        Object thisTcExternalip = getTcExternalip();
        Object otherTcExternalip = other.getTcExternalip();
        if (thisTcExternalip == null ? otherTcExternalip != null : !thisTcExternalip.equals(otherTcExternalip)) {
            return false;
        }
        Object thisDeviceDomian = getDeviceDomian();
        Object otherDeviceDomian = other.getDeviceDomian();
        // Calls the getter under the field's own spelling, getDeviceDomian.
        if (thisDeviceDomian == null ? otherDeviceDomian != null : !thisDeviceDomian.equals(otherDeviceDomian)) {
            return false;
        }
        Object thisSrcIpStr = getSrcIpStr();
        Object otherSrcIpStr = other.getSrcIpStr();
        if (thisSrcIpStr == null ? otherSrcIpStr != null : !thisSrcIpStr.equals(otherSrcIpStr)) {
            return false;
        }
        Object thisSrcPortStr = getSrcPortStr();
        Object otherSrcPortStr = other.getSrcPortStr();
        // The *Str text twins are compared after all the typed ports and addresses, so both forms
        // must match.
        if (thisSrcPortStr == null ? otherSrcPortStr != null : !thisSrcPortStr.equals(otherSrcPortStr)) {
            return false;
        }
        Object thisDestIpStr = getDestIpStr();
        Object otherDestIpStr = other.getDestIpStr();
        if (thisDestIpStr == null ? otherDestIpStr != null : !thisDestIpStr.equals(otherDestIpStr)) {
            return false;
        }
        Object thisDestPortStr = getDestPortStr();
        Object otherDestPortStr = other.getDestPortStr();
        if (thisDestPortStr == null ? otherDestPortStr != null : !thisDestPortStr.equals(otherDestPortStr)) {
            return false;
        }
        Object thisPcap = getPcap();
        Object otherPcap = other.getPcap();
        if (thisPcap == null ? otherPcap != null : !thisPcap.equals(otherPcap)) {
            return false;
        }
        Object thisIoc = getIoc();
        Object otherIoc = other.getIoc();
        if (thisIoc == null ? otherIoc != null : !thisIoc.equals(otherIoc)) {
            return false;
        }
        Object thisMaliciousFamily = getMaliciousFamily();
        Object otherMaliciousFamily = other.getMaliciousFamily();
        if (thisMaliciousFamily == null ? otherMaliciousFamily != null
                : !thisMaliciousFamily.equals(otherMaliciousFamily)) {
            return false;
        }
        Object thisVulnCve = getVulnCve();
        Object otherVulnCve = other.getVulnCve();
        if (thisVulnCve == null ? otherVulnCve != null : !thisVulnCve.equals(otherVulnCve)) {
            return false;
        }
        Object thisAliyunType = getAliyunType();
        Object otherAliyunType = other.getAliyunType();
        if (thisAliyunType == null ? otherAliyunType != null : !thisAliyunType.equals(otherAliyunType)) {
            return false;
        }
        Object thisAttackerHostAssetName = getAttackerHostAssetName();
        Object otherAttackerHostAssetName = other.getAttackerHostAssetName();
        if (thisAttackerHostAssetName == null ? otherAttackerHostAssetName != null
                : !thisAttackerHostAssetName.equals(otherAttackerHostAssetName)) {
            return false;
        }
        Object thisAttackerOrganizationName = getAttackerOrganizationName();
        Object otherAttackerOrganizationName = other.getAttackerOrganizationName();
        if (thisAttackerOrganizationName == null ? otherAttackerOrganizationName != null
                : !thisAttackerOrganizationName.equals(otherAttackerOrganizationName)) {
            return false;
        }
        Object thisCtId = getCtId();
        Object otherCtId = other.getCtId();
        if (thisCtId == null ? otherCtId != null : !thisCtId.equals(otherCtId)) {
            return false;
        }
        Object thisCveList = getCveList();
        Object otherCveList = other.getCveList();
        if (thisCveList == null ? otherCveList != null : !thisCveList.equals(otherCveList)) {
            return false;
        }
        Object thisDesipOrganizationName = getDesipOrganizationName();
        Object otherDesipOrganizationName = other.getDesipOrganizationName();
        if (thisDesipOrganizationName == null ? otherDesipOrganizationName != null
                : !thisDesipOrganizationName.equals(otherDesipOrganizationName)) {
            return false;
        }
        Object thisDestIpGroup = getDestIpGroup();
        Object otherDestIpGroup = other.getDestIpGroup();
        if (thisDestIpGroup == null ? otherDestIpGroup != null : !thisDestIpGroup.equals(otherDestIpGroup)) {
            return false;
        }
        Object thisFileGid = getFileGid();
        Object otherFileGid = other.getFileGid();
        if (thisFileGid == null ? otherFileGid != null : !thisFileGid.equals(otherFileGid)) {
            return false;
        }
        Object thisFileOwner = getFileOwner();
        Object otherFileOwner = other.getFileOwner();
        if (thisFileOwner == null ? otherFileOwner != null : !thisFileOwner.equals(otherFileOwner)) {
            return false;
        }
        Object thisFileOwnergroup = getFileOwnergroup();
        Object otherFileOwnergroup = other.getFileOwnergroup();
        if (thisFileOwnergroup == null ? otherFileOwnergroup != null
                : !thisFileOwnergroup.equals(otherFileOwnergroup)) {
            return false;
        }
        Object thisFileUid = getFileUid();
        Object otherFileUid = other.getFileUid();
        if (thisFileUid == null ? otherFileUid != null : !thisFileUid.equals(otherFileUid)) {
            return false;
        }
        Object thisHttpRespCookie = getHttpRespCookie();
        Object otherHttpRespCookie = other.getHttpRespCookie();
        if (thisHttpRespCookie == null ? otherHttpRespCookie != null
                : !thisHttpRespCookie.equals(otherHttpRespCookie)) {
            return false;
        }
        Object thisOriginRuleId = getOriginRuleId();
        Object otherOriginRuleId = other.getOriginRuleId();
        if (thisOriginRuleId == null ? otherOriginRuleId != null : !thisOriginRuleId.equals(otherOriginRuleId)) {
            return false;
        }
        Object thisOriginRuleName = getOriginRuleName();
        Object otherOriginRuleName = other.getOriginRuleName();
        if (thisOriginRuleName == null ? otherOriginRuleName != null
                : !thisOriginRuleName.equals(otherOriginRuleName)) {
            return false;
        }
        Object thisServiceName = getServiceName();
        Object otherServiceName = other.getServiceName();
        if (thisServiceName == null ? otherServiceName != null : !thisServiceName.equals(otherServiceName)) {
            return false;
        }
        Object thisSrcIpAssetGroup = getSrcIpAssetGroup();
        Object otherSrcIpAssetGroup = other.getSrcIpAssetGroup();
        if (thisSrcIpAssetGroup == null ? otherSrcIpAssetGroup != null
                : !thisSrcIpAssetGroup.equals(otherSrcIpAssetGroup)) {
            return false;
        }
        Object thisSrcipOrganizationName = getSrcipOrganizationName();
        Object otherSrcipOrganizationName = other.getSrcipOrganizationName();
        if (thisSrcipOrganizationName == null ? otherSrcipOrganizationName != null
                : !thisSrcipOrganizationName.equals(otherSrcipOrganizationName)) {
            return false;
        }
        Object thisVictimHostAssetName = getVictimHostAssetName();
        Object otherVictimHostAssetName = other.getVictimHostAssetName();
        if (thisVictimHostAssetName == null ? otherVictimHostAssetName != null
                : !thisVictimHostAssetName.equals(otherVictimHostAssetName)) {
            return false;
        }
        Object thisVictimOrganizationName = getVictimOrganizationName();
        Object otherVictimOrganizationName = other.getVictimOrganizationName();
        if (thisVictimOrganizationName == null ? otherVictimOrganizationName != null
                : !thisVictimOrganizationName.equals(otherVictimOrganizationName)) {
            return false;
        }
        Object thisTcType = getTcType();
        Object otherTcType = other.getTcType();
        if (thisTcType == null ? otherTcType != null : !thisTcType.equals(otherTcType)) {
            return false;
        }
        Object thisDirection = getDirection();
        Object otherDirection = other.getDirection();
        if (thisDirection == null ? otherDirection != null : !thisDirection.equals(otherDirection)) {
            return false;
        }
        Object thisHttpReqCookie = getHttpReqCookie();
        Object otherHttpReqCookie = other.getHttpReqCookie();
        if (thisHttpReqCookie == null ? otherHttpReqCookie != null : !thisHttpReqCookie.equals(otherHttpReqCookie)) {
            return false;
        }
        Object thisHttpReqProtocol = getHttpReqProtocol();
        Object otherHttpReqProtocol = other.getHttpReqProtocol();
        if (thisHttpReqProtocol == null ? otherHttpReqProtocol != null
                : !thisHttpReqProtocol.equals(otherHttpReqProtocol)) {
            return false;
        }
        Object thisHttpReqHeaderRaw = getHttpReqHeaderRaw();
        Object otherHttpReqHeaderRaw = other.getHttpReqHeaderRaw();
        if (thisHttpReqHeaderRaw == null ? otherHttpReqHeaderRaw != null
                : !thisHttpReqHeaderRaw.equals(otherHttpReqHeaderRaw)) {
            return false;
        }
        Object thisHttpUrl = getHttpUrl();
        Object otherHttpUrl = other.getHttpUrl();
        if (thisHttpUrl == null ? otherHttpUrl != null : !thisHttpUrl.equals(otherHttpUrl)) {
            return false;
        }
        Object thisUname = getUname();
        Object otherUname = other.getUname();
        if (thisUname == null ? otherUname != null : !thisUname.equals(otherUname)) {
            return false;
        }
        Object thisOriginHostname = getOriginHostname();
        Object otherOriginHostname = other.getOriginHostname();
        if (thisOriginHostname == null ? otherOriginHostname != null
                : !thisOriginHostname.equals(otherOriginHostname)) {
            return false;
        }
        Object thisOriginOs = getOriginOs();
        Object otherOriginOs = other.getOriginOs();
        if (thisOriginOs == null ? otherOriginOs != null : !thisOriginOs.equals(otherOriginOs)) {
            return false;
        }
        Object thisOriginAgentMac = getOriginAgentMac();
        Object otherOriginAgentMac = other.getOriginAgentMac();
        if (thisOriginAgentMac == null ? otherOriginAgentMac != null
                : !thisOriginAgentMac.equals(otherOriginAgentMac)) {
            return false;
        }
        Object thisOriginHostId = getOriginHostId();
        Object otherOriginHostId = other.getOriginHostId();
        if (thisOriginHostId == null ? otherOriginHostId != null : !thisOriginHostId.equals(otherOriginHostId)) {
            return false;
        }
        Object thisOriginAgentVersion = getOriginAgentVersion();
        Object otherOriginAgentVersion = other.getOriginAgentVersion();
        if (thisOriginAgentVersion == null ? otherOriginAgentVersion != null
                : !thisOriginAgentVersion.equals(otherOriginAgentVersion)) {
            return false;
        }
        Object thisOriginAgentId = getOriginAgentId();
        Object otherOriginAgentId = other.getOriginAgentId();
        if (thisOriginAgentId == null ? otherOriginAgentId != null : !thisOriginAgentId.equals(otherOriginAgentId)) {
            return false;
        }
        Object thisOriginAgentName = getOriginAgentName();
        Object otherOriginAgentName = other.getOriginAgentName();
        if (thisOriginAgentName == null ? otherOriginAgentName != null
                : !thisOriginAgentName.equals(otherOriginAgentName)) {
            return false;
        }
        Object thisOriginWorkGroup = getOriginWorkGroup();
        Object otherOriginWorkGroup = other.getOriginWorkGroup();
        if (thisOriginWorkGroup == null ? otherOriginWorkGroup != null
                : !thisOriginWorkGroup.equals(otherOriginWorkGroup)) {
            return false;
        }
        Object thisOriginAssetGroup = getOriginAssetGroup();
        Object otherOriginAssetGroup = other.getOriginAssetGroup();
        if (thisOriginAssetGroup == null ? otherOriginAssetGroup != null
                : !thisOriginAssetGroup.equals(otherOriginAssetGroup)) {
            return false;
        }
        Object thisOriginAgentIp = getOriginAgentIp();
        Object otherOriginAgentIp = other.getOriginAgentIp();
        if (thisOriginAgentIp == null ? otherOriginAgentIp != null : !thisOriginAgentIp.equals(otherOriginAgentIp)) {
            return false;
        }
        Object thisOriginInternalIp = getOriginInternalIp();
        Object otherOriginInternalIp = other.getOriginInternalIp();
        if (thisOriginInternalIp == null ? otherOriginInternalIp != null
                : !thisOriginInternalIp.equals(otherOriginInternalIp)) {
            return false;
        }
        Object thisOriginExternalIp = getOriginExternalIp();
        Object otherOriginExternalIp = other.getOriginExternalIp();
        if (thisOriginExternalIp == null ? otherOriginExternalIp != null
                : !thisOriginExternalIp.equals(otherOriginExternalIp)) {
            return false;
        }
        Object thisOriginLocalAddr = getOriginLocalAddr();
        Object otherOriginLocalAddr = other.getOriginLocalAddr();
        if (thisOriginLocalAddr == null ? otherOriginLocalAddr != null
                : !thisOriginLocalAddr.equals(otherOriginLocalAddr)) {
            return false;
        }
        Object thisAgentName = getAgentName();
        Object otherAgentName = other.getAgentName();
        if (thisAgentName == null ? otherAgentName != null : !thisAgentName.equals(otherAgentName)) {
            return false;
        }
        Object thisTcTitle = getTcTitle();
        Object otherTcTitle = other.getTcTitle();
        if (thisTcTitle == null ? otherTcTitle != null : !thisTcTitle.equals(otherTcTitle)) {
            return false;
        }
        Object thisLogId = getLogId();
        Object otherLogId = other.getLogId();
        if (thisLogId == null ? otherLogId != null : !thisLogId.equals(otherLogId)) {
            return false;
        }
        Object thisEventDate = getEventDate();
        Object otherEventDate = other.getEventDate();
        // eventDate is the last LocalDateTime compared. It sits among the Strings rather than with
        // the other times.
        if (thisEventDate == null ? otherEventDate != null : !thisEventDate.equals(otherEventDate)) {
            return false;
        }
        Object thisSrcIp = getSrcIp();
        Object otherSrcIp = other.getSrcIp();
        // srcIp is compared late in the chain, long after the numeric fields. A difference only in
        // srcIp therefore costs roughly two hundred comparisons before it is found.
        if (thisSrcIp == null ? otherSrcIp != null : !thisSrcIp.equals(otherSrcIp)) {
            return false;
        }
        Object thisDestIp = getDestIp();
        Object otherDestIp = other.getDestIp();
        if (thisDestIp == null ? otherDestIp != null : !thisDestIp.equals(otherDestIp)) {
            return false;
        }
        Object thisAttackerCountry = getAttackerCountry();
        Object otherAttackerCountry = other.getAttackerCountry();
        if (thisAttackerCountry == null ? otherAttackerCountry != null
                : !thisAttackerCountry.equals(otherAttackerCountry)) {
            return false;
        }
        Object thisSrcMac = getSrcMac();
        Object otherSrcMac = other.getSrcMac();
        if (thisSrcMac == null ? otherSrcMac != null : !thisSrcMac.equals(otherSrcMac)) {
            return false;
        }
        Object thisDestMac = getDestMac();
        Object otherDestMac = other.getDestMac();
        if (thisDestMac == null ? otherDestMac != null : !thisDestMac.equals(otherDestMac)) {
            return false;
        }
        Object thisProto = getProto();
        Object otherProto = other.getProto();
        if (thisProto == null ? otherProto != null : !thisProto.equals(otherProto)) {
            return false;
        }
        Object thisSrcCountry = getSrcCountry();
        Object otherSrcCountry = other.getSrcCountry();
        if (thisSrcCountry == null ? otherSrcCountry != null : !thisSrcCountry.equals(otherSrcCountry)) {
            return false;
        }
        Object thisSrcCountryCode = getSrcCountryCode();
        Object otherSrcCountryCode = other.getSrcCountryCode();
        if (thisSrcCountryCode == null ? otherSrcCountryCode != null
                : !thisSrcCountryCode.equals(otherSrcCountryCode)) {
            return false;
        }
        Object thisSrcRegion = getSrcRegion();
        Object otherSrcRegion = other.getSrcRegion();
        if (thisSrcRegion == null ? otherSrcRegion != null : !thisSrcRegion.equals(otherSrcRegion)) {
            return false;
        }
        Object thisSrcRegionCode = getSrcRegionCode();
        Object otherSrcRegionCode = other.getSrcRegionCode();
        if (thisSrcRegionCode == null ? otherSrcRegionCode != null : !thisSrcRegionCode.equals(otherSrcRegionCode)) {
            return false;
        }
        Object thisSrcCity = getSrcCity();
        Object otherSrcCity = other.getSrcCity();
        if (thisSrcCity == null ? otherSrcCity != null : !thisSrcCity.equals(otherSrcCity)) {
            return false;
        }
        Object thisSrcLon = getSrcLon();
        Object otherSrcLon = other.getSrcLon();
        // Longitude text compared exactly: "120.1" against "120.10" returns false here.
        if (thisSrcLon == null ? otherSrcLon != null : !thisSrcLon.equals(otherSrcLon)) {
            return false;
        }
        Object thisHttpMethod = getHttpMethod();
        Object otherHttpMethod = other.getHttpMethod();
        if (thisHttpMethod == null ? otherHttpMethod != null : !thisHttpMethod.equals(otherHttpMethod)) {
            return false;
        }
        Object thisHttpHost = getHttpHost();
        Object otherHttpHost = other.getHttpHost();
        if (thisHttpHost == null ? otherHttpHost != null : !thisHttpHost.equals(otherHttpHost)) {
            return false;
        }
        Object thisHttpReqHeader = getHttpReqHeader();
        Object otherHttpReqHeader = other.getHttpReqHeader();
        if (thisHttpReqHeader == null ? otherHttpReqHeader != null : !thisHttpReqHeader.equals(otherHttpReqHeader)) {
            return false;
        }
        Object thisHttpReqBody = getHttpReqBody();
        Object otherHttpReqBody = other.getHttpReqBody();
        // Request bodies can be long, and String.equals compares them character by character when
        // their lengths match.
        if (thisHttpReqBody == null ? otherHttpReqBody != null : !thisHttpReqBody.equals(otherHttpReqBody)) {
            return false;
        }
        Object thisHttpRespHeader = getHttpRespHeader();
        Object otherHttpRespHeader = other.getHttpRespHeader();
        if (thisHttpRespHeader == null ? otherHttpRespHeader != null
                : !thisHttpRespHeader.equals(otherHttpRespHeader)) {
            return false;
        }
        Object thisHttpRespBody = getHttpRespBody();
        Object otherHttpRespBody = other.getHttpRespBody();
        // Response bodies are compared in full as well. Records that already differ elsewhere
        // return before reaching this line.
        if (thisHttpRespBody == null ? otherHttpRespBody != null : !thisHttpRespBody.equals(otherHttpRespBody)) {
            return false;
        }
        Object thisFileType = getFileType();
        Object otherFileType = other.getFileType();
        if (thisFileType == null ? otherFileType != null : !thisFileType.equals(otherFileType)) {
            return false;
        }
        Object thisFileMd5 = getFileMd5();
        Object otherFileMd5 = other.getFileMd5();
        if (thisFileMd5 == null ? otherFileMd5 != null : !thisFileMd5.equals(otherFileMd5)) {
            return false;
        }
        Object thisFileSize = getFileSize();
        Object otherFileSize = other.getFileSize();
        if (thisFileSize == null ? otherFileSize != null : !thisFileSize.equals(otherFileSize)) {
            return false;
        }
        Object thisProcess = getProcess();
        Object otherProcess = other.getProcess();
        if (thisProcess == null ? otherProcess != null : !thisProcess.equals(otherProcess)) {
            return false;
        }
        Object thisAction = getAction();
        Object otherAction = other.getAction();
        if (thisAction == null ? otherAction != null : !thisAction.equals(otherAction)) {
            return false;
        }
        Object thisAttackerRegion = getAttackerRegion();
        Object otherAttackerRegion = other.getAttackerRegion();
        if (thisAttackerRegion == null ? otherAttackerRegion != null
                : !thisAttackerRegion.equals(otherAttackerRegion)) {
            return false;
        }
        Object thisTcMiguanScanPort = getTcMiguanScanPort();
        Object otherTcMiguanScanPort = other.getTcMiguanScanPort();
        if (thisTcMiguanScanPort == null ? otherTcMiguanScanPort != null
                : !thisTcMiguanScanPort.equals(otherTcMiguanScanPort)) {
            return false;
        }
        Object thisProcessPath = getProcessPath();
        Object otherProcessPath = other.getProcessPath();
        if (thisProcessPath == null ? otherProcessPath != null : !thisProcessPath.equals(otherProcessPath)) {
            return false;
        }
        Object thisParentProcessPath = getParentProcessPath();
        Object otherParentProcessPath = other.getParentProcessPath();
        if (thisParentProcessPath == null ? otherParentProcessPath != null
                : !thisParentProcessPath.equals(otherParentProcessPath)) {
            return false;
        }
        Object thisGname = getGname();
        Object otherGname = other.getGname();
        if (thisGname == null ? otherGname != null : !thisGname.equals(otherGname)) {
            return false;
        }
        Object thisExeName = getExeName();
        Object otherExeName = other.getExeName();
        if (thisExeName == null ? otherExeName != null : !thisExeName.equals(otherExeName)) {
            return false;
        }
        Object thisExePath = getExePath();
        Object otherExePath = other.getExePath();
        if (thisExePath == null ? otherExePath != null : !thisExePath.equals(otherExePath)) {
            return false;
        }
        Object thisCheckItem = getCheckItem();
        Object otherCheckItem = other.getCheckItem();
        if (thisCheckItem == null ? otherCheckItem != null : !thisCheckItem.equals(otherCheckItem)) {
            return false;
        }
        Object thisCheckType = getCheckType();
        Object otherCheckType = other.getCheckType();
        if (thisCheckType == null ? otherCheckType != null : !thisCheckType.equals(otherCheckType)) {
            return false;
        }
        Object thisAttackerIp = getAttackerIp();
        Object otherAttackerIp = other.getAttackerIp();
        if (thisAttackerIp == null ? otherAttackerIp != null : !thisAttackerIp.equals(otherAttackerIp)) {
            return false;
        }
        Object thisVictimIp = getVictimIp();
        Object otherVictimIp = other.getVictimIp();
        if (thisVictimIp == null ? otherVictimIp != null : !thisVictimIp.equals(otherVictimIp)) {
            return false;
        }
        Object thisAttackerCity = getAttackerCity();
        Object otherAttackerCity = other.getAttackerCity();
        if (thisAttackerCity == null ? otherAttackerCity != null : !thisAttackerCity.equals(otherAttackerCity)) {
            return false;
        }
        Object thisAttackerLon = getAttackerLon();
        Object otherAttackerLon = other.getAttackerLon();
        if (thisAttackerLon == null ? otherAttackerLon != null : !thisAttackerLon.equals(otherAttackerLon)) {
            return false;
        }
        Object thisAttackerLat = getAttackerLat();
        Object otherAttackerLat = other.getAttackerLat();
        if (thisAttackerLat == null ? otherAttackerLat != null : !thisAttackerLat.equals(otherAttackerLat)) {
            return false;
        }
        Object thisVictimCountry = getVictimCountry();
        Object otherVictimCountry = other.getVictimCountry();
        if (thisVictimCountry == null ? otherVictimCountry != null : !thisVictimCountry.equals(otherVictimCountry)) {
            return false;
        }
        Object thisVictimRegion = getVictimRegion();
        Object otherVictimRegion = other.getVictimRegion();
        if (thisVictimRegion == null ? otherVictimRegion != null : !thisVictimRegion.equals(otherVictimRegion)) {
            return false;
        }
        Object thisVictimCity = getVictimCity();
        Object otherVictimCity = other.getVictimCity();
        if (thisVictimCity == null ? otherVictimCity != null : !thisVictimCity.equals(otherVictimCity)) {
            return false;
        }
        Object thisVictimLon = getVictimLon();
        Object otherVictimLon = other.getVictimLon();
        if (thisVictimLon == null ? otherVictimLon != null : !thisVictimLon.equals(otherVictimLon)) {
            return false;
        }
        Object thisVictimLat = getVictimLat();
        Object otherVictimLat = other.getVictimLat();
        if (thisVictimLat == null ? otherVictimLat != null : !thisVictimLat.equals(otherVictimLat)) {
            return false;
        }
        Object thisOriginEventId = getOriginEventId();
        Object otherOriginEventId = other.getOriginEventId();
        if (thisOriginEventId == null ? otherOriginEventId != null : !thisOriginEventId.equals(otherOriginEventId)) {
            return false;
        }
        Object thisOriginEventName = getOriginEventName();
        Object otherOriginEventName = other.getOriginEventName();
        if (thisOriginEventName == null ? otherOriginEventName != null
                : !thisOriginEventName.equals(otherOriginEventName)) {
            return false;
        }
        Object thisOriginEventCategory = getOriginEventCategory();
        Object otherOriginEventCategory = other.getOriginEventCategory();
        if (thisOriginEventCategory == null ? otherOriginEventCategory != null
                : !thisOriginEventCategory.equals(otherOriginEventCategory)) {
            return false;
        }
        Object thisOriginEventLevel = getOriginEventLevel();
        Object otherOriginEventLevel = other.getOriginEventLevel();
        if (thisOriginEventLevel == null ? otherOriginEventLevel != null
                : !thisOriginEventLevel.equals(otherOriginEventLevel)) {
            return false;
        }
        Object thisOriginAttackChain = getOriginAttackChain();
        Object otherOriginAttackChain = other.getOriginAttackChain();
        if (thisOriginAttackChain == null ? otherOriginAttackChain != null
                : !thisOriginAttackChain.equals(otherOriginAttackChain)) {
            return false;
        }
        Object thisEngineType = getEngineType();
        Object otherEngineType = other.getEngineType();
        if (thisEngineType == null ? otherEngineType != null : !thisEngineType.equals(otherEngineType)) {
            return false;
        }
        Object thisEvilPayload = getEvilPayload();
        Object otherEvilPayload = other.getEvilPayload();
        if (thisEvilPayload == null ? otherEvilPayload != null : !thisEvilPayload.equals(otherEvilPayload)) {
            return false;
        }
        Object thisHttpRespStatus = getHttpRespStatus();
        Object otherHttpRespStatus = other.getHttpRespStatus();
        if (thisHttpRespStatus == null ? otherHttpRespStatus != null
                : !thisHttpRespStatus.equals(otherHttpRespStatus)) {
            return false;
        }
        Object thisDnsQuery = getDnsQuery();
        Object otherDnsQuery = other.getDnsQuery();
        if (thisDnsQuery == null ? otherDnsQuery != null : !thisDnsQuery.equals(otherDnsQuery)) {
            return false;
        }
        Object thisDnsQueryType = getDnsQueryType();
        Object otherDnsQueryType = other.getDnsQueryType();
        if (thisDnsQueryType == null ? otherDnsQueryType != null : !thisDnsQueryType.equals(otherDnsQueryType)) {
            return false;
        }
        Object thisDnsTtl = getDnsTtl();
        Object otherDnsTtl = other.getDnsTtl();
        if (thisDnsTtl == null ? otherDnsTtl != null : !thisDnsTtl.equals(otherDnsTtl)) {
            return false;
        }
        Object thisDnsAnswer = getDnsAnswer();
        Object otherDnsAnswer = other.getDnsAnswer();
        if (thisDnsAnswer == null ? otherDnsAnswer != null : !thisDnsAnswer.equals(otherDnsAnswer)) {
            return false;
        }
        Object thisDnsSubdomains = getDnsSubdomains();
        Object otherDnsSubdomains = other.getDnsSubdomains();
        if (thisDnsSubdomains == null ? otherDnsSubdomains != null : !thisDnsSubdomains.equals(otherDnsSubdomains)) {
            return false;
        }
        Object thisFileSha256 = getFileSha256();
        Object otherFileSha256 = other.getFileSha256();
        if (thisFileSha256 == null ? otherFileSha256 != null : !thisFileSha256.equals(otherFileSha256)) {
            return false;
        }
        Object thisFileSsdeep = getFileSsdeep();
        Object otherFileSsdeep = other.getFileSsdeep();
        if (thisFileSsdeep == null ? otherFileSsdeep != null : !thisFileSsdeep.equals(otherFileSsdeep)) {
            return false;
        }
        Object thisVictimCountryCode = getVictimCountryCode();
        Object otherVictimCountryCode = other.getVictimCountryCode();
        if (thisVictimCountryCode == null ? otherVictimCountryCode != null
                : !thisVictimCountryCode.equals(otherVictimCountryCode)) {
            return false;
        }
        Object thisHttpXffIp = getHttpXffIp();
        Object otherHttpXffIp = other.getHttpXffIp();
        if (thisHttpXffIp == null ? otherHttpXffIp != null : !thisHttpXffIp.equals(otherHttpXffIp)) {
            return false;
        }
        Object thisTcMiguanClass = getTcMiguanClass();
        Object otherTcMiguanClass = other.getTcMiguanClass();
        if (thisTcMiguanClass == null ? otherTcMiguanClass != null : !thisTcMiguanClass.equals(otherTcMiguanClass)) {
            return false;
        }
        Object thisPid = getPid();
        Object otherPid = other.getPid();
        // pid is compared as text, so "42" and "042" are unequal.
        if (thisPid == null ? otherPid != null : !thisPid.equals(otherPid)) {
            return false;
        }
        Object thisPpid = getPpid();
        Object otherPpid = other.getPpid();
        if (thisPpid == null ? otherPpid != null : !thisPpid.equals(otherPpid)) {
            return false;
        }
        Object thisProcessName = getProcessName();
        Object otherProcessName = other.getProcessName();
        if (thisProcessName == null ? otherProcessName != null : !thisProcessName.equals(otherProcessName)) {
            return false;
        }
        Object thisBackdoorType = getBackdoorType();
        Object otherBackdoorType = other.getBackdoorType();
        if (thisBackdoorType == null ? otherBackdoorType != null : !thisBackdoorType.equals(otherBackdoorType)) {
            return false;
        }
        Object thisTty = getTty();
        Object otherTty = other.getTty();
        if (thisTty == null ? otherTty != null : !thisTty.equals(otherTty)) {
            return false;
        }
        Object thisSudoUser = getSudoUser();
        Object otherSudoUser = other.getSudoUser();
        if (thisSudoUser == null ? otherSudoUser != null : !thisSudoUser.equals(otherSudoUser)) {
            return false;
        }
        Object thisSudoGroup = getSudoGroup();
        Object otherSudoGroup = other.getSudoGroup();
        if (thisSudoGroup == null ? otherSudoGroup != null : !thisSudoGroup.equals(otherSudoGroup)) {
            return false;
        }
        Object thisOriginEventType = getOriginEventType();
        Object otherOriginEventType = other.getOriginEventType();
        if (thisOriginEventType == null ? otherOriginEventType != null
                : !thisOriginEventType.equals(otherOriginEventType)) {
            return false;
        }
        Object thisDestDomain = getDestDomain();
        Object otherDestDomain = other.getDestDomain();
        if (thisDestDomain == null ? otherDestDomain != null : !thisDestDomain.equals(otherDestDomain)) {
            return false;
        }
        Object thisShellCmdline = getShellCmdline();
        Object otherShellCmdline = other.getShellCmdline();
        if (thisShellCmdline == null ? otherShellCmdline != null : !thisShellCmdline.equals(otherShellCmdline)) {
            return false;
        }
        Object thisParentCmdline = getParentCmdline();
        Object otherParentCmdline = other.getParentCmdline();
        if (thisParentCmdline == null ? otherParentCmdline != null : !thisParentCmdline.equals(otherParentCmdline)) {
            return false;
        }
        Object thisAttackChain = getAttackChain();
        Object otherAttackChain = other.getAttackChain();
        if (thisAttackChain == null ? otherAttackChain != null : !thisAttackChain.equals(otherAttackChain)) {
            return false;
        }
        Object thisProcessTree = getProcessTree();
        Object otherProcessTree = other.getProcessTree();
        if (thisProcessTree == null ? otherProcessTree != null : !thisProcessTree.equals(otherProcessTree)) {
            return false;
        }
        Object thisHostFileSha256 = getHostFileSha256();
        Object otherHostFileSha256 = other.getHostFileSha256();
        if (thisHostFileSha256 == null ? otherHostFileSha256 != null
                : !thisHostFileSha256.equals(otherHostFileSha256)) {
            return false;
        }
        Object thisHostFileMd5 = getHostFileMd5();
        Object otherHostFileMd5 = other.getHostFileMd5();
        if (thisHostFileMd5 == null ? otherHostFileMd5 != null : !thisHostFileMd5.equals(otherHostFileMd5)) {
            return false;
        }
        Object thisHostFileSize = getHostFileSize();
        Object otherHostFileSize = other.getHostFileSize();
        if (thisHostFileSize == null ? otherHostFileSize != null : !thisHostFileSize.equals(otherHostFileSize)) {
            return false;
        }
        Object thisHostFileType = getHostFileType();
        Object otherHostFileType = other.getHostFileType();
        if (thisHostFileType == null ? otherHostFileType != null : !thisHostFileType.equals(otherHostFileType)) {
            return false;
        }
        Object thisDestCountry = getDestCountry();
        Object otherDestCountry = other.getDestCountry();
        if (thisDestCountry == null ? otherDestCountry != null : !thisDestCountry.equals(otherDestCountry)) {
            return false;
        }
        Object thisDestCountryCode = getDestCountryCode();
        Object otherDestCountryCode = other.getDestCountryCode();
        if (thisDestCountryCode == null ? otherDestCountryCode != null
                : !thisDestCountryCode.equals(otherDestCountryCode)) {
            return false;
        }
        Object thisLogOrigin = getLogOrigin();
        Object otherLogOrigin = other.getLogOrigin();
        if (thisLogOrigin == null ? otherLogOrigin != null : !thisLogOrigin.equals(otherLogOrigin)) {
            return false;
        }
        Object thisDestRegion = getDestRegion();
        Object otherDestRegion = other.getDestRegion();
        if (thisDestRegion == null ? otherDestRegion != null : !thisDestRegion.equals(otherDestRegion)) {
            return false;
        }
        Object thisSrcLat = getSrcLat();
        Object otherSrcLat = other.getSrcLat();
        // srcLat is compared far from srcLon, but both must match.
        if (thisSrcLat == null ? otherSrcLat != null : !thisSrcLat.equals(otherSrcLat)) {
            return false;
        }
        Object thisDestRegionCode = getDestRegionCode();
        Object otherDestRegionCode = other.getDestRegionCode();
        if (thisDestRegionCode == null ? otherDestRegionCode != null
                : !thisDestRegionCode.equals(otherDestRegionCode)) {
            return false;
        }
        Object thisDestCity = getDestCity();
        Object otherDestCity = other.getDestCity();
        if (thisDestCity == null ? otherDestCity != null : !thisDestCity.equals(otherDestCity)) {
            return false;
        }
        Object thisDestLon = getDestLon();
        Object otherDestLon = other.getDestLon();
        if (thisDestLon == null ? otherDestLon != null : !thisDestLon.equals(otherDestLon)) {
            return false;
        }
        Object thisDestLat = getDestLat();
        Object otherDestLat = other.getDestLat();
        if (thisDestLat == null ? otherDestLat != null : !thisDestLat.equals(otherDestLat)) {
            return false;
        }
        Object thisProbeIp = getProbeIp();
        Object otherProbeIp = other.getProbeIp();
        if (thisProbeIp == null ? otherProbeIp != null : !thisProbeIp.equals(otherProbeIp)) {
            return false;
        }
        Object thisDeviceIp = getDeviceIp();
        Object otherDeviceIp = other.getDeviceIp();
        if (thisDeviceIp == null ? otherDeviceIp != null : !thisDeviceIp.equals(otherDeviceIp)) {
            return false;
        }
        Object thisDeviceManufacturer = getDeviceManufacturer();
        Object otherDeviceManufacturer = other.getDeviceManufacturer();
        if (thisDeviceManufacturer == null ? otherDeviceManufacturer != null
                : !thisDeviceManufacturer.equals(otherDeviceManufacturer)) {
            return false;
        }
        Object thisDeviceName = getDeviceName();
        Object otherDeviceName = other.getDeviceName();
        if (thisDeviceName == null ? otherDeviceName != null : !thisDeviceName.equals(otherDeviceName)) {
            return false;
        }
        Object thisProductName = getProductName();
        Object otherProductName = other.getProductName();
        if (thisProductName == null ? otherProductName != null : !thisProductName.equals(otherProductName)) {
            return false;
        }
        Object thisId1 = getId1();
        Object otherId1 = other.getId1();
        // id1 is checked here, far from id. The two are unrelated.
        if (thisId1 == null ? otherId1 != null : !thisId1.equals(otherId1)) {
            return false;
        }
        Object thisCountReason = getCountReason();
        Object otherCountReason = other.getCountReason();
        if (thisCountReason == null ? otherCountReason != null : !thisCountReason.equals(otherCountReason)) {
            return false;
        }
        Object thisProtocol = getProtocol();
        Object otherProtocol = other.getProtocol();
        if (thisProtocol == null ? otherProtocol != null : !thisProtocol.equals(otherProtocol)) {
            return false;
        }
        Object thisShellCmd = getShellCmd();
        Object otherShellCmd = other.getShellCmd();
        if (thisShellCmd == null ? otherShellCmd != null : !thisShellCmd.equals(otherShellCmd)) {
            return false;
        }
        Object thisParentName = getParentName();
        Object otherParentName = other.getParentName();
        if (thisParentName == null ? otherParentName != null : !thisParentName.equals(otherParentName)) {
            return false;
        }
        Object thisHostFilePath = getHostFilePath();
        Object otherHostFilePath = other.getHostFilePath();
        if (thisHostFilePath == null ? otherHostFilePath != null : !thisHostFilePath.equals(otherHostFilePath)) {
            return false;
        }
        Object thisUid = getUid();
        Object otherUid = other.getUid();
        if (thisUid == null ? otherUid != null : !thisUid.equals(otherUid)) {
            return false;
        }
        Object thisTcMiguanServerIp = getTcMiguanServerIp();
        Object otherTcMiguanServerIp = other.getTcMiguanServerIp();
        if (thisTcMiguanServerIp == null ? otherTcMiguanServerIp != null
                : !thisTcMiguanServerIp.equals(otherTcMiguanServerIp)) {
            return false;
        }
        Object thisTcMiguanClientIp = getTcMiguanClientIp();
        Object otherTcMiguanClientIp = other.getTcMiguanClientIp();
        if (thisTcMiguanClientIp == null ? otherTcMiguanClientIp != null
                : !thisTcMiguanClientIp.equals(otherTcMiguanClientIp)) {
            return false;
        }
        Object thisTcMiguanName = getTcMiguanName();
        Object otherTcMiguanName = other.getTcMiguanName();
        if (thisTcMiguanName == null ? otherTcMiguanName != null : !thisTcMiguanName.equals(otherTcMiguanName)) {
            return false;
        }
        Object thisAptOrgname = getAptOrgname();
        Object otherAptOrgname = other.getAptOrgname();
        if (thisAptOrgname == null ? otherAptOrgname != null : !thisAptOrgname.equals(otherAptOrgname)) {
            return false;
        }
        Object thisAptOrgmsg = getAptOrgmsg();
        Object otherAptOrgmsg = other.getAptOrgmsg();
        if (thisAptOrgmsg == null ? otherAptOrgmsg != null : !thisAptOrgmsg.equals(otherAptOrgmsg)) {
            return false;
        }
        Object thisMailMessageId = getMailMessageId();
        Object otherMailMessageId = other.getMailMessageId();
        if (thisMailMessageId == null ? otherMailMessageId != null : !thisMailMessageId.equals(otherMailMessageId)) {
            return false;
        }
        Object thisMailBcc = getMailBcc();
        Object otherMailBcc = other.getMailBcc();
        if (thisMailBcc == null ? otherMailBcc != null : !thisMailBcc.equals(otherMailBcc)) {
            return false;
        }
        Object thisMailSize = getMailSize();
        Object otherMailSize = other.getMailSize();
        if (thisMailSize == null ? otherMailSize != null : !thisMailSize.equals(otherMailSize)) {
            return false;
        }
        Object thisMailAttachHashcode = getMailAttachHashcode();
        Object otherMailAttachHashcode = other.getMailAttachHashcode();
        if (thisMailAttachHashcode == null ? otherMailAttachHashcode != null
                : !thisMailAttachHashcode.equals(otherMailAttachHashcode)) {
            return false;
        }
        Object thisMailUrl = getMailUrl();
        Object otherMailUrl = other.getMailUrl();
        if (thisMailUrl == null ? otherMailUrl != null : !thisMailUrl.equals(otherMailUrl)) {
            return false;
        }
        Object thisMailCc = getMailCc();
        Object otherMailCc = other.getMailCc();
        if (thisMailCc == null ? otherMailCc != null : !thisMailCc.equals(otherMailCc)) {
            return false;
        }
        Object thisAlgorithm = getAlgorithm();
        Object otherAlgorithm = other.getAlgorithm();
        if (thisAlgorithm == null ? otherAlgorithm != null : !thisAlgorithm.equals(otherAlgorithm)) {
            return false;
        }
        Object thisMiningpoolIp = getMiningpoolIp();
        Object otherMiningpoolIp = other.getMiningpoolIp();
        if (thisMiningpoolIp == null ? otherMiningpoolIp != null : !thisMiningpoolIp.equals(otherMiningpoolIp)) {
            return false;
        }
        Object thisProcessMd5 = getProcessMd5();
        Object otherProcessMd5 = other.getProcessMd5();
        if (thisProcessMd5 == null ? otherProcessMd5 != null : !thisProcessMd5.equals(otherProcessMd5)) {
            return false;
        }
        Object thisPprocessMd5 = getPprocessMd5();
        Object otherPprocessMd5 = other.getPprocessMd5();
        if (thisPprocessMd5 == null ? otherPprocessMd5 != null : !thisPprocessMd5.equals(otherPprocessMd5)) {
            return false;
        }
        Object thisSourceServername = getSourceServername();
        Object otherSourceServername = other.getSourceServername();
        if (thisSourceServername == null ? otherSourceServername != null
                : !thisSourceServername.equals(otherSourceServername)) {
            return false;
        }
        Object thisOriginSourceServername = getOriginSourceServername();
        Object otherOriginSourceServername = other.getOriginSourceServername();
        if (thisOriginSourceServername == null ? otherOriginSourceServername != null
                : !thisOriginSourceServername.equals(otherOriginSourceServername)) {
            return false;
        }
        Object thisMailFilename = getMailFilename();
        Object otherMailFilename = other.getMailFilename();
        if (thisMailFilename == null ? otherMailFilename != null : !thisMailFilename.equals(otherMailFilename)) {
            return false;
        }
        Object thisDstUploadAppname = getDstUploadAppname();
        Object otherDstUploadAppname = other.getDstUploadAppname();
        if (thisDstUploadAppname == null ? otherDstUploadAppname != null
                : !thisDstUploadAppname.equals(otherDstUploadAppname)) {
            return false;
        }
        Object thisGid = getGid();
        Object otherGid = other.getGid();
        if (thisGid == null ? otherGid != null : !thisGid.equals(otherGid)) {
            return false;
        }
        Object thisOriginUid = getOriginUid();
        Object otherOriginUid = other.getOriginUid();
        if (thisOriginUid == null ? otherOriginUid != null : !thisOriginUid.equals(otherOriginUid)) {
            return false;
        }
        Object thisOriginGid = getOriginGid();
        Object otherOriginGid = other.getOriginGid();
        if (thisOriginGid == null ? otherOriginGid != null : !thisOriginGid.equals(otherOriginGid)) {
            return false;
        }
        Object thisTcMiguanName1 = getTcMiguanName1();
        Object otherTcMiguanName1 = other.getTcMiguanName1();
        // tcMiguanName1 is compared apart from tcMiguanName, which was checked earlier.
        if (thisTcMiguanName1 == null ? otherTcMiguanName1 != null : !thisTcMiguanName1.equals(otherTcMiguanName1)) {
            return false;
        }
        Object thisTcMiguanClass1 = getTcMiguanClass1();
        Object otherTcMiguanClass1 = other.getTcMiguanClass1();
        if (thisTcMiguanClass1 == null ? otherTcMiguanClass1 != null
                : !thisTcMiguanClass1.equals(otherTcMiguanClass1)) {
            return false;
        }
        Object thisTcMiguanScanPort2 = getTcMiguanScanPort2();
        Object otherTcMiguanScanPort2 = other.getTcMiguanScanPort2();
        if (thisTcMiguanScanPort2 == null ? otherTcMiguanScanPort2 != null
                : !thisTcMiguanScanPort2.equals(otherTcMiguanScanPort2)) {
            return false;
        }
        Object thisDesipSecurityScope = getDesipSecurityScope();
        Object otherDesipSecurityScope = other.getDesipSecurityScope();
        if (thisDesipSecurityScope == null ? otherDesipSecurityScope != null
                : !thisDesipSecurityScope.equals(otherDesipSecurityScope)) {
            return false;
        }
        Object thisSrcipSecurityScope = getSrcipSecurityScope();
        Object otherSrcipSecurityScope = other.getSrcipSecurityScope();
        if (thisSrcipSecurityScope == null ? otherSrcipSecurityScope != null
                : !thisSrcipSecurityScope.equals(otherSrcipSecurityScope)) {
            return false;
        }
        Object thisTcMiguanScanPort1 = getTcMiguanScanPort1();
        Object otherTcMiguanScanPort1 = other.getTcMiguanScanPort1();
        if (thisTcMiguanScanPort1 == null ? otherTcMiguanScanPort1 != null
                : !thisTcMiguanScanPort1.equals(otherTcMiguanScanPort1)) {
            return false;
        }
        Object thisSrcDevName = getSrcDevName();
        Object otherSrcDevName = other.getSrcDevName();
        if (thisSrcDevName == null ? otherSrcDevName != null : !thisSrcDevName.equals(otherSrcDevName)) {
            return false;
        }
        Object thisCollectProtocol = getCollectProtocol();
        Object otherCollectProtocol = other.getCollectProtocol();
        if (thisCollectProtocol == null ? otherCollectProtocol != null
                : !thisCollectProtocol.equals(otherCollectProtocol)) {
            return false;
        }
        Object thisDestinationSystemType = getDestinationSystemType();
        Object otherDestinationSystemType = other.getDestinationSystemType();
        if (thisDestinationSystemType == null ? otherDestinationSystemType != null
                : !thisDestinationSystemType.equals(otherDestinationSystemType)) {
            return false;
        }
        Object thisDestinationSystem = getDestinationSystem();
        Object otherDestinationSystem = other.getDestinationSystem();
        if (thisDestinationSystem == null ? otherDestinationSystem != null
                : !thisDestinationSystem.equals(otherDestinationSystem)) {
            return false;
        }
        Object thisEtlHost = getEtlHost();
        Object otherEtlHost = other.getEtlHost();
        if (thisEtlHost == null ? otherEtlHost != null : !thisEtlHost.equals(otherEtlHost)) {
            return false;
        }
        Object thisNormalizeRuleName = getNormalizeRuleName();
        Object otherNormalizeRuleName = other.getNormalizeRuleName();
        if (thisNormalizeRuleName == null ? otherNormalizeRuleName != null
                : !thisNormalizeRuleName.equals(otherNormalizeRuleName)) {
            return false;
        }
        Object thisSyslogUuid = getSyslogUuid();
        Object otherSyslogUuid = other.getSyslogUuid();
        if (thisSyslogUuid == null ? otherSyslogUuid != null : !thisSyslogUuid.equals(otherSyslogUuid)) {
            return false;
        }
        Object thisSyslogTopic = getSyslogTopic();
        Object otherSyslogTopic = other.getSyslogTopic();
        // syslogTopic is the final comparison; logTopic was checked earlier in the chain.
        if (thisSyslogTopic == null ? otherSyslogTopic != null : !thisSyslogTopic.equals(otherSyslogTopic)) {
            return false;
        }
        // Reached only when every comparison above found both values null or equal.
        return true;
    }

    /**
     * Accepts any SyslogNormalAlarm, subclasses included. A subclass with extra state can override
     * it to return false for plain instances, so equality stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SyslogNormalAlarm;
    }

    // Folds the values of many fields into one hash; a null field counts as 43.
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 before adding the next field's hash, so
        // position matters: swapping the values of two fields generally changes the result.
        final int PRIME = 59;
        // Starting from 1 rather than 0 means a blank record's hash depends on how many fields are
        // folded. The first two null steps give 1*59+43=102, then 102*59+43=6061.
        int result = 1;
        final Object $deviceId = this.getDeviceId();
        // With deviceId 7, Integer.hashCode is 7, so result becomes 1*59+7=66.
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $srcipId = this.getSrcipId();
        // Continuing from 66 with srcipId null gives 66*59+43=3937. A set Long adds (int)(v ^
        // (v>>>32)), so 4294967296L contributes 1.
        result = result * PRIME + ($srcipId == null ? 43 : $srcipId.hashCode());
        final Object $destIpApt = this.getDestIpApt();
        // Boolean hashes are fixed: TRUE adds 1231 and FALSE adds 1237. From 3937 with TRUE, that
        // gives 3937*59+1231=233514.
        result = result * PRIME + ($destIpApt == null ? 43 : $destIpApt.hashCode());
        final Object $fileAccessTime = this.getFileAccessTime();
        // Java int arithmetic wraps silently. For a blank record, where each step adds 43, the
        // sixth multiplication already passes Integer.MAX_VALUE, so the result may be negative.
        result = result * PRIME + ($fileAccessTime == null ? 43 : $fileAccessTime.hashCode());
        final Object $loginLasttime = this.getLoginLasttime();
        result = result * PRIME + ($loginLasttime == null ? 43 : $loginLasttime.hashCode());
        final Object $printTime = this.getPrintTime();
        result = result * PRIME + ($printTime == null ? 43 : $printTime.hashCode());
        final Object $printPages = this.getPrintPages();
        result = result * PRIME + ($printPages == null ? 43 : $printPages.hashCode());
        final Object $printCopies = this.getPrintCopies();
        result = result * PRIME + ($printCopies == null ? 43 : $printCopies.hashCode());
        final Object $httpReqLength = this.getHttpReqLength();
        result = result * PRIME + ($httpReqLength == null ? 43 : $httpReqLength.hashCode());
        final Object $dnsIoc = this.getDnsIoc();
        // A null dnsIoc adds 43, which differs from both Boolean values, so null, TRUE and FALSE
        // hash apart.
        result = result * PRIME + ($dnsIoc == null ? 43 : $dnsIoc.hashCode());
        final Object $durationTime = this.getDurationTime();
        result = result * PRIME + ($durationTime == null ? 43 : $durationTime.hashCode());
        final Object $collectTime = this.getCollectTime();
        result = result * PRIME + ($collectTime == null ? 43 : $collectTime.hashCode());
        final Object $srcIsIntranetip = this.getSrcIsIntranetip();
        result = result * PRIME + ($srcIsIntranetip == null ? 43 : $srcIsIntranetip.hashCode());
        final Object $srcIpIoc = this.getSrcIpIoc();
        result = result * PRIME + ($srcIpIoc == null ? 43 : $srcIpIoc.hashCode());
        final Object $srcIpApt = this.getSrcIpApt();
        result = result * PRIME + ($srcIpApt == null ? 43 : $srcIpApt.hashCode());
        final Object $srcipOrganizationId = this.getSrcipOrganizationId();
        // These hash steps follow the same order as the equals checks, so two records that equal
        // compares field for field produce the same number here.
        result = result * PRIME + ($srcipOrganizationId == null ? 43 : $srcipOrganizationId.hashCode());
        final Object $destIpIntranetip = this.getDestIpIntranetip();
        result = result * PRIME + ($destIpIntranetip == null ? 43 : $destIpIntranetip.hashCode());
        final Object $destIpIoc = this.getDestIpIoc();
        result = result * PRIME + ($destIpIoc == null ? 43 : $destIpIoc.hashCode());
        final Object $desipId = this.getDesipId();
        result = result * PRIME + ($desipId == null ? 43 : $desipId.hashCode());
        final Object $desipOrganizationId = this.getDesipOrganizationId();
        result = result * PRIME + ($desipOrganizationId == null ? 43 : $desipOrganizationId.hashCode());
        final Object $attackerHostAssetId = this.getAttackerHostAssetId();
        result = result * PRIME + ($attackerHostAssetId == null ? 43 : $attackerHostAssetId.hashCode());
        final Object $attackerOrganizationId = this.getAttackerOrganizationId();
        result = result * PRIME + ($attackerOrganizationId == null ? 43 : $attackerOrganizationId.hashCode());
        final Object $victimHostAssetId = this.getVictimHostAssetId();
        result = result * PRIME + ($victimHostAssetId == null ? 43 : $victimHostAssetId.hashCode());
        final Object $victimOrganizationId = this.getVictimOrganizationId();
        result = result * PRIME + ($victimOrganizationId == null ? 43 : $victimOrganizationId.hashCode());
        final Object $logoutTime = this.getLogoutTime();
        result = result * PRIME + ($logoutTime == null ? 43 : $logoutTime.hashCode());
        final Object $httpRespLength = this.getHttpRespLength();
        result = result * PRIME + ($httpRespLength == null ? 43 : $httpRespLength.hashCode());
        final Object $httpStatusCode = this.getHttpStatusCode();
        result = result * PRIME + ($httpStatusCode == null ? 43 : $httpStatusCode.hashCode());
        final Object $httpRespCodes = this.getHttpRespCodes();
        result = result * PRIME + ($httpRespCodes == null ? 43 : $httpRespCodes.hashCode());
        final Object $originLocalPort = this.getOriginLocalPort();
        result = result * PRIME + ($originLocalPort == null ? 43 : $originLocalPort.hashCode());
        final Object $agentId = this.getAgentId();
        result = result * PRIME + ($agentId == null ? 43 : $agentId.hashCode());
        final Object $eventTimeTs = this.getEventTimeTs();
        // A Long with the same value always gives the same hash, whichever Long object holds it.
        result = result * PRIME + ($eventTimeTs == null ? 43 : $eventTimeTs.hashCode());
        final Object $eventLevel = this.getEventLevel();
        result = result * PRIME + ($eventLevel == null ? 43 : $eventLevel.hashCode());
        final Object $srcPort = this.getSrcPort();
        // Ports stored as Long hash to their own value when positive and below 2^31, so srcPort
        // 443 adds 443.
        result = result * PRIME + ($srcPort == null ? 43 : $srcPort.hashCode());
        final Object $destPort = this.getDestPort();
        result = result * PRIME + ($destPort == null ? 43 : $destPort.hashCode());
        final Object $eventTime = this.getEventTime();
        result = result * PRIME + ($eventTime == null ? 43 : $eventTime.hashCode());
        final Object $devId = this.getDevId();
        result = result * PRIME + ($devId == null ? 43 : $devId.hashCode());
        final Object $createdTime = this.getCreatedTime();
        result = result * PRIME + ($createdTime == null ? 43 : $createdTime.hashCode());
        final Object $startTime = this.getStartTime();
        result = result * PRIME + ($startTime == null ? 43 : $startTime.hashCode());
        final Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
        final Object $fileCreatedTime = this.getFileCreatedTime();
        result = result * PRIME + ($fileCreatedTime == null ? 43 : $fileCreatedTime.hashCode());
        final Object $fileModifiedTime = this.getFileModifiedTime();
        result = result * PRIME + ($fileModifiedTime == null ? 43 : $fileModifiedTime.hashCode());
        final Object $loginTime = this.getLoginTime();
        result = result * PRIME + ($loginTime == null ? 43 : $loginTime.hashCode());
        final Object $loginTimes = this.getLoginTimes();
        result = result * PRIME + ($loginTimes == null ? 43 : $loginTimes.hashCode());
        final Object $attackerPort = this.getAttackerPort();
        result = result * PRIME + ($attackerPort == null ? 43 : $attackerPort.hashCode());
        final Object $victimPort = this.getVictimPort();
        result = result * PRIME + ($victimPort == null ? 43 : $victimPort.hashCode());
        final Object $eventCategory = this.getEventCategory();
        result = result * PRIME + ($eventCategory == null ? 43 : $eventCategory.hashCode());
        final Object $attackResult = this.getAttackResult();
        result = result * PRIME + ($attackResult == null ? 43 : $attackResult.hashCode());
        final Object $count = this.getCount();
        // count is folded in, so two otherwise identical alarms with different counts generally
        // fall into different hash buckets.
        result = result * PRIME + ($count == null ? 43 : $count.hashCode());
        final Object $eventType = this.getEventType();
        result = result * PRIME + ($eventType == null ? 43 : $eventType.hashCode());
        final Object $fall = this.getFall();
        result = result * PRIME + ($fall == null ? 43 : $fall.hashCode());
        final Object $devType = this.getDevType();
        result = result * PRIME + ($devType == null ? 43 : $devType.hashCode());
        final Object $collectMethod = this.getCollectMethod();
        result = result * PRIME + ($collectMethod == null ? 43 : $collectMethod.hashCode());
        final Object $fieldCateId = this.getFieldCateId();
        result = result * PRIME + ($fieldCateId == null ? 43 : $fieldCateId.hashCode());
        final Object $deviceType = this.getDeviceType();
        result = result * PRIME + ($deviceType == null ? 43 : $deviceType.hashCode());
        final Object $originTotalPackages = this.getOriginTotalPackages();
        result = result * PRIME + ($originTotalPackages == null ? 43 : $originTotalPackages.hashCode());
        final Object $originTotalBytes = this.getOriginTotalBytes();
        result = result * PRIME + ($originTotalBytes == null ? 43 : $originTotalBytes.hashCode());
        final Object $originPeakPackagesRate = this.getOriginPeakPackagesRate();
        result = result * PRIME + ($originPeakPackagesRate == null ? 43 : $originPeakPackagesRate.hashCode());
        final Object $originPeakBytesRate = this.getOriginPeakBytesRate();
        result = result * PRIME + ($originPeakBytesRate == null ? 43 : $originPeakBytesRate.hashCode());
        final Object $originPeakFlowsRate = this.getOriginPeakFlowsRate();
        result = result * PRIME + ($originPeakFlowsRate == null ? 43 : $originPeakFlowsRate.hashCode());
        final Object $targetPort = this.getTargetPort();
        result = result * PRIME + ($targetPort == null ? 43 : $targetPort.hashCode());
        final Object $targetPorts = this.getTargetPorts();
        result = result * PRIME + ($targetPorts == null ? 43 : $targetPorts.hashCode());
        final Object $etlTime = this.getEtlTime();
        result = result * PRIME + ($etlTime == null ? 43 : $etlTime.hashCode());
        final Object $collectTimeTs = this.getCollectTimeTs();
        result = result * PRIME + ($collectTimeTs == null ? 43 : $collectTimeTs.hashCode());
        final Object $normalizeRuleId = this.getNormalizeRuleId();
        // The last boxed number folded in; the String and date-time fields follow.
        result = result * PRIME + ($normalizeRuleId == null ? 43 : $normalizeRuleId.hashCode());
        final Object $id = this.getId();
        // String.hashCode is s[0]*31^(n-1)+...+s[n-1]. An id of "ab" adds 97*31+98=3105 at this
        // step.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $createdAt = this.getCreatedAt();
        // LocalDateTime supplies its own value-based hash, so two equal date-times contribute the
        // same amount.
        result = result * PRIME + ($createdAt == null ? 43 : $createdAt.hashCode());
        final Object $logTime = this.getLogTime();
        result = result * PRIME + ($logTime == null ? 43 : $logTime.hashCode());
        final Object $webshellType = this.getWebshellType();
        result = result * PRIME + ($webshellType == null ? 43 : $webshellType.hashCode());
        final Object $vuirsType = this.getVuirsType();
        result = result * PRIME + ($vuirsType == null ? 43 : $vuirsType.hashCode());
        final Object $vuirsUrl = this.getVuirsUrl();
        result = result * PRIME + ($vuirsUrl == null ? 43 : $vuirsUrl.hashCode());
        final Object $classFilename = this.getClassFilename();
        result = result * PRIME + ($classFilename == null ? 43 : $classFilename.hashCode());
        final Object $classPath = this.getClassPath();
        result = result * PRIME + ($classPath == null ? 43 : $classPath.hashCode());
        final Object $parentClass = this.getParentClass();
        result = result * PRIME + ($parentClass == null ? 43 : $parentClass.hashCode());
        final Object $jarPath = this.getJarPath();
        result = result * PRIME + ($jarPath == null ? 43 : $jarPath.hashCode());
        final Object $classMd5 = this.getClassMd5();
        result = result * PRIME + ($classMd5 == null ? 43 : $classMd5.hashCode());
        final Object $classLoader = this.getClassLoader();
        result = result * PRIME + ($classLoader == null ? 43 : $classLoader.hashCode());
        final Object $classHashcode = this.getClassHashcode();
        result = result * PRIME + ($classHashcode == null ? 43 : $classHashcode.hashCode());
        final Object $classLoaderHashcode = this.getClassLoaderHashcode();
        result = result * PRIME + ($classLoaderHashcode == null ? 43 : $classLoaderHashcode.hashCode());
        final Object $tcNameip = this.getTcNameip();
        result = result * PRIME + ($tcNameip == null ? 43 : $tcNameip.hashCode());
        final Object $performSql = this.getPerformSql();
        result = result * PRIME + ($performSql == null ? 43 : $performSql.hashCode());
        final Object $tcAccount = this.getTcAccount();
        result = result * PRIME + ($tcAccount == null ? 43 : $tcAccount.hashCode());
        final Object $tcAppname = this.getTcAppname();
        result = result * PRIME + ($tcAppname == null ? 43 : $tcAppname.hashCode());
        final Object $processUname = this.getProcessUname();
        result = result * PRIME + ($processUname == null ? 43 : $processUname.hashCode());
        final Object $pProcessUname = this.getPProcessUname();
        // Read through getPProcessUname, like its check in equals.
        result = result * PRIME + ($pProcessUname == null ? 43 : $pProcessUname.hashCode());
        final Object $containerName = this.getContainerName();
        result = result * PRIME + ($containerName == null ? 43 : $containerName.hashCode());
        final Object $containerId = this.getContainerId();
        result = result * PRIME + ($containerId == null ? 43 : $containerId.hashCode());
        final Object $httpRespServer = this.getHttpRespServer();
        result = result * PRIME + ($httpRespServer == null ? 43 : $httpRespServer.hashCode());
        final Object $cdnip = this.getCdnip();
        result = result * PRIME + ($cdnip == null ? 43 : $cdnip.hashCode());
        final Object $natip = this.getNatip();
        result = result * PRIME + ($natip == null ? 43 : $natip.hashCode());
        final Object $mailSender = this.getMailSender();
        result = result * PRIME + ($mailSender == null ? 43 : $mailSender.hashCode());
        final Object $mailReceiver = this.getMailReceiver();
        result = result * PRIME + ($mailReceiver == null ? 43 : $mailReceiver.hashCode());
        final Object $vpnMac = this.getVpnMac();
        result = result * PRIME + ($vpnMac == null ? 43 : $vpnMac.hashCode());
        final Object $vpnOs = this.getVpnOs();
        result = result * PRIME + ($vpnOs == null ? 43 : $vpnOs.hashCode());
        final Object $vpnUser = this.getVpnUser();
        result = result * PRIME + ($vpnUser == null ? 43 : $vpnUser.hashCode());
        final Object $vpnGroupname = this.getVpnGroupname();
        result = result * PRIME + ($vpnGroupname == null ? 43 : $vpnGroupname.hashCode());
        final Object $vpnAccessIp = this.getVpnAccessIp();
        result = result * PRIME + ($vpnAccessIp == null ? 43 : $vpnAccessIp.hashCode());
        final Object $originAttackResult = this.getOriginAttackResult();
        result = result * PRIME + ($originAttackResult == null ? 43 : $originAttackResult.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $solution = this.getSolution();
        result = result * PRIME + ($solution == null ? 43 : $solution.hashCode());
        final Object $attackCause = this.getAttackCause();
        result = result * PRIME + ($attackCause == null ? 43 : $attackCause.hashCode());
        final Object $username = this.getUsername();
        result = result * PRIME + ($username == null ? 43 : $username.hashCode());
        final Object $tcFlowId = this.getTcFlowId();
        result = result * PRIME + ($tcFlowId == null ? 43 : $tcFlowId.hashCode());
        final Object $loginResult = this.getLoginResult();
        result = result * PRIME + ($loginResult == null ? 43 : $loginResult.hashCode());
        final Object $cmdline = this.getCmdline();
        result = result * PRIME + ($cmdline == null ? 43 : $cmdline.hashCode());
        final Object $originAttackAction = this.getOriginAttackAction();
        result = result * PRIME + ($originAttackAction == null ? 43 : $originAttackAction.hashCode());
        final Object $victimDomain = this.getVictimDomain();
        result = result * PRIME + ($victimDomain == null ? 43 : $victimDomain.hashCode());
        final Object $vpnDeviceid = this.getVpnDeviceid();
        result = result * PRIME + ($vpnDeviceid == null ? 43 : $vpnDeviceid.hashCode());
        final Object $vpnAccessAction = this.getVpnAccessAction();
        result = result * PRIME + ($vpnAccessAction == null ? 43 : $vpnAccessAction.hashCode());
        final Object $fileName = this.getFileName();
        // A fileName of "a" adds 97, the code of that single character.
        result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
        final Object $tcClass = this.getTcClass();
        result = result * PRIME + ($tcClass == null ? 43 : $tcClass.hashCode());
        final Object $tcName2 = this.getTcName2();
        result = result * PRIME + ($tcName2 == null ? 43 : $tcName2.hashCode());
        final Object $originPermissions = this.getOriginPermissions();
        result = result * PRIME + ($originPermissions == null ? 43 : $originPermissions.hashCode());
        final Object $beginPermissions = this.getBeginPermissions();
        result = result * PRIME + ($beginPermissions == null ? 43 : $beginPermissions.hashCode());
        final Object $printer = this.getPrinter();
        result = result * PRIME + ($printer == null ? 43 : $printer.hashCode());
        final Object $printerType = this.getPrinterType();
        result = result * PRIME + ($printerType == null ? 43 : $printerType.hashCode());
        final Object $srcDevice = this.getSrcDevice();
        result = result * PRIME + ($srcDevice == null ? 43 : $srcDevice.hashCode());
        final Object $dstDevice = this.getDstDevice();
        result = result * PRIME + ($dstDevice == null ? 43 : $dstDevice.hashCode());
        final Object $srcFile = this.getSrcFile();
        result = result * PRIME + ($srcFile == null ? 43 : $srcFile.hashCode());
        final Object $srcFileType = this.getSrcFileType();
        result = result * PRIME + ($srcFileType == null ? 43 : $srcFileType.hashCode());
        final Object $srcFilePath = this.getSrcFilePath();
        result = result * PRIME + ($srcFilePath == null ? 43 : $srcFilePath.hashCode());
        final Object $dstFile = this.getDstFile();
        result = result * PRIME + ($dstFile == null ? 43 : $dstFile.hashCode());
        final Object $dstFileType = this.getDstFileType();
        result = result * PRIME + ($dstFileType == null ? 43 : $dstFileType.hashCode());
        final Object $dstFilePath = this.getDstFilePath();
        result = result * PRIME + ($dstFilePath == null ? 43 : $dstFilePath.hashCode());
        final Object $dlpPolicyName = this.getDlpPolicyName();
        result = result * PRIME + ($dlpPolicyName == null ? 43 : $dlpPolicyName.hashCode());
        final Object $dlpPolicyType = this.getDlpPolicyType();
        result = result * PRIME + ($dlpPolicyType == null ? 43 : $dlpPolicyType.hashCode());
        final Object $dstUploadUrl = this.getDstUploadUrl();
        result = result * PRIME + ($dstUploadUrl == null ? 43 : $dstUploadUrl.hashCode());
        final Object $processUuid = this.getProcessUuid();
        result = result * PRIME + ($processUuid == null ? 43 : $processUuid.hashCode());
        final Object $pProcessUuid = this.getPProcessUuid();
        result = result * PRIME + ($pProcessUuid == null ? 43 : $pProcessUuid.hashCode());
        final Object $env = this.getEnv();
        result = result * PRIME + ($env == null ? 43 : $env.hashCode());
        final Object $bruteForceService = this.getBruteForceService();
        result = result * PRIME + ($bruteForceService == null ? 43 : $bruteForceService.hashCode());
        final Object $vuirsName = this.getVuirsName();
        result = result * PRIME + ($vuirsName == null ? 43 : $vuirsName.hashCode());
        final Object $httpReqContentType = this.getHttpReqContentType();
        result = result * PRIME + ($httpReqContentType == null ? 43 : $httpReqContentType.hashCode());
        final Object $tcScanPort = this.getTcScanPort();
        result = result * PRIME + ($tcScanPort == null ? 43 : $tcScanPort.hashCode());
        final Object $tcLabels = this.getTcLabels();
        result = result * PRIME + ($tcLabels == null ? 43 : $tcLabels.hashCode());
        final Object $httpRespContentType = this.getHttpRespContentType();
        result = result * PRIME + ($httpRespContentType == null ? 43 : $httpRespContentType.hashCode());
        final Object $dnsMsgType = this.getDnsMsgType();
        result = result * PRIME + ($dnsMsgType == null ? 43 : $dnsMsgType.hashCode());
        final Object $dnsAnswerLength = this.getDnsAnswerLength();
        result = result * PRIME + ($dnsAnswerLength == null ? 43 : $dnsAnswerLength.hashCode());
        final Object $txBytes = this.getTxBytes();
        result = result * PRIME + ($txBytes == null ? 43 : $txBytes.hashCode());
        final Object $rxBytes = this.getRxBytes();
        result = result * PRIME + ($rxBytes == null ? 43 : $rxBytes.hashCode());
        final Object $allBytes = this.getAllBytes();
        // allBytes is hashed as text, so "100" and "0100" contribute different values.
        result = result * PRIME + ($allBytes == null ? 43 : $allBytes.hashCode());
        final Object $mailAttachName = this.getMailAttachName();
        result = result * PRIME + ($mailAttachName == null ? 43 : $mailAttachName.hashCode());
        final Object $mailSubject = this.getMailSubject();
        result = result * PRIME + ($mailSubject == null ? 43 : $mailSubject.hashCode());
        final Object $mailMessage = this.getMailMessage();
        result = result * PRIME + ($mailMessage == null ? 43 : $mailMessage.hashCode());
        final Object $mailSendServer = this.getMailSendServer();
        result = result * PRIME + ($mailSendServer == null ? 43 : $mailSendServer.hashCode());
        final Object $mailAgent = this.getMailAgent();
        result = result * PRIME + ($mailAgent == null ? 43 : $mailAgent.hashCode());
        final Object $tlsVersion = this.getTlsVersion();
        result = result * PRIME + ($tlsVersion == null ? 43 : $tlsVersion.hashCode());
        final Object $tlsServerCert = this.getTlsServerCert();
        result = result * PRIME + ($tlsServerCert == null ? 43 : $tlsServerCert.hashCode());
        final Object $tlsServerSuite = this.getTlsServerSuite();
        result = result * PRIME + ($tlsServerSuite == null ? 43 : $tlsServerSuite.hashCode());
        final Object $tlsClientSuitesLen = this.getTlsClientSuitesLen();
        result = result * PRIME + ($tlsClientSuitesLen == null ? 43 : $tlsClientSuitesLen.hashCode());
        final Object $tlsJa3 = this.getTlsJa3();
        result = result * PRIME + ($tlsJa3 == null ? 43 : $tlsJa3.hashCode());
        final Object $tlsJa3s = this.getTlsJa3s();
        result = result * PRIME + ($tlsJa3s == null ? 43 : $tlsJa3s.hashCode());
        final Object $vpnAccessPort = this.getVpnAccessPort();
        result = result * PRIME + ($vpnAccessPort == null ? 43 : $vpnAccessPort.hashCode());
        final Object $logTopic = this.getLogTopic();
        result = result * PRIME + ($logTopic == null ? 43 : $logTopic.hashCode());
        final Object $srcipName = this.getSrcipName();
        result = result * PRIME + ($srcipName == null ? 43 : $srcipName.hashCode());
        final Object $tcClient = this.getTcClient();
        result = result * PRIME + ($tcClient == null ? 43 : $tcClient.hashCode());
        final Object $desipName = this.getDesipName();
        result = result * PRIME + ($desipName == null ? 43 : $desipName.hashCode());
        final Object $tcHostip = this.getTcHostip();
        result = result * PRIME + ($tcHostip == null ? 43 : $tcHostip.hashCode());
        final Object $originConfidence = this.getOriginConfidence();
        result = result * PRIME + ($originConfidence == null ? 43 : $originConfidence.hashCode());
        final Object $originMalscore = this.getOriginMalscore();
        result = result * PRIME + ($originMalscore == null ? 43 : $originMalscore.hashCode());
        final Object $attackerIcampaign = this.getAttackerIcampaign();
        result = result * PRIME + ($attackerIcampaign == null ? 43 : $attackerIcampaign.hashCode());
        final Object $httpReqLine = this.getHttpReqLine();
        result = result * PRIME + ($httpReqLine == null ? 43 : $httpReqLine.hashCode());
        final Object $desipSecurityScopeId = this.getDesipSecurityScopeId();
        result = result * PRIME + ($desipSecurityScopeId == null ? 43 : $desipSecurityScopeId.hashCode());
        final Object $srcipSecurityScopeId = this.getSrcipSecurityScopeId();
        result = result * PRIME + ($srcipSecurityScopeId == null ? 43 : $srcipSecurityScopeId.hashCode());
        final Object $tcAttackType = this.getTcAttackType();
        result = result * PRIME + ($tcAttackType == null ? 43 : $tcAttackType.hashCode());
        final Object $tcRealip = this.getTcRealip();
        result = result * PRIME + ($tcRealip == null ? 43 : $tcRealip.hashCode());
        final Object $attackerIpLists = this.getAttackerIpLists();
        result = result * PRIME + ($attackerIpLists == null ? 43 : $attackerIpLists.hashCode());
        final Object $loginPassword = this.getLoginPassword();
        result = result * PRIME + ($loginPassword == null ? 43 : $loginPassword.hashCode());
        final Object $detail = this.getDetail();
        result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());
        final Object $attackerCountryCode = this.getAttackerCountryCode();
        result = result * PRIME + ($attackerCountryCode == null ? 43 : $attackerCountryCode.hashCode());
        final Object $attackerRegionCode = this.getAttackerRegionCode();
        result = result * PRIME + ($attackerRegionCode == null ? 43 : $attackerRegionCode.hashCode());
        final Object $victimRegionCode = this.getVictimRegionCode();
        result = result * PRIME + ($victimRegionCode == null ? 43 : $victimRegionCode.hashCode());
        final Object $payload = this.getPayload();
        result = result * PRIME + ($payload == null ? 43 : $payload.hashCode());
        final Object $httpReferer = this.getHttpReferer();
        result = result * PRIME + ($httpReferer == null ? 43 : $httpReferer.hashCode());
        final Object $httpUserAgent = this.getHttpUserAgent();
        result = result * PRIME + ($httpUserAgent == null ? 43 : $httpUserAgent.hashCode());
        final Object $httpSession = this.getHttpSession();
        result = result * PRIME + ($httpSession == null ? 43 : $httpSession.hashCode());
        final Object $httpQueryString = this.getHttpQueryString();
        result = result * PRIME + ($httpQueryString == null ? 43 : $httpQueryString.hashCode());
        final Object $filePath = this.getFilePath();
        result = result * PRIME + ($filePath == null ? 43 : $filePath.hashCode());
        final Object $filePermission = this.getFilePermission();
        result = result * PRIME + ($filePermission == null ? 43 : $filePermission.hashCode());
        final Object $loginAbnormalType = this.getLoginAbnormalType();
        result = result * PRIME + ($loginAbnormalType == null ? 43 : $loginAbnormalType.hashCode());
        final Object $fileTag = this.getFileTag();
        result = result * PRIME + ($fileTag == null ? 43 : $fileTag.hashCode());
        final Object $filePlatform = this.getFilePlatform();
        result = result * PRIME + ($filePlatform == null ? 43 : $filePlatform.hashCode());
        final Object $targetIp = this.getTargetIp();
        result = result * PRIME + ($targetIp == null ? 43 : $targetIp.hashCode());
        final Object $collectDate = this.getCollectDate();
        // collectDate is hashed through its LocalDateTime value. A null adds 43, like any other
        // field.
        result = result * PRIME + ($collectDate == null ? 43 : $collectDate.hashCode());
        final Object $tcClientIp = this.getTcClientIp();
        result = result * PRIME + ($tcClientIp == null ? 43 : $tcClientIp.hashCode());
        final Object $tcServerIp = this.getTcServerIp();
        result = result * PRIME + ($tcServerIp == null ? 43 : $tcServerIp.hashCode());
        final Object $tcExternalip = this.getTcExternalip();
        result = result * PRIME + ($tcExternalip == null ? 43 : $tcExternalip.hashCode());
        final Object $deviceDomian = this.getDeviceDomian();
        // Uses getDeviceDomian, the accessor under the field's own spelling.
        result = result * PRIME + ($deviceDomian == null ? 43 : $deviceDomian.hashCode());
        final Object $srcIpStr = this.getSrcIpStr();
        result = result * PRIME + ($srcIpStr == null ? 43 : $srcIpStr.hashCode());
        final Object $srcPortStr = this.getSrcPortStr();
        result = result * PRIME + ($srcPortStr == null ? 43 : $srcPortStr.hashCode());
        final Object $destIpStr = this.getDestIpStr();
        result = result * PRIME + ($destIpStr == null ? 43 : $destIpStr.hashCode());
        final Object $destPortStr = this.getDestPortStr();
        result = result * PRIME + ($destPortStr == null ? 43 : $destPortStr.hashCode());
        final Object $pcap = this.getPcap();
        result = result * PRIME + ($pcap == null ? 43 : $pcap.hashCode());
        final Object $ioc = this.getIoc();
        result = result * PRIME + ($ioc == null ? 43 : $ioc.hashCode());
        final Object $maliciousFamily = this.getMaliciousFamily();
        result = result * PRIME + ($maliciousFamily == null ? 43 : $maliciousFamily.hashCode());
        final Object $vulnCve = this.getVulnCve();
        result = result * PRIME + ($vulnCve == null ? 43 : $vulnCve.hashCode());
        final Object $aliyunType = this.getAliyunType();
        result = result * PRIME + ($aliyunType == null ? 43 : $aliyunType.hashCode());
        final Object $attackerHostAssetName = this.getAttackerHostAssetName();
        result = result * PRIME + ($attackerHostAssetName == null ? 43 : $attackerHostAssetName.hashCode());
        final Object $attackerOrganizationName = this.getAttackerOrganizationName();
        result = result * PRIME + ($attackerOrganizationName == null ? 43 : $attackerOrganizationName.hashCode());
        final Object $ctId = this.getCtId();
        result = result * PRIME + ($ctId == null ? 43 : $ctId.hashCode());
        final Object $cveList = this.getCveList();
        result = result * PRIME + ($cveList == null ? 43 : $cveList.hashCode());
        final Object $desipOrganizationName = this.getDesipOrganizationName();
        result = result * PRIME + ($desipOrganizationName == null ? 43 : $desipOrganizationName.hashCode());
        final Object $destIpGroup = this.getDestIpGroup();
        result = result * PRIME + ($destIpGroup == null ? 43 : $destIpGroup.hashCode());
        final Object $fileGid = this.getFileGid();
        result = result * PRIME + ($fileGid == null ? 43 : $fileGid.hashCode());
        final Object $fileOwner = this.getFileOwner();
        result = result * PRIME + ($fileOwner == null ? 43 : $fileOwner.hashCode());
        final Object $fileOwnergroup = this.getFileOwnergroup();
        result = result * PRIME + ($fileOwnergroup == null ? 43 : $fileOwnergroup.hashCode());
        final Object $fileUid = this.getFileUid();
        result = result * PRIME + ($fileUid == null ? 43 : $fileUid.hashCode());
        final Object $httpRespCookie = this.getHttpRespCookie();
        result = result * PRIME + ($httpRespCookie == null ? 43 : $httpRespCookie.hashCode());
        final Object $originRuleId = this.getOriginRuleId();
        result = result * PRIME + ($originRuleId == null ? 43 : $originRuleId.hashCode());
        final Object $originRuleName = this.getOriginRuleName();
        result = result * PRIME + ($originRuleName == null ? 43 : $originRuleName.hashCode());
        final Object $serviceName = this.getServiceName();
        result = result * PRIME + ($serviceName == null ? 43 : $serviceName.hashCode());
        final Object $srcIpAssetGroup = this.getSrcIpAssetGroup();
        result = result * PRIME + ($srcIpAssetGroup == null ? 43 : $srcIpAssetGroup.hashCode());
        final Object $srcipOrganizationName = this.getSrcipOrganizationName();
        result = result * PRIME + ($srcipOrganizationName == null ? 43 : $srcipOrganizationName.hashCode());
        final Object $victimHostAssetName = this.getVictimHostAssetName();
        result = result * PRIME + ($victimHostAssetName == null ? 43 : $victimHostAssetName.hashCode());
        final Object $victimOrganizationName = this.getVictimOrganizationName();
        result = result * PRIME + ($victimOrganizationName == null ? 43 : $victimOrganizationName.hashCode());
        final Object $tcType = this.getTcType();
        result = result * PRIME + ($tcType == null ? 43 : $tcType.hashCode());
        final Object $direction = this.getDirection();
        result = result * PRIME + ($direction == null ? 43 : $direction.hashCode());
        final Object $httpReqCookie = this.getHttpReqCookie();
        result = result * PRIME + ($httpReqCookie == null ? 43 : $httpReqCookie.hashCode());
        final Object $httpReqProtocol = this.getHttpReqProtocol();
        result = result * PRIME + ($httpReqProtocol == null ? 43 : $httpReqProtocol.hashCode());
        final Object $httpReqHeaderRaw = this.getHttpReqHeaderRaw();
        result = result * PRIME + ($httpReqHeaderRaw == null ? 43 : $httpReqHeaderRaw.hashCode());
        final Object $httpUrl = this.getHttpUrl();
        result = result * PRIME + ($httpUrl == null ? 43 : $httpUrl.hashCode());
        final Object $uname = this.getUname();
        result = result * PRIME + ($uname == null ? 43 : $uname.hashCode());
        final Object $originHostname = this.getOriginHostname();
        result = result * PRIME + ($originHostname == null ? 43 : $originHostname.hashCode());
        final Object $originOs = this.getOriginOs();
        result = result * PRIME + ($originOs == null ? 43 : $originOs.hashCode());
        final Object $originAgentMac = this.getOriginAgentMac();
        result = result * PRIME + ($originAgentMac == null ? 43 : $originAgentMac.hashCode());
        final Object $originHostId = this.getOriginHostId();
        result = result * PRIME + ($originHostId == null ? 43 : $originHostId.hashCode());
        final Object $originAgentVersion = this.getOriginAgentVersion();
        result = result * PRIME + ($originAgentVersion == null ? 43 : $originAgentVersion.hashCode());
        final Object $originAgentId = this.getOriginAgentId();
        result = result * PRIME + ($originAgentId == null ? 43 : $originAgentId.hashCode());
        final Object $originAgentName = this.getOriginAgentName();
        result = result * PRIME + ($originAgentName == null ? 43 : $originAgentName.hashCode());
        final Object $originWorkGroup = this.getOriginWorkGroup();
        result = result * PRIME + ($originWorkGroup == null ? 43 : $originWorkGroup.hashCode());
        final Object $originAssetGroup = this.getOriginAssetGroup();
        result = result * PRIME + ($originAssetGroup == null ? 43 : $originAssetGroup.hashCode());
        final Object $originAgentIp = this.getOriginAgentIp();
        result = result * PRIME + ($originAgentIp == null ? 43 : $originAgentIp.hashCode());
        final Object $originInternalIp = this.getOriginInternalIp();
        result = result * PRIME + ($originInternalIp == null ? 43 : $originInternalIp.hashCode());
        final Object $originExternalIp = this.getOriginExternalIp();
        result = result * PRIME + ($originExternalIp == null ? 43 : $originExternalIp.hashCode());
        final Object $originLocalAddr = this.getOriginLocalAddr();
        result = result * PRIME + ($originLocalAddr == null ? 43 : $originLocalAddr.hashCode());
        final Object $agentName = this.getAgentName();
        result = result * PRIME + ($agentName == null ? 43 : $agentName.hashCode());
        final Object $tcTitle = this.getTcTitle();
        result = result * PRIME + ($tcTitle == null ? 43 : $tcTitle.hashCode());
        final Object $logId = this.getLogId();
        result = result * PRIME + ($logId == null ? 43 : $logId.hashCode());
        final Object $eventDate = this.getEventDate();
        // eventDate comes late in the fold, as it does in equals.
        result = result * PRIME + ($eventDate == null ? 43 : $eventDate.hashCode());
        final Object $srcIp = this.getSrcIp();
        // The step for srcIp. Its hash changes whenever the address text changes, even if the text
        // names the same address.
        result = result * PRIME + ($srcIp == null ? 43 : $srcIp.hashCode());
        final Object $destIp = this.getDestIp();
        result = result * PRIME + ($destIp == null ? 43 : $destIp.hashCode());
        final Object $attackerCountry = this.getAttackerCountry();
        result = result * PRIME + ($attackerCountry == null ? 43 : $attackerCountry.hashCode());
        final Object $srcMac = this.getSrcMac();
        result = result * PRIME + ($srcMac == null ? 43 : $srcMac.hashCode());
        final Object $destMac = this.getDestMac();
        result = result * PRIME + ($destMac == null ? 43 : $destMac.hashCode());
        final Object $proto = this.getProto();
        result = result * PRIME + ($proto == null ? 43 : $proto.hashCode());
        final Object $srcCountry = this.getSrcCountry();
        result = result * PRIME + ($srcCountry == null ? 43 : $srcCountry.hashCode());
        final Object $srcCountryCode = this.getSrcCountryCode();
        result = result * PRIME + ($srcCountryCode == null ? 43 : $srcCountryCode.hashCode());
        final Object $srcRegion = this.getSrcRegion();
        result = result * PRIME + ($srcRegion == null ? 43 : $srcRegion.hashCode());
        final Object $srcRegionCode = this.getSrcRegionCode();
        result = result * PRIME + ($srcRegionCode == null ? 43 : $srcRegionCode.hashCode());
        final Object $srcCity = this.getSrcCity();
        result = result * PRIME + ($srcCity == null ? 43 : $srcCity.hashCode());
        final Object $srcLon = this.getSrcLon();
        // Longitude text "1" adds 49, the code for that character, not the number 1.
        result = result * PRIME + ($srcLon == null ? 43 : $srcLon.hashCode());
        final Object $httpMethod = this.getHttpMethod();
        result = result * PRIME + ($httpMethod == null ? 43 : $httpMethod.hashCode());
        final Object $httpHost = this.getHttpHost();
        result = result * PRIME + ($httpHost == null ? 43 : $httpHost.hashCode());
        final Object $httpReqHeader = this.getHttpReqHeader();
        result = result * PRIME + ($httpReqHeader == null ? 43 : $httpReqHeader.hashCode());
        final Object $httpReqBody = this.getHttpReqBody();
        // Large bodies cost one pass over their characters on the first hash of each String
        // object; String caches the hash after that.
        result = result * PRIME + ($httpReqBody == null ? 43 : $httpReqBody.hashCode());
        final Object $httpRespHeader = this.getHttpRespHeader();
        result = result * PRIME + ($httpRespHeader == null ? 43 : $httpRespHeader.hashCode());
        final Object $httpRespBody = this.getHttpRespBody();
        result = result * PRIME + ($httpRespBody == null ? 43 : $httpRespBody.hashCode());
        final Object $fileType = this.getFileType();
        result = result * PRIME + ($fileType == null ? 43 : $fileType.hashCode());
        final Object $fileMd5 = this.getFileMd5();
        result = result * PRIME + ($fileMd5 == null ? 43 : $fileMd5.hashCode());
        final Object $fileSize = this.getFileSize();
        result = result * PRIME + ($fileSize == null ? 43 : $fileSize.hashCode());
        final Object $process = this.getProcess();
        result = result * PRIME + ($process == null ? 43 : $process.hashCode());
        final Object $action = this.getAction();
        result = result * PRIME + ($action == null ? 43 : $action.hashCode());
        final Object $attackerRegion = this.getAttackerRegion();
        result = result * PRIME + ($attackerRegion == null ? 43 : $attackerRegion.hashCode());
        final Object $tcMiguanScanPort = this.getTcMiguanScanPort();
        result = result * PRIME + ($tcMiguanScanPort == null ? 43 : $tcMiguanScanPort.hashCode());
        final Object $processPath = this.getProcessPath();
        result = result * PRIME + ($processPath == null ? 43 : $processPath.hashCode());
        final Object $parentProcessPath = this.getParentProcessPath();
        result = result * PRIME + ($parentProcessPath == null ? 43 : $parentProcessPath.hashCode());
        final Object $gname = this.getGname();
        result = result * PRIME + ($gname == null ? 43 : $gname.hashCode());
        final Object $exeName = this.getExeName();
        result = result * PRIME + ($exeName == null ? 43 : $exeName.hashCode());
        final Object $exePath = this.getExePath();
        result = result * PRIME + ($exePath == null ? 43 : $exePath.hashCode());
        final Object $checkItem = this.getCheckItem();
        result = result * PRIME + ($checkItem == null ? 43 : $checkItem.hashCode());
        final Object $checkType = this.getCheckType();
        result = result * PRIME + ($checkType == null ? 43 : $checkType.hashCode());
        final Object $attackerIp = this.getAttackerIp();
        result = result * PRIME + ($attackerIp == null ? 43 : $attackerIp.hashCode());
        final Object $victimIp = this.getVictimIp();
        result = result * PRIME + ($victimIp == null ? 43 : $victimIp.hashCode());
        final Object $attackerCity = this.getAttackerCity();
        result = result * PRIME + ($attackerCity == null ? 43 : $attackerCity.hashCode());
        final Object $attackerLon = this.getAttackerLon();
        result = result * PRIME + ($attackerLon == null ? 43 : $attackerLon.hashCode());
        final Object $attackerLat = this.getAttackerLat();
        result = result * PRIME + ($attackerLat == null ? 43 : $attackerLat.hashCode());
        final Object $victimCountry = this.getVictimCountry();
        result = result * PRIME + ($victimCountry == null ? 43 : $victimCountry.hashCode());
        final Object $victimRegion = this.getVictimRegion();
        result = result * PRIME + ($victimRegion == null ? 43 : $victimRegion.hashCode());
        final Object $victimCity = this.getVictimCity();
        result = result * PRIME + ($victimCity == null ? 43 : $victimCity.hashCode());
        final Object $victimLon = this.getVictimLon();
        result = result * PRIME + ($victimLon == null ? 43 : $victimLon.hashCode());
        final Object $victimLat = this.getVictimLat();
        result = result * PRIME + ($victimLat == null ? 43 : $victimLat.hashCode());
        final Object $originEventId = this.getOriginEventId();
        result = result * PRIME + ($originEventId == null ? 43 : $originEventId.hashCode());
        final Object $originEventName = this.getOriginEventName();
        result = result * PRIME + ($originEventName == null ? 43 : $originEventName.hashCode());
        final Object $originEventCategory = this.getOriginEventCategory();
        result = result * PRIME + ($originEventCategory == null ? 43 : $originEventCategory.hashCode());
        final Object $originEventLevel = this.getOriginEventLevel();
        result = result * PRIME + ($originEventLevel == null ? 43 : $originEventLevel.hashCode());
        final Object $originAttackChain = this.getOriginAttackChain();
        result = result * PRIME + ($originAttackChain == null ? 43 : $originAttackChain.hashCode());
        final Object $engineType = this.getEngineType();
        result = result * PRIME + ($engineType == null ? 43 : $engineType.hashCode());
        final Object $evilPayload = this.getEvilPayload();
        result = result * PRIME + ($evilPayload == null ? 43 : $evilPayload.hashCode());
        final Object $httpRespStatus = this.getHttpRespStatus();
        result = result * PRIME + ($httpRespStatus == null ? 43 : $httpRespStatus.hashCode());
        final Object $dnsQuery = this.getDnsQuery();
        result = result * PRIME + ($dnsQuery == null ? 43 : $dnsQuery.hashCode());
        final Object $dnsQueryType = this.getDnsQueryType();
        result = result * PRIME + ($dnsQueryType == null ? 43 : $dnsQueryType.hashCode());
        final Object $dnsTtl = this.getDnsTtl();
        result = result * PRIME + ($dnsTtl == null ? 43 : $dnsTtl.hashCode());
        final Object $dnsAnswer = this.getDnsAnswer();
        result = result * PRIME + ($dnsAnswer == null ? 43 : $dnsAnswer.hashCode());
        final Object $dnsSubdomains = this.getDnsSubdomains();
        result = result * PRIME + ($dnsSubdomains == null ? 43 : $dnsSubdomains.hashCode());
        final Object $fileSha256 = this.getFileSha256();
        result = result * PRIME + ($fileSha256 == null ? 43 : $fileSha256.hashCode());
        final Object $fileSsdeep = this.getFileSsdeep();
        result = result * PRIME + ($fileSsdeep == null ? 43 : $fileSsdeep.hashCode());
        final Object $victimCountryCode = this.getVictimCountryCode();
        result = result * PRIME + ($victimCountryCode == null ? 43 : $victimCountryCode.hashCode());
        final Object $httpXffIp = this.getHttpXffIp();
        result = result * PRIME + ($httpXffIp == null ? 43 : $httpXffIp.hashCode());
        final Object $tcMiguanClass = this.getTcMiguanClass();
        result = result * PRIME + ($tcMiguanClass == null ? 43 : $tcMiguanClass.hashCode());
        final Object $pid = this.getPid();
        // pid is hashed as text; "in" would add 3365 and "IN" 2341, showing that case changes the
        // hash.
        result = result * PRIME + ($pid == null ? 43 : $pid.hashCode());
        final Object $ppid = this.getPpid();
        result = result * PRIME + ($ppid == null ? 43 : $ppid.hashCode());
        final Object $processName = this.getProcessName();
        result = result * PRIME + ($processName == null ? 43 : $processName.hashCode());
        final Object $backdoorType = this.getBackdoorType();
        result = result * PRIME + ($backdoorType == null ? 43 : $backdoorType.hashCode());
        final Object $tty = this.getTty();
        result = result * PRIME + ($tty == null ? 43 : $tty.hashCode());
        final Object $sudoUser = this.getSudoUser();
        result = result * PRIME + ($sudoUser == null ? 43 : $sudoUser.hashCode());
        final Object $sudoGroup = this.getSudoGroup();
        result = result * PRIME + ($sudoGroup == null ? 43 : $sudoGroup.hashCode());
        final Object $originEventType = this.getOriginEventType();
        result = result * PRIME + ($originEventType == null ? 43 : $originEventType.hashCode());
        final Object $destDomain = this.getDestDomain();
        result = result * PRIME + ($destDomain == null ? 43 : $destDomain.hashCode());
        final Object $shellCmdline = this.getShellCmdline();
        result = result * PRIME + ($shellCmdline == null ? 43 : $shellCmdline.hashCode());
        final Object $parentCmdline = this.getParentCmdline();
        result = result * PRIME + ($parentCmdline == null ? 43 : $parentCmdline.hashCode());
        final Object $attackChain = this.getAttackChain();
        result = result * PRIME + ($attackChain == null ? 43 : $attackChain.hashCode());
        final Object $processTree = this.getProcessTree();
        result = result * PRIME + ($processTree == null ? 43 : $processTree.hashCode());
        final Object $hostFileSha256 = this.getHostFileSha256();
        result = result * PRIME + ($hostFileSha256 == null ? 43 : $hostFileSha256.hashCode());
        final Object $hostFileMd5 = this.getHostFileMd5();
        result = result * PRIME + ($hostFileMd5 == null ? 43 : $hostFileMd5.hashCode());
        final Object $hostFileSize = this.getHostFileSize();
        result = result * PRIME + ($hostFileSize == null ? 43 : $hostFileSize.hashCode());
        final Object $hostFileType = this.getHostFileType();
        result = result * PRIME + ($hostFileType == null ? 43 : $hostFileType.hashCode());
        final Object $destCountry = this.getDestCountry();
        result = result * PRIME + ($destCountry == null ? 43 : $destCountry.hashCode());
        final Object $destCountryCode = this.getDestCountryCode();
        result = result * PRIME + ($destCountryCode == null ? 43 : $destCountryCode.hashCode());
        final Object $logOrigin = this.getLogOrigin();
        result = result * PRIME + ($logOrigin == null ? 43 : $logOrigin.hashCode());
        final Object $destRegion = this.getDestRegion();
        result = result * PRIME + ($destRegion == null ? 43 : $destRegion.hashCode());
        final Object $srcLat = this.getSrcLat();
        // srcLat is folded in at its own place, far from srcLon.
        result = result * PRIME + ($srcLat == null ? 43 : $srcLat.hashCode());
        final Object $destRegionCode = this.getDestRegionCode();
        result = result * PRIME + ($destRegionCode == null ? 43 : $destRegionCode.hashCode());
        final Object $destCity = this.getDestCity();
        result = result * PRIME + ($destCity == null ? 43 : $destCity.hashCode());
        final Object $destLon = this.getDestLon();
        result = result * PRIME + ($destLon == null ? 43 : $destLon.hashCode());
        final Object $destLat = this.getDestLat();
        result = result * PRIME + ($destLat == null ? 43 : $destLat.hashCode());
        final Object $probeIp = this.getProbeIp();
        result = result * PRIME + ($probeIp == null ? 43 : $probeIp.hashCode());
        final Object $deviceIp = this.getDeviceIp();
        result = result * PRIME + ($deviceIp == null ? 43 : $deviceIp.hashCode());
        final Object $deviceManufacturer = this.getDeviceManufacturer();
        result = result * PRIME + ($deviceManufacturer == null ? 43 : $deviceManufacturer.hashCode());
        final Object $deviceName = this.getDeviceName();
        result = result * PRIME + ($deviceName == null ? 43 : $deviceName.hashCode());
        final Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        final Object $id1 = this.getId1();
        // id1 contributes separately from id.
        result = result * PRIME + ($id1 == null ? 43 : $id1.hashCode());
        final Object $countReason = this.getCountReason();
        result = result * PRIME + ($countReason == null ? 43 : $countReason.hashCode());
        final Object $protocol = this.getProtocol();
        result = result * PRIME + ($protocol == null ? 43 : $protocol.hashCode());
        final Object $shellCmd = this.getShellCmd();
        result = result * PRIME + ($shellCmd == null ? 43 : $shellCmd.hashCode());
        final Object $parentName = this.getParentName();
        result = result * PRIME + ($parentName == null ? 43 : $parentName.hashCode());
        final Object $hostFilePath = this.getHostFilePath();
        result = result * PRIME + ($hostFilePath == null ? 43 : $hostFilePath.hashCode());
        final Object $uid = this.getUid();
        result = result * PRIME + ($uid == null ? 43 : $uid.hashCode());
        final Object $tcMiguanServerIp = this.getTcMiguanServerIp();
        result = result * PRIME + ($tcMiguanServerIp == null ? 43 : $tcMiguanServerIp.hashCode());
        final Object $tcMiguanClientIp = this.getTcMiguanClientIp();
        result = result * PRIME + ($tcMiguanClientIp == null ? 43 : $tcMiguanClientIp.hashCode());
        final Object $tcMiguanName = this.getTcMiguanName();
        result = result * PRIME + ($tcMiguanName == null ? 43 : $tcMiguanName.hashCode());
        final Object $aptOrgname = this.getAptOrgname();
        result = result * PRIME + ($aptOrgname == null ? 43 : $aptOrgname.hashCode());
        final Object $aptOrgmsg = this.getAptOrgmsg();
        result = result * PRIME + ($aptOrgmsg == null ? 43 : $aptOrgmsg.hashCode());
        final Object $mailMessageId = this.getMailMessageId();
        result = result * PRIME + ($mailMessageId == null ? 43 : $mailMessageId.hashCode());
        final Object $mailBcc = this.getMailBcc();
        result = result * PRIME + ($mailBcc == null ? 43 : $mailBcc.hashCode());
        final Object $mailSize = this.getMailSize();
        result = result * PRIME + ($mailSize == null ? 43 : $mailSize.hashCode());
        final Object $mailAttachHashcode = this.getMailAttachHashcode();
        result = result * PRIME + ($mailAttachHashcode == null ? 43 : $mailAttachHashcode.hashCode());
        final Object $mailUrl = this.getMailUrl();
        result = result * PRIME + ($mailUrl == null ? 43 : $mailUrl.hashCode());
        final Object $mailCc = this.getMailCc();
        result = result * PRIME + ($mailCc == null ? 43 : $mailCc.hashCode());
        final Object $algorithm = this.getAlgorithm();
        result = result * PRIME + ($algorithm == null ? 43 : $algorithm.hashCode());
        final Object $miningpoolIp = this.getMiningpoolIp();
        result = result * PRIME + ($miningpoolIp == null ? 43 : $miningpoolIp.hashCode());
        final Object $processMd5 = this.getProcessMd5();
        result = result * PRIME + ($processMd5 == null ? 43 : $processMd5.hashCode());
        final Object $pprocessMd5 = this.getPprocessMd5();
        result = result * PRIME + ($pprocessMd5 == null ? 43 : $pprocessMd5.hashCode());
        final Object $sourceServername = this.getSourceServername();
        result = result * PRIME + ($sourceServername == null ? 43 : $sourceServername.hashCode());
        final Object $originSourceServername = this.getOriginSourceServername();
        result = result * PRIME + ($originSourceServername == null ? 43 : $originSourceServername.hashCode());
        final Object $mailFilename = this.getMailFilename();
        result = result * PRIME + ($mailFilename == null ? 43 : $mailFilename.hashCode());
        final Object $dstUploadAppname = this.getDstUploadAppname();
        result = result * PRIME + ($dstUploadAppname == null ? 43 : $dstUploadAppname.hashCode());
        final Object $gid = this.getGid();
        result = result * PRIME + ($gid == null ? 43 : $gid.hashCode());
        final Object $originUid = this.getOriginUid();
        result = result * PRIME + ($originUid == null ? 43 : $originUid.hashCode());
        final Object $originGid = this.getOriginGid();
        result = result * PRIME + ($originGid == null ? 43 : $originGid.hashCode());
        final Object $tcMiguanName1 = this.getTcMiguanName1();
        result = result * PRIME + ($tcMiguanName1 == null ? 43 : $tcMiguanName1.hashCode());
        final Object $tcMiguanClass1 = this.getTcMiguanClass1();
        result = result * PRIME + ($tcMiguanClass1 == null ? 43 : $tcMiguanClass1.hashCode());
        final Object $tcMiguanScanPort2 = this.getTcMiguanScanPort2();
        result = result * PRIME + ($tcMiguanScanPort2 == null ? 43 : $tcMiguanScanPort2.hashCode());
        final Object $desipSecurityScope = this.getDesipSecurityScope();
        result = result * PRIME + ($desipSecurityScope == null ? 43 : $desipSecurityScope.hashCode());
        final Object $srcipSecurityScope = this.getSrcipSecurityScope();
        result = result * PRIME + ($srcipSecurityScope == null ? 43 : $srcipSecurityScope.hashCode());
        final Object $tcMiguanScanPort1 = this.getTcMiguanScanPort1();
        result = result * PRIME + ($tcMiguanScanPort1 == null ? 43 : $tcMiguanScanPort1.hashCode());
        final Object $srcDevName = this.getSrcDevName();
        result = result * PRIME + ($srcDevName == null ? 43 : $srcDevName.hashCode());
        final Object $collectProtocol = this.getCollectProtocol();
        result = result * PRIME + ($collectProtocol == null ? 43 : $collectProtocol.hashCode());
        final Object $destinationSystemType = this.getDestinationSystemType();
        result = result * PRIME + ($destinationSystemType == null ? 43 : $destinationSystemType.hashCode());
        final Object $destinationSystem = this.getDestinationSystem();
        result = result * PRIME + ($destinationSystem == null ? 43 : $destinationSystem.hashCode());
        final Object $etlHost = this.getEtlHost();
        result = result * PRIME + ($etlHost == null ? 43 : $etlHost.hashCode());
        final Object $normalizeRuleName = this.getNormalizeRuleName();
        result = result * PRIME + ($normalizeRuleName == null ? 43 : $normalizeRuleName.hashCode());
        final Object $syslogUuid = this.getSyslogUuid();
        result = result * PRIME + ($syslogUuid == null ? 43 : $syslogUuid.hashCode());
        final Object $syslogTopic = this.getSyslogTopic();
        // syslogTopic is the last field folded in, matching the last check in equals.
        result = result * PRIME + ($syslogTopic == null ? 43 : $syslogTopic.hashCode());
        // The result can be any int, negative included, because of wrap-around. Only equality of
        // results between equal records is promised.
        return result;
    }

    /**
     * Lists every field of the alarm as name=value pairs, read through the getters.
     */
    @Override
    public String toString() {
        // Null values print as the four letters null, because StringBuilder.append(Object) goes
        // through String.valueOf. The field order starts with id and ends with syslogTopic, which
        // is neither the declaration order nor the equals order, and large bodies such as
        // httpReqBody appear in full.
        return new StringBuilder()
                .append("SyslogNormalAlarm(id=").append(getId())
                .append(", createdAt=").append(getCreatedAt())
                .append(", logTime=").append(getLogTime())
                .append(", deviceId=").append(getDeviceId())
                .append(", webshellType=").append(getWebshellType())
                .append(", vuirsType=").append(getVuirsType())
                .append(", vuirsUrl=").append(getVuirsUrl())
                .append(", classFilename=").append(getClassFilename())
                .append(", classPath=").append(getClassPath())
                .append(", parentClass=").append(getParentClass())
                .append(", jarPath=").append(getJarPath())
                .append(", classMd5=").append(getClassMd5())
                .append(", classLoader=").append(getClassLoader())
                .append(", classHashcode=").append(getClassHashcode())
                .append(", classLoaderHashcode=").append(getClassLoaderHashcode())
                .append(", tcNameip=").append(getTcNameip())
                .append(", performSql=").append(getPerformSql())
                .append(", tcAccount=").append(getTcAccount())
                .append(", tcAppname=").append(getTcAppname())
                .append(", processUname=").append(getProcessUname())
                .append(", pProcessUname=").append(getPProcessUname())
                .append(", containerName=").append(getContainerName())
                .append(", containerId=").append(getContainerId())
                .append(", httpRespServer=").append(getHttpRespServer())
                .append(", srcipId=").append(getSrcipId())
                .append(", cdnip=").append(getCdnip())
                .append(", natip=").append(getNatip())
                .append(", mailSender=").append(getMailSender())
                .append(", mailReceiver=").append(getMailReceiver())
                .append(", vpnMac=").append(getVpnMac())
                .append(", vpnOs=").append(getVpnOs())
                .append(", vpnUser=").append(getVpnUser())
                .append(", vpnGroupname=").append(getVpnGroupname())
                .append(", vpnAccessIp=").append(getVpnAccessIp())
                .append(", destIpApt=").append(getDestIpApt())
                .append(", originAttackResult=").append(getOriginAttackResult())
                .append(", description=").append(getDescription())
                .append(", solution=").append(getSolution())
                .append(", attackCause=").append(getAttackCause())
                .append(", username=").append(getUsername())
                .append(", tcFlowId=").append(getTcFlowId())
                .append(", loginResult=").append(getLoginResult())
                .append(", cmdline=").append(getCmdline())
                .append(", originAttackAction=").append(getOriginAttackAction())
                .append(", victimDomain=").append(getVictimDomain())
                .append(", vpnDeviceid=").append(getVpnDeviceid())
                .append(", vpnAccessAction=").append(getVpnAccessAction())
                .append(", fileAccessTime=").append(getFileAccessTime())
                .append(", fileName=").append(getFileName())
                .append(", tcClass=").append(getTcClass())
                .append(", tcName2=").append(getTcName2())
                .append(", loginLasttime=").append(getLoginLasttime())
                .append(", originPermissions=").append(getOriginPermissions())
                .append(", beginPermissions=").append(getBeginPermissions())
                .append(", printTime=").append(getPrintTime())
                .append(", printer=").append(getPrinter())
                .append(", printerType=").append(getPrinterType())
                .append(", printPages=").append(getPrintPages())
                .append(", printCopies=").append(getPrintCopies())
                .append(", srcDevice=").append(getSrcDevice())
                .append(", dstDevice=").append(getDstDevice())
                .append(", srcFile=").append(getSrcFile())
                .append(", srcFileType=").append(getSrcFileType())
                .append(", srcFilePath=").append(getSrcFilePath())
                .append(", dstFile=").append(getDstFile())
                .append(", dstFileType=").append(getDstFileType())
                .append(", dstFilePath=").append(getDstFilePath())
                .append(", dlpPolicyName=").append(getDlpPolicyName())
                .append(", dlpPolicyType=").append(getDlpPolicyType())
                .append(", dstUploadUrl=").append(getDstUploadUrl())
                .append(", processUuid=").append(getProcessUuid())
                .append(", pProcessUuid=").append(getPProcessUuid())
                .append(", env=").append(getEnv())
                .append(", bruteForceService=").append(getBruteForceService())
                .append(", vuirsName=").append(getVuirsName())
                .append(", httpReqLength=").append(getHttpReqLength())
                .append(", httpReqContentType=").append(getHttpReqContentType())
                .append(", tcScanPort=").append(getTcScanPort())
                .append(", tcLabels=").append(getTcLabels())
                .append(", httpRespContentType=").append(getHttpRespContentType())
                .append(", dnsMsgType=").append(getDnsMsgType())
                .append(", dnsAnswerLength=").append(getDnsAnswerLength())
                .append(", dnsIoc=").append(getDnsIoc())
                .append(", txBytes=").append(getTxBytes())
                .append(", rxBytes=").append(getRxBytes())
                .append(", allBytes=").append(getAllBytes())
                .append(", durationTime=").append(getDurationTime())
                .append(", mailAttachName=").append(getMailAttachName())
                .append(", mailSubject=").append(getMailSubject())
                .append(", mailMessage=").append(getMailMessage())
                .append(", mailSendServer=").append(getMailSendServer())
                .append(", mailAgent=").append(getMailAgent())
                .append(", tlsVersion=").append(getTlsVersion())
                .append(", tlsServerCert=").append(getTlsServerCert())
                .append(", tlsServerSuite=").append(getTlsServerSuite())
                .append(", tlsClientSuitesLen=").append(getTlsClientSuitesLen())
                .append(", tlsJa3=").append(getTlsJa3())
                .append(", tlsJa3s=").append(getTlsJa3s())
                .append(", vpnAccessPort=").append(getVpnAccessPort())
                .append(", logTopic=").append(getLogTopic())
                .append(", collectTime=").append(getCollectTime())
                .append(", srcIsIntranetip=").append(getSrcIsIntranetip())
                .append(", srcIpIoc=").append(getSrcIpIoc())
                .append(", srcIpApt=").append(getSrcIpApt())
                .append(", srcipName=").append(getSrcipName())
                .append(", tcClient=").append(getTcClient())
                .append(", srcipOrganizationId=").append(getSrcipOrganizationId())
                .append(", destIpIntranetip=").append(getDestIpIntranetip())
                .append(", destIpIoc=").append(getDestIpIoc())
                .append(", desipId=").append(getDesipId())
                .append(", desipName=").append(getDesipName())
                .append(", tcHostip=").append(getTcHostip())
                .append(", desipOrganizationId=").append(getDesipOrganizationId())
                .append(", originConfidence=").append(getOriginConfidence())
                .append(", originMalscore=").append(getOriginMalscore())
                .append(", attackerIcampaign=").append(getAttackerIcampaign())
                .append(", attackerHostAssetId=").append(getAttackerHostAssetId())
                .append(", attackerOrganizationId=").append(getAttackerOrganizationId())
                .append(", victimHostAssetId=").append(getVictimHostAssetId())
                .append(", victimOrganizationId=").append(getVictimOrganizationId())
                .append(", logoutTime=").append(getLogoutTime())
                .append(", httpReqLine=").append(getHttpReqLine())
                .append(", desipSecurityScopeId=").append(getDesipSecurityScopeId())
                .append(", srcipSecurityScopeId=").append(getSrcipSecurityScopeId())
                .append(", httpRespLength=").append(getHttpRespLength())
                .append(", tcAttackType=").append(getTcAttackType())
                .append(", tcRealip=").append(getTcRealip())
                .append(", attackerIpLists=").append(getAttackerIpLists())
                .append(", loginPassword=").append(getLoginPassword())
                .append(", detail=").append(getDetail())
                .append(", attackerCountryCode=").append(getAttackerCountryCode())
                .append(", attackerRegionCode=").append(getAttackerRegionCode())
                .append(", victimRegionCode=").append(getVictimRegionCode())
                .append(", payload=").append(getPayload())
                .append(", httpReferer=").append(getHttpReferer())
                .append(", httpUserAgent=").append(getHttpUserAgent())
                .append(", httpSession=").append(getHttpSession())
                .append(", httpQueryString=").append(getHttpQueryString())
                .append(", filePath=").append(getFilePath())
                .append(", filePermission=").append(getFilePermission())
                .append(", loginAbnormalType=").append(getLoginAbnormalType())
                .append(", fileTag=").append(getFileTag())
                .append(", filePlatform=").append(getFilePlatform())
                .append(", targetIp=").append(getTargetIp())
                .append(", collectDate=").append(getCollectDate())
                .append(", tcClientIp=").append(getTcClientIp())
                .append(", tcServerIp=").append(getTcServerIp())
                .append(", tcExternalip=").append(getTcExternalip())
                .append(", httpStatusCode=").append(getHttpStatusCode())
                .append(", deviceDomian=").append(getDeviceDomian())
                .append(", srcIpStr=").append(getSrcIpStr())
                .append(", srcPortStr=").append(getSrcPortStr())
                .append(", destIpStr=").append(getDestIpStr())
                .append(", destPortStr=").append(getDestPortStr())
                .append(", pcap=").append(getPcap())
                .append(", ioc=").append(getIoc())
                .append(", maliciousFamily=").append(getMaliciousFamily())
                .append(", vulnCve=").append(getVulnCve())
                .append(", aliyunType=").append(getAliyunType())
                .append(", attackerHostAssetName=").append(getAttackerHostAssetName())
                .append(", attackerOrganizationName=").append(getAttackerOrganizationName())
                .append(", ctId=").append(getCtId())
                .append(", cveList=").append(getCveList())
                .append(", desipOrganizationName=").append(getDesipOrganizationName())
                .append(", destIpGroup=").append(getDestIpGroup())
                .append(", fileGid=").append(getFileGid())
                .append(", fileOwner=").append(getFileOwner())
                .append(", fileOwnergroup=").append(getFileOwnergroup())
                .append(", fileUid=").append(getFileUid())
                .append(", httpRespCookie=").append(getHttpRespCookie())
                .append(", originRuleId=").append(getOriginRuleId())
                .append(", originRuleName=").append(getOriginRuleName())
                .append(", serviceName=").append(getServiceName())
                .append(", srcIpAssetGroup=").append(getSrcIpAssetGroup())
                .append(", srcipOrganizationName=").append(getSrcipOrganizationName())
                .append(", victimHostAssetName=").append(getVictimHostAssetName())
                .append(", httpRespCodes=").append(getHttpRespCodes())
                .append(", victimOrganizationName=").append(getVictimOrganizationName())
                .append(", tcType=").append(getTcType())
                .append(", direction=").append(getDirection())
                .append(", httpReqCookie=").append(getHttpReqCookie())
                .append(", httpReqProtocol=").append(getHttpReqProtocol())
                .append(", httpReqHeaderRaw=").append(getHttpReqHeaderRaw())
                .append(", httpUrl=").append(getHttpUrl())
                .append(", uname=").append(getUname())
                .append(", originHostname=").append(getOriginHostname())
                .append(", originOs=").append(getOriginOs())
                .append(", originAgentMac=").append(getOriginAgentMac())
                .append(", originHostId=").append(getOriginHostId())
                .append(", originAgentVersion=").append(getOriginAgentVersion())
                .append(", originAgentId=").append(getOriginAgentId())
                .append(", originAgentName=").append(getOriginAgentName())
                .append(", originWorkGroup=").append(getOriginWorkGroup())
                .append(", originAssetGroup=").append(getOriginAssetGroup())
                .append(", originLocalPort=").append(getOriginLocalPort())
                .append(", originAgentIp=").append(getOriginAgentIp())
                .append(", originInternalIp=").append(getOriginInternalIp())
                .append(", originExternalIp=").append(getOriginExternalIp())
                .append(", originLocalAddr=").append(getOriginLocalAddr())
                .append(", agentId=").append(getAgentId())
                .append(", agentName=").append(getAgentName())
                .append(", tcTitle=").append(getTcTitle())
                .append(", logId=").append(getLogId())
                .append(", eventDate=").append(getEventDate())
                .append(", eventTimeTs=").append(getEventTimeTs())
                .append(", eventLevel=").append(getEventLevel())
                .append(", srcIp=").append(getSrcIp())
                .append(", srcPort=").append(getSrcPort())
                .append(", destIp=").append(getDestIp())
                .append(", destPort=").append(getDestPort())
                .append(", eventTime=").append(getEventTime())
                .append(", attackerCountry=").append(getAttackerCountry())
                .append(", srcMac=").append(getSrcMac())
                .append(", destMac=").append(getDestMac())
                .append(", proto=").append(getProto())
                .append(", devId=").append(getDevId())
                .append(", createdTime=").append(getCreatedTime())
                .append(", srcCountry=").append(getSrcCountry())
                .append(", srcCountryCode=").append(getSrcCountryCode())
                .append(", srcRegion=").append(getSrcRegion())
                .append(", srcRegionCode=").append(getSrcRegionCode())
                .append(", srcCity=").append(getSrcCity())
                .append(", srcLon=").append(getSrcLon())
                .append(", httpMethod=").append(getHttpMethod())
                .append(", httpHost=").append(getHttpHost())
                .append(", httpReqHeader=").append(getHttpReqHeader())
                .append(", httpReqBody=").append(getHttpReqBody())
                .append(", httpRespHeader=").append(getHttpRespHeader())
                .append(", httpRespBody=").append(getHttpRespBody())
                .append(", fileType=").append(getFileType())
                .append(", fileMd5=").append(getFileMd5())
                .append(", fileSize=").append(getFileSize())
                .append(", process=").append(getProcess())
                .append(", startTime=").append(getStartTime())
                .append(", action=").append(getAction())
                .append(", attackerRegion=").append(getAttackerRegion())
                .append(", endTime=").append(getEndTime())
                .append(", fileCreatedTime=").append(getFileCreatedTime())
                .append(", fileModifiedTime=").append(getFileModifiedTime())
                .append(", tcMiguanScanPort=").append(getTcMiguanScanPort())
                .append(", processPath=").append(getProcessPath())
                .append(", parentProcessPath=").append(getParentProcessPath())
                .append(", gname=").append(getGname())
                .append(", exeName=").append(getExeName())
                .append(", exePath=").append(getExePath())
                .append(", loginTime=").append(getLoginTime())
                .append(", loginTimes=").append(getLoginTimes())
                .append(", checkItem=").append(getCheckItem())
                .append(", checkType=").append(getCheckType())
                .append(", attackerIp=").append(getAttackerIp())
                .append(", attackerPort=").append(getAttackerPort())
                .append(", victimIp=").append(getVictimIp())
                .append(", victimPort=").append(getVictimPort())
                .append(", attackerCity=").append(getAttackerCity())
                .append(", attackerLon=").append(getAttackerLon())
                .append(", attackerLat=").append(getAttackerLat())
                .append(", victimCountry=").append(getVictimCountry())
                .append(", victimRegion=").append(getVictimRegion())
                .append(", victimCity=").append(getVictimCity())
                .append(", victimLon=").append(getVictimLon())
                .append(", victimLat=").append(getVictimLat())
                .append(", originEventId=").append(getOriginEventId())
                .append(", originEventName=").append(getOriginEventName())
                .append(", originEventCategory=").append(getOriginEventCategory())
                .append(", originEventLevel=").append(getOriginEventLevel())
                .append(", originAttackChain=").append(getOriginAttackChain())
                .append(", engineType=").append(getEngineType())
                .append(", evilPayload=").append(getEvilPayload())
                .append(", httpRespStatus=").append(getHttpRespStatus())
                .append(", dnsQuery=").append(getDnsQuery())
                .append(", dnsQueryType=").append(getDnsQueryType())
                .append(", dnsTtl=").append(getDnsTtl())
                .append(", dnsAnswer=").append(getDnsAnswer())
                .append(", dnsSubdomains=").append(getDnsSubdomains())
                .append(", fileSha256=").append(getFileSha256())
                .append(", fileSsdeep=").append(getFileSsdeep())
                .append(", victimCountryCode=").append(getVictimCountryCode())
                .append(", httpXffIp=").append(getHttpXffIp())
                .append(", tcMiguanClass=").append(getTcMiguanClass())
                .append(", pid=").append(getPid())
                .append(", ppid=").append(getPpid())
                .append(", processName=").append(getProcessName())
                .append(", backdoorType=").append(getBackdoorType())
                .append(", tty=").append(getTty())
                .append(", sudoUser=").append(getSudoUser())
                .append(", sudoGroup=").append(getSudoGroup())
                .append(", originEventType=").append(getOriginEventType())
                .append(", destDomain=").append(getDestDomain())
                .append(", shellCmdline=").append(getShellCmdline())
                .append(", parentCmdline=").append(getParentCmdline())
                .append(", attackChain=").append(getAttackChain())
                .append(", processTree=").append(getProcessTree())
                .append(", hostFileSha256=").append(getHostFileSha256())
                .append(", hostFileMd5=").append(getHostFileMd5())
                .append(", hostFileSize=").append(getHostFileSize())
                .append(", hostFileType=").append(getHostFileType())
                .append(", destCountry=").append(getDestCountry())
                .append(", destCountryCode=").append(getDestCountryCode())
                .append(", logOrigin=").append(getLogOrigin())
                .append(", destRegion=").append(getDestRegion())
                .append(", srcLat=").append(getSrcLat())
                .append(", destRegionCode=").append(getDestRegionCode())
                .append(", destCity=").append(getDestCity())
                .append(", destLon=").append(getDestLon())
                .append(", destLat=").append(getDestLat())
                .append(", eventCategory=").append(getEventCategory())
                .append(", attackResult=").append(getAttackResult())
                .append(", probeIp=").append(getProbeIp())
                .append(", deviceIp=").append(getDeviceIp())
                .append(", deviceManufacturer=").append(getDeviceManufacturer())
                .append(", deviceName=").append(getDeviceName())
                .append(", productName=").append(getProductName())
                .append(", id1=").append(getId1())
                .append(", count=").append(getCount())
                .append(", countReason=").append(getCountReason())
                .append(", eventType=").append(getEventType())
                .append(", protocol=").append(getProtocol())
                .append(", shellCmd=").append(getShellCmd())
                .append(", parentName=").append(getParentName())
                .append(", hostFilePath=").append(getHostFilePath())
                .append(", uid=").append(getUid())
                .append(", fall=").append(getFall())
                .append(", tcMiguanServerIp=").append(getTcMiguanServerIp())
                .append(", devType=").append(getDevType())
                .append(", collectMethod=").append(getCollectMethod())
                .append(", fieldCateId=").append(getFieldCateId())
                .append(", deviceType=").append(getDeviceType())
                .append(", tcMiguanClientIp=").append(getTcMiguanClientIp())
                .append(", tcMiguanName=").append(getTcMiguanName())
                .append(", originTotalPackages=").append(getOriginTotalPackages())
                .append(", originTotalBytes=").append(getOriginTotalBytes())
                .append(", originPeakPackagesRate=").append(getOriginPeakPackagesRate())
                .append(", originPeakBytesRate=").append(getOriginPeakBytesRate())
                .append(", originPeakFlowsRate=").append(getOriginPeakFlowsRate())
                .append(", aptOrgname=").append(getAptOrgname())
                .append(", aptOrgmsg=").append(getAptOrgmsg())
                .append(", mailMessageId=").append(getMailMessageId())
                .append(", mailBcc=").append(getMailBcc())
                .append(", mailSize=").append(getMailSize())
                .append(", mailAttachHashcode=").append(getMailAttachHashcode())
                .append(", mailUrl=").append(getMailUrl())
                .append(", mailCc=").append(getMailCc())
                .append(", algorithm=").append(getAlgorithm())
                .append(", miningpoolIp=").append(getMiningpoolIp())
                .append(", processMd5=").append(getProcessMd5())
                .append(", pprocessMd5=").append(getPprocessMd5())
                .append(", sourceServername=").append(getSourceServername())
                .append(", originSourceServername=").append(getOriginSourceServername())
                .append(", mailFilename=").append(getMailFilename())
                .append(", dstUploadAppname=").append(getDstUploadAppname())
                .append(", targetPort=").append(getTargetPort())
                .append(", gid=").append(getGid())
                .append(", originUid=").append(getOriginUid())
                .append(", originGid=").append(getOriginGid())
                .append(", targetPorts=").append(getTargetPorts())
                .append(", tcMiguanName1=").append(getTcMiguanName1())
                .append(", tcMiguanClass1=").append(getTcMiguanClass1())
                .append(", etlTime=").append(getEtlTime())
                .append(", tcMiguanScanPort2=").append(getTcMiguanScanPort2())
                .append(", desipSecurityScope=").append(getDesipSecurityScope())
                .append(", srcipSecurityScope=").append(getSrcipSecurityScope())
                .append(", collectTimeTs=").append(getCollectTimeTs())
                .append(", tcMiguanScanPort1=").append(getTcMiguanScanPort1())
                .append(", srcDevName=").append(getSrcDevName())
                .append(", collectProtocol=").append(getCollectProtocol())
                .append(", destinationSystemType=").append(getDestinationSystemType())
                .append(", destinationSystem=").append(getDestinationSystem())
                .append(", etlHost=").append(getEtlHost())
                .append(", normalizeRuleId=").append(getNormalizeRuleId())
                .append(", normalizeRuleName=").append(getNormalizeRuleName())
                .append(", syslogUuid=").append(getSyslogUuid())
                .append(", syslogTopic=").append(getSyslogTopic())
                .append(")")
                .toString();
    }
}
