// Stand-in for Huawei AGC crash reporting's event body (outside code, not served): a crash report
// read back from its JSON file, with the event it describes, as app.runner.BackgroundTask (kind 11)
// reads the stored reports.
package com.huawei.agconnect.crash.internal.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBody {
    private final JSONObject json;
    private final Event event = new Event();
    private final HeaderInfo header = new HeaderInfo();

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

    /** The report's header (its request id), as tracking/DiffItemCallback.java reads it. */
    public HeaderInfo getHeader() {
        return header;
    }
}
