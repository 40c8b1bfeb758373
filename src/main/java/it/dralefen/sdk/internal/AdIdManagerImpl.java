/*
 * Keeps the advertising identifier in private shared preferences with an in-memory copy, and both
 * methods are synchronized on the instance.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class AdIdManagerImpl implements AdIdManager {

    private static final String PREFS_KEY = "it.dralefen.sdk.AD_ID";
    private static final String KEY_AD_ID = "KEY_AD_ID";

    private SharedPreferences sharedPreferences;
    private String userId;

    AdIdManagerImpl(Context context) {
        assert context != null;
        sharedPreferences = context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
    }

    @Override
    public synchronized String getAdId() {
        // Only a null cached value triggers a preferences read, so while nothing is stored, every
        // call reads again.
        if (userId == null) {
            userId = sharedPreferences.getString(KEY_AD_ID, null);
        }
        return userId;
    }

    @Override
    public synchronized void setAdId(String adId) {
        // The cached copy changes at once, while apply() writes to disk asynchronously.
        this.userId = adId;
        sharedPreferences.edit()
                .putString(KEY_AD_ID, adId)
                .apply();
    }
}
