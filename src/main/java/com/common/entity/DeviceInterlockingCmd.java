/*
 * Holds one command record naming a probe, a set of interlocking devices and the IPs to ban, as a
 * mutable bean with hand-written accessors. The device IDs, device IPs and ban IPs are stored as
 * arrays, and each can be reached two ways: the plain array getter and setter, or a List pair that
 * converts on the way in and out. Both ways read and write the same array field, so whichever
 * setter ran last decides its content. Nothing validates values.
 */
package com.common.entity;

import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.List;

public class DeviceInterlockingCmd {
    private Long id;
    private Long probeId;
    private String probeIp;
    /**
     * The plain array accessors store and return the array reference itself, so writing an element
     * of an array after setting it, or of one got from a getter, changes this object too.
     */
    private Integer[] deviceInterlockingId;
    private String[] deviceInterlockingIp;
    private String[] banIps;
    private String banMethod;
    private String banType;
    private String cmdStatus;
    private Integer banDuration;
    private OffsetDateTime createTime;
    private OffsetDateTime updateTime;
    private String tenantId;
    private Long createDept;
    private Long createBy;
    private Long updateBy;
    private String remark;
    private Integer banOperationType;

    // Getters and Setters
    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }

    public Long getProbeId() { return probeId; }
    public void setProbeId(Long probeId) { this.probeId = probeId; }

    public String getProbeIp() { return probeIp; }
    public void setProbeIp(String probeIp) { this.probeIp = probeIp; }

    public Integer[] getDeviceInterlockingId() { return deviceInterlockingId; }
    public void setDeviceInterlockingId(Integer[] deviceInterlockingId) { this.deviceInterlockingId = deviceInterlockingId; }

    public String[] getDeviceInterlockingIp() { return deviceInterlockingIp; }
    public void setDeviceInterlockingIp(String[] deviceInterlockingIp) { this.deviceInterlockingIp = deviceInterlockingIp; }

    public String[] getBanIps() { return banIps; }
    public void setBanIps(String[] banIps) { this.banIps = banIps; }

    public String getBanMethod() { return banMethod; }
    public void setBanMethod(String banMethod) { this.banMethod = banMethod; }

    public String getBanType() { return banType; }
    public void setBanType(String banType) { this.banType = banType; }

    public String getCmdStatus() { return cmdStatus; }
    public void setCmdStatus(String cmdStatus) { this.cmdStatus = cmdStatus; }

    public Integer getBanDuration() { return banDuration; }
    public void setBanDuration(Integer banDuration) { this.banDuration = banDuration; }

    public OffsetDateTime getCreateTime() { return createTime; }
    public void setCreateTime(OffsetDateTime createTime) { this.createTime = createTime; }

    public OffsetDateTime getUpdateTime() { return updateTime; }
    public void setUpdateTime(OffsetDateTime updateTime) { this.updateTime = updateTime; }

    public String getTenantId() { return tenantId; }
    public void setTenantId(String tenantId) { this.tenantId = tenantId; }

    public Long getCreateDept() { return createDept; }
    public void setCreateDept(Long createDept) { this.createDept = createDept; }

    public Long getCreateBy() { return createBy; }
    public void setCreateBy(Long createBy) { this.createBy = createBy; }

    public Long getUpdateBy() { return updateBy; }
    public void setUpdateBy(Long updateBy) { this.updateBy = updateBy; }

    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }

    public Integer getBanOperationType() { return banOperationType; }
    public void setBanOperationType(Integer banOperationType) { this.banOperationType = banOperationType; }

    // Helper methods to convert between array and List
    public List<Integer> getDeviceInterlockingIdList() {
        // Arrays.asList wraps the array without copying: set on the list writes through to the
        // field, while add or remove throws UnsupportedOperationException. A null array gives
        // null, not an empty list.
        return deviceInterlockingId != null ? Arrays.asList(deviceInterlockingId) : null;
    }

    public void setDeviceInterlockingIdList(List<Integer> list) {
        // toArray allocates a new array, so later changes to the passed list do not reach this
        // object; an empty list stores a zero-length array and null stores null.
        this.deviceInterlockingId = list != null ? list.toArray(new Integer[0]) : null;
    }

    public List<String> getDeviceInterlockingIpList() {
        // Same rules as the ID list view: backed by the array, fixed size, null when the array is
        // null.
        return deviceInterlockingIp != null ? Arrays.asList(deviceInterlockingIp) : null;
    }

    public void setDeviceInterlockingIpList(List<String> list) {
        this.deviceInterlockingIp = list != null ? list.toArray(new String[0]) : null;
    }

    public List<String> getBanIpsList() {
        // Shares banIps with getBanIps, so element writes through either one show in the other.
        return banIps != null ? Arrays.asList(banIps) : null;
    }

    public void setBanIpsList(List<String> list) {
        this.banIps = list != null ? list.toArray(new String[0]) : null;
    }

    @Override
    public String toString() {
        // Prints only six fields; the three arrays, banMethod, banDuration, the times, tenant and
        // audit fields are left out, so these lines never show which IPs a command lists.
        return "DeviceInterlockingCmd{" +
                "id=" + id +
                ", probeId=" + probeId +
                ", probeIp='" + probeIp + '\'' +
                ", banType='" + banType + '\'' +
                ", cmdStatus='" + cmdStatus + '\'' +
                ", banOperationType=" + banOperationType +
                '}';
    }
}
