// Stand-in for Huawei AGC crash reporting's report to upload (outside code, not served): its event
// body, as app.runner.BackgroundTask (kind 11) builds it.
package crash;

import com.huawei.agconnect.crash.internal.bean.EventBody;

public class CrashReport {
    private EventBody body;

    public void setBody(EventBody body) {
        this.body = body;
    }

    public EventBody getBody() {
        return body;
    }
}
