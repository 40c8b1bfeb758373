/*
 * Holds a ComponentName for WorkManager's SystemJobService, built from the application context,
 * plus a log tag made by Logger.tagWithPrefix.
 */
package work.systemjob;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.background.systemjob.SystemJobService;

public final class JobInfoConverter {

    public static final String TAG;
    public final ComponentName componentName;

    static {
        TAG = Logger.tagWithPrefix("SystemJobInfoConverter");
    }

    public JobInfoConverter(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.componentName = new ComponentName(applicationContext, SystemJobService.class);
    }
}
