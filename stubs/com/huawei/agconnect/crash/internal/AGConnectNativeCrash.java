// Stand-in for Huawei AGC crash reporting's native crash store (outside code, not served): the
// native crash files kept in the app's .AGConnectNativeCrash folder (oldest first) and the event
// body their uploads share, as app.runner.BackgroundTask (kind 11) reads them.
package com.huawei.agconnect.crash.internal;

import android.content.Context;
import com.huawei.agconnect.crash.internal.bean.EventBody;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;

public class AGConnectNativeCrash {
    private final Context context;
    private EventBody eventBody;

    public AGConnectNativeCrash(Context context) {
        this.context = context;
    }

    public List<File> loadFile(Context context, boolean nonFatal) {
        File[] files = new File(context.getFilesDir(), ".AGConnectNativeCrash").listFiles();
        if (files == null) {
            return new ArrayList<>(0);
        }
        Arrays.sort(files, (first, second) -> Long.compare(first.lastModified(), second.lastModified()));
        return new ArrayList<>(Arrays.asList(files));
    }

    public void collectInfo() {
        eventBody = new EventBody(new JSONObject());
    }

    public EventBody getEventBody() {
        return eventBody;
    }
}
