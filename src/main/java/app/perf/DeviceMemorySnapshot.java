/*
 * Captures the runtime and system memory information for the device once, at construction.
 */
package app.perf;

import android.app.ActivityManager;
import android.content.Context;

import an.PerfLogger;

public final class DeviceMemorySnapshot {
    public final ActivityManager activityManager;
    public final Runtime runtime;
    /**
     * Created by the field initializer before the constructor body runs, so it is non-null when
     * getMemoryInfo fills it.
     */
    public final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

    static {
        PerfLogger.getInstance();
    }

    public DeviceMemorySnapshot(Context context) {
        Runtime runtime = Runtime.getRuntime();
        this.runtime = runtime;
        // "activity" is the system-service name for ActivityManager; the memory info is filled
        // once here and not refreshed later.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        this.activityManager = activityManager;
        activityManager.getMemoryInfo(memoryInfo);
    }
}
