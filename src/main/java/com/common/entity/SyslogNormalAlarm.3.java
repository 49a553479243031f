package com.common.entity;

public class SyslogNormalAlarm {

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SyslogNormalAlarm)) {
            return false;
        }
        SyslogNormalAlarm other = (SyslogNormalAlarm) o;
        if (!other.canEqual(this)) {
            return false;
        }
        Object thisDeviceId = getDeviceId();
        Object otherDeviceId = other.getDeviceId();
        if (thisDeviceId == null ? otherDeviceId != null : !thisDeviceId.equals(otherDeviceId)) {
            return false;
        }
        Object thisSrcipId = getSrcipId();
        Object otherSrcipId = other.getSrcipId();
        if (thisSrcipId == null ? otherSrcipId != null : !thisSrcipId.equals(otherSrcipId)) {
            return false;
        }
        Object thisDestIpApt = getDestIpApt();
        Object otherDestIpApt = other.getDestIpApt();
        if (thisDestIpApt == null ? otherDestIpApt != null : !thisDestIpApt.equals(otherDestIpApt)) {
            return false;
        }
        Object thisFileAccessTime = getFileAccessTime();
        Object otherFileAccessTime = other.getFileAccessTime();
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
        if (thisCreatedTime == null ? otherCreatedTime != null : !thisCreatedTime.equals(otherCreatedTime)) {
            return false;
        }
        Object thisStartTime = getStartTime();
        Object otherStartTime = other.getStartTime();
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
        if (thisNormalizeRuleId == null ? otherNormalizeRuleId != null
                : !thisNormalizeRuleId.equals(otherNormalizeRuleId)) {
            return false;
        }
        Object thisId = getId();
        Object otherId = other.getId();
        if (thisId == null ? otherId != null : !thisId.equals(otherId)) {
            return false;
        }
        Object thisCreatedAt = getCreatedAt();
        Object otherCreatedAt = other.getCreatedAt();
        if (thisCreatedAt == null ? otherCreatedAt != null : !thisCreatedAt.equals(otherCreatedAt)) {
            return false;
        }
        Object thisLogTime = getLogTime();
        Object otherLogTime = other.getLogTime();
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
        if (thisEventDate == null ? otherEventDate != null : !thisEventDate.equals(otherEventDate)) {
            return false;
        }
        Object thisSrcIp = getSrcIp();
        Object otherSrcIp = other.getSrcIp();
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
        if (thisSyslogTopic == null ? otherSyslogTopic != null : !thisSyslogTopic.equals(otherSyslogTopic)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SyslogNormalAlarm;
    }
}
