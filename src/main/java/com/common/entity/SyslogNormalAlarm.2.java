package com.common.entity;

public class SyslogNormalAlarm {

    private Long eventTimeTs;
    private Integer eventLevel;
    private String srcIp;
    private Long srcPort;
    private String destIp;
    private Long destPort;
    private Long eventTime;
    private String attackerCountry;
    private String srcMac;
    private String destMac;
    private String proto;
    private Long devId;
    private Long createdTime;
    private String srcCountry;
    private String srcCountryCode;
    private String srcRegion;
    private String srcRegionCode;
    private String srcCity;
    private String srcLon;
    private String httpMethod;
    private String httpHost;
    private String httpReqHeader;
    private String httpReqBody;
    private String httpRespHeader;
    private String httpRespBody;
    private String fileType;
    private String fileMd5;
    private String fileSize;
    private String process;
    private Long startTime;
    private String action;
    private String attackerRegion;
    private Long endTime;
    private Long fileCreatedTime;
    private Long fileModifiedTime;
    private String tcMiguanScanPort;
    private String processPath;
    private String parentProcessPath;
    private String gname;
    private String exeName;
    private String exePath;
    private Long loginTime;
    private Long loginTimes;
    private String checkItem;
    private String checkType;
    private String attackerIp;
    private Long attackerPort;
    private String victimIp;
    private Long victimPort;
    private String attackerCity;
    private String attackerLon;
    private String attackerLat;
    private String victimCountry;
    private String victimRegion;
    private String victimCity;
    private String victimLon;
    private String victimLat;
    private String originEventId;
    private String originEventName;
    private String originEventCategory;
    private String originEventLevel;
    private String originAttackChain;
    private String engineType;
    private String evilPayload;
    private String httpRespStatus;
    private String dnsQuery;
    private String dnsQueryType;
    private String dnsTtl;
    private String dnsAnswer;
    private String dnsSubdomains;
    private String fileSha256;
    private String fileSsdeep;
    private String victimCountryCode;
    private String httpXffIp;
    private String tcMiguanClass;
    private String pid;
    private String ppid;
    private String processName;
    private String backdoorType;
    private String tty;
    private String sudoUser;
    private String sudoGroup;
    private String originEventType;
    private String destDomain;
    private String shellCmdline;
    private String parentCmdline;
    private String attackChain;
    private String processTree;
    private String hostFileSha256;
    private String hostFileMd5;
    private String hostFileSize;
    private String hostFileType;
    private String destCountry;
    private String destCountryCode;
    private String logOrigin;
    private String destRegion;
    private String srcLat;
    private String destRegionCode;
    private String destCity;
    private String destLon;
    private String destLat;
    private Integer eventCategory;
    private Integer attackResult;
    private String probeIp;
    private String deviceIp;
    private String deviceManufacturer;
    private String deviceName;
    private String productName;
    private String id1;
    private Long count;
    private String countReason;
    private Integer eventType;
    private String protocol;
    private String shellCmd;
    private String parentName;
    private String hostFilePath;
    private String uid;
    private Integer fall;
    private String tcMiguanServerIp;
    private Integer devType;
    private Integer collectMethod;
    private Integer fieldCateId;
    private Integer deviceType;
    private String tcMiguanClientIp;
    private String tcMiguanName;
    private Long originTotalPackages;
    private Long originTotalBytes;
    private Long originPeakPackagesRate;
    private Long originPeakBytesRate;
    private Long originPeakFlowsRate;
    private String aptOrgname;
    private String aptOrgmsg;
    private String mailMessageId;
    private String mailBcc;
    private String mailSize;
    private String mailAttachHashcode;
    private String mailUrl;
    private String mailCc;
    private String algorithm;
    private String miningpoolIp;
    private String processMd5;
    private String pprocessMd5;
    private String sourceServername;
    private String originSourceServername;
    private String mailFilename;
    private String dstUploadAppname;
    private Long targetPort;
    private String gid;
    private String originUid;
    private String originGid;
    private Long targetPorts;
    private String tcMiguanName1;
    private String tcMiguanClass1;
    private Long etlTime;
    private String tcMiguanScanPort2;
    private String desipSecurityScope;
    private String srcipSecurityScope;
    private Long collectTimeTs;
    private String tcMiguanScanPort1;
    private String srcDevName;
    private String collectProtocol;
    private String destinationSystemType;
    private String destinationSystem;
    private String etlHost;
    private Integer normalizeRuleId;
    private String normalizeRuleName;
    private String syslogUuid;
    private String syslogTopic;

    public void setEventTimeTs(Long eventTimeTs) {
        this.eventTimeTs = eventTimeTs;
    }

    public void setEventLevel(Integer eventLevel) {
        this.eventLevel = eventLevel;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    public void setSrcPort(Long srcPort) {
        this.srcPort = srcPort;
    }

    public void setDestIp(String destIp) {
        this.destIp = destIp;
    }

    public void setDestPort(Long destPort) {
        this.destPort = destPort;
    }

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

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAttackerRegion(String attackerRegion) {
        this.attackerRegion = attackerRegion;
    }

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

    public void setNormalizeRuleId(Integer normalizeRuleId) {
        this.normalizeRuleId = normalizeRuleId;
    }

    public void setNormalizeRuleName(String normalizeRuleName) {
        this.normalizeRuleName = normalizeRuleName;
    }

    public void setSyslogUuid(String syslogUuid) {
        this.syslogUuid = syslogUuid;
    }

    public void setSyslogTopic(String syslogTopic) {
        this.syslogTopic = syslogTopic;
    }
}
