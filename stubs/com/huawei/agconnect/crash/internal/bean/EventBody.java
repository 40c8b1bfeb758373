// Stand-in for Huawei AGC crash reporting's event body (outside code, not served): a crash report
// read back from its JSON file, with the event it describes, as app.runner.BackgroundTask (kind 11)
// reads the stored reports.
package com.huawei.agconnect.crash.internal.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBody {
    private final JSONObject json;
    private final Event event = new Event();

    public EventBody(JSONObject json) {
        this.json = json;
    }

    /** The body stored as [content], or null when it is not JSON. */
    public static EventBody creatByJson(String content) {
        try {
            return new EventBody(new JSONObject(content));
        } catch (JSONException e) {
            return null;
        }
    }

    public JSONObject getJson() {
        return json;
    }

    public Event getEvent() {
        return event;
    }
}
