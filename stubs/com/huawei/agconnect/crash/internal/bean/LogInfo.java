// Stand-in for Huawei AGC crash reporting's log line of a crash (outside code, not served).
package com.huawei.agconnect.crash.internal.bean;

public class LogInfo {
}
