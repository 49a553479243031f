package com.common.entity;
import java.time.LocalDateTime;

/**
 * <pre>
 * 传统日志归一化表
 * </pre>
 */
public class SyslogNormalAlarm {

    private String direction;
    private String httpReqCookie;
    private String httpReqProtocol;
    private String httpReqHeaderRaw;
    private String httpUrl;
    private String uname;
    private String originHostname;
    private String originOs;
    private String originAgentMac;
    private String originHostId;
    private String originAgentVersion;
    private String originAgentId;
    private String originAgentName;
    private String originWorkGroup;
    private String originAssetGroup;
    private Long originLocalPort;
    private String originAgentIp;
    private String originInternalIp;
    private String originExternalIp;
    private String originLocalAddr;
    private Long agentId;
    private String agentName;
    private String tcTitle;
    private String logId;
    private LocalDateTime eventDate;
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
    private String attackerRegion;  // attacker_住址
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
    private String attackerCity;  // attacker_住址
    private String attackerLon;  // attacker_住址
    private String attackerLat;  // attacker_住址
    private String victimCountry;  // victim_住址
    private String victimRegion;  // victim_住址
    private String victimCity;  // victim_住址
    private String victimLon;  // victim_住址
    private String victimLat;  // victim_住址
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
    private String httpXffIp;  // http.xff_ip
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
    private String sourceServername;  // source.servername
    private String originSourceServername;  // source.origin_servername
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

    public LocalDateTime getEventDate() {
        return eventDate;
    }

    public Long getEventTimeTs() {
        return eventTimeTs;
    }

    public Integer getEventLevel() {
        return eventLevel;
    }

    public String getSrcIp() {
        return srcIp;
    }

    public Long getSrcPort() {
        return srcPort;
    }

    public String getDestIp() {
        return destIp;
    }

    public Long getDestPort() {
        return destPort;
    }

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

    public Integer getNormalizeRuleId() {
        return normalizeRuleId;
    }

    public String getNormalizeRuleName() {
        return normalizeRuleName;
    }

    public String getSyslogUuid() {
        return syslogUuid;
    }

    public String getSyslogTopic() {
        return syslogTopic;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setCreatedAt(LocalDateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setLogTime(LocalDateTime logTime) {
        this.logTime = logTime;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }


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

    public void setVictimDomain(String victimDomain) {
        this.victimDomain = victimDomain;
    }
}
