package it.dralefen.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the app's launches (the SDK's launch content provider adds one at each start) in the
 * SDK's preferences; the analytics messages carry the count.
 */
public class AppLaunchCountManager {

    private static final String PREFS_NAME = "DralefenAppLaunch";
    private static final String KEY_COUNT = "launch_count";

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    int getAppLaunchCount(Context context) {
        return prefs(context).getInt(KEY_COUNT, 0);
    }

    synchronized void incrementLaunchCount(Context context) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt(KEY_COUNT, prefs.getInt(KEY_COUNT, 0) + 1).apply();
    }
}
