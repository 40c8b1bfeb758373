/*
 * Reads and clears a user id kept under one key in a private SharedPreferences file. Both
 * accessors are synchronized on the instance, and getUserId returns null when nothing is stored.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

@Deprecated
public class UserIdManager {
    private static final String PREFS_KEY = "it.dralefen.sdk.USER_ID";
    private static final String KEY_USER_ID = "KEY_USER_ID";

    synchronized void clearUserId(Context context) {
        getPreferences(context).edit().remove(KEY_USER_ID).apply();
    }

    synchronized String getUserId(Context context) {
        return getPreferences(context).getString(KEY_USER_ID, null);
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
    }
}
