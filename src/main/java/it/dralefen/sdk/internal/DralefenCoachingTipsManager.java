package it.dralefen.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, in the SDK's preferences, the lenses whose coaching tips the user has seen, so that
 * each lens shows its tips once.
 */
public class DralefenCoachingTipsManager {

    private static final String PREFS_NAME = "DralefenCoachingTips";

    private final SharedPreferences prefs;

    public DralefenCoachingTipsManager(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    boolean hasShownCoachingTips(String lensId) {
        return prefs.getBoolean(String.valueOf(lensId), false);
    }

    void markTipsShown(String lensId) {
        prefs.edit().putBoolean(String.valueOf(lensId), true).apply();
    }
}
