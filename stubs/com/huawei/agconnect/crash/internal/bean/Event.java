// Stand-in for Huawei AGC crash reporting's crash event (outside code, not served): what a native
// crash report carries, as app.runner.BackgroundTask (kind 11) fills it.
package com.huawei.agconnect.crash.internal.bean;

import java.util.List;

public class Event {
    private String summary;
    private long eventtime;
    private List<LogInfo> logInfos;
    private List<StatusInfo> statusInfos;
    private String userId;
    private String type;
    private List<StackInfo> stack;
    private final DeviceInfo deviceInfo = new DeviceInfo();

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setEventtime(long eventtime) {
        this.eventtime = eventtime;
    }

    public void setLogInfos(List<LogInfo> logInfos) {
        this.logInfos = logInfos;
    }

    public void setStatusInfos(List<StatusInfo> statusInfos) {
        this.statusInfos = statusInfos;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStack(List<StackInfo> stack) {
        this.stack = stack;
    }

    /** The device the event happened on, as tracking/DiffItemCallback.java reads it. */
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
