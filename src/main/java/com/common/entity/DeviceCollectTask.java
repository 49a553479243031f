/*
 * Holds one device collection-task record as a mutable bean of seventeen boxed fields, each read
 * and written through its own plain getter and setter, plus a toString for logging. No method
 * validates or converts a value, so whatever a caller sets comes back unchanged, and a field never
 * set reads back as null. The class does not override equals or hashCode, so two instances with
 * identical field values still compare as different objects.
 */
package com.common.entity;

import java.time.OffsetDateTime;

public class DeviceCollectTask {
    /**
     * The numeric fields are Integer rather than int, so null stays distinct from zero; unboxing
     * one while it is null throws NullPointerException.
     */
    private Integer id;
    /**
     * The timestamps are OffsetDateTime and keep their own offset, so two values for the same
     * instant with different offsets are not equal under equals; isEqual compares the instants.
     */
    private OffsetDateTime createdAt;
    private OffsetDateTime updatedAt;
    private OffsetDateTime deletedAt;
    private Integer deviceId;
    private Integer method;
    private String taskName;
    private OffsetDateTime firstTime;
    /**
     * Nothing links lastSuccessTime and lastFailedTime: neither setter clears the other, so a
     * caller recording an outcome sets the matching field itself.
     */
    private OffsetDateTime lastSuccessTime;
    private OffsetDateTime lastFailedTime;
    private Integer detailId;
    /**
     * No setter checks epm, epmPeak and epmUpperLimit against each other, so any ordering among
     * them is kept by callers.
     */
    private Integer epm;
    private Integer epmPeak;
    private Integer processArchitecture;
    private Integer taskCount;
    private OffsetDateTime recentDiscoverTime;
    private Integer epmUpperLimit;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public OffsetDateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(OffsetDateTime createdAt) {
        this.createdAt = createdAt;
    }

    public OffsetDateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(OffsetDateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public OffsetDateTime getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(OffsetDateTime deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getMethod() {
        return method;
    }

    public void setMethod(Integer method) {
        this.method = method;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public OffsetDateTime getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(OffsetDateTime firstTime) {
        this.firstTime = firstTime;
    }

    public OffsetDateTime getLastSuccessTime() {
        return lastSuccessTime;
    }

    public void setLastSuccessTime(OffsetDateTime lastSuccessTime) {
        this.lastSuccessTime = lastSuccessTime;
    }

    public OffsetDateTime getLastFailedTime() {
        return lastFailedTime;
    }

    public void setLastFailedTime(OffsetDateTime lastFailedTime) {
        this.lastFailedTime = lastFailedTime;
    }

    public Integer getDetailId() {
        return detailId;
    }

    public void setDetailId(Integer detailId) {
        this.detailId = detailId;
    }

    public Integer getEpm() {
        return epm;
    }

    public void setEpm(Integer epm) {
        this.epm = epm;
    }

    public Integer getEpmPeak() {
        return epmPeak;
    }

    public void setEpmPeak(Integer epmPeak) {
        this.epmPeak = epmPeak;
    }

    public Integer getProcessArchitecture() {
        return processArchitecture;
    }

    public void setProcessArchitecture(Integer processArchitecture) {
        this.processArchitecture = processArchitecture;
    }

    public Integer getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(Integer taskCount) {
        this.taskCount = taskCount;
    }

    public OffsetDateTime getRecentDiscoverTime() {
        return recentDiscoverTime;
    }

    public void setRecentDiscoverTime(OffsetDateTime recentDiscoverTime) {
        this.recentDiscoverTime = recentDiscoverTime;
    }

    public Integer getEpmUpperLimit() {
        return epmUpperLimit;
    }

    public void setEpmUpperLimit(Integer epmUpperLimit) {
        this.epmUpperLimit = epmUpperLimit;
    }

    @Override
    public String toString() {
        // Concatenation prints an unset field as the word null, and only taskName is quoted, e.g.
        // id 5 and task abc give DeviceCollectTask{id=5, ... taskName='abc', ...}.
        return "DeviceCollectTask{" +
                "id=" + id +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", deletedAt=" + deletedAt +
                ", deviceId=" + deviceId +
                ", method=" + method +
                ", taskName='" + taskName + '\'' +
                ", firstTime=" + firstTime +
                ", lastSuccessTime=" + lastSuccessTime +
                ", lastFailedTime=" + lastFailedTime +
                ", detailId=" + detailId +
                ", epm=" + epm +
                ", epmPeak=" + epmPeak +
                ", processArchitecture=" + processArchitecture +
                ", taskCount=" + taskCount +
                ", recentDiscoverTime=" + recentDiscoverTime +
                ", epmUpperLimit=" + epmUpperLimit +
                '}';
    }
}
