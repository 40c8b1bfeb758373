// Stand-in for Huawei AGC crash reporting's stack of a crash (outside code, not served): its message
// and stack text.
package com.huawei.agconnect.crash.internal.bean;

public class StackInfo {
    private String message;
    private String stack;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStack(String stack) {
        this.stack = stack;
    }
}
