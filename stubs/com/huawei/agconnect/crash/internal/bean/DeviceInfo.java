// Stand-in for Huawei AGC crash reporting's device info (outside code, not served): the app version,
// SDK version and device model of a crash event, as tracking/DiffItemCallback.java reads them into
// the upload request's headers.
package com.huawei.agconnect.crash.internal.bean;

public class DeviceInfo {
    private String appver;
    private String libver;
    private String model;

    public String getAppver() {
        return appver;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public String getLibver() {
        return libver;
    }

    public void setLibver(String libver) {
        this.libver = libver;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
