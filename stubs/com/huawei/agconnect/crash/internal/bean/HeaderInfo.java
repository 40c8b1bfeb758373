// Stand-in for Huawei AGC crash reporting's report header (outside code, not served): the id of the
// upload request, as tracking/DiffItemCallback.java reads it.
package com.huawei.agconnect.crash.internal.bean;

public class HeaderInfo {
    private String requestid;

    public String getRequestid() {
        return requestid;
    }

    public void setRequestid(String requestid) {
        this.requestid = requestid;
    }
}
