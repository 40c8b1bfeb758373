// Stand-in for Huawei AGC crash reporting's native crash record (outside code, not served), read
// back from its JSON file, as app.runner.BackgroundTask (kind 11) uploads the native crashes.
package com.huawei.agconnect.crash.internal;

import com.huawei.agconnect.crash.internal.bean.LogInfo;
import com.huawei.agconnect.crash.internal.bean.StatusInfo;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class AGConnectNativeInfo {
    private final JSONObject json;

    private AGConnectNativeInfo(JSONObject json) {
        this.json = json;
    }

    /** The record stored as [content], or null when it is not JSON. */
    public static AGConnectNativeInfo creatByJson(String content) {
        try {
            return new AGConnectNativeInfo(new JSONObject(content));
        } catch (JSONException e) {
            return null;
        }
    }

    public String getSummary() {
        return json.optString("summary");
    }

    public long getEventtime() {
        return json.optLong("eventtime");
    }

    public List<LogInfo> getLogInfos() {
        return new ArrayList<>();
    }

    public List<StatusInfo> getStatusInfos() {
        return new ArrayList<>();
    }

    public String getUserId() {
        return json.optString("userId");
    }

    public String getStack() {
        return json.optString("stack");
    }
}
