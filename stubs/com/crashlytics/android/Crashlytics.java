package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for Fabric Crashlytics' kit (not served): it reports nothing off the device; a logged
 * exception goes to the log.
 */
public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", throwable);
    }
}
