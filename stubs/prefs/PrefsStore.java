// Stand-in for Huawei location kit's preferences helper (the kit is not served): long and string
// values in the app's preferences file of the given name, as app.runner.BackgroundTask (kind 20) and
// app.selectproduct.MainThreadTask (kind 6) read a plugin's last download time and version.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import util.ContextHolder;

public final class PrefsStore {
    private final SharedPreferences preferences;

    public PrefsStore(String name) {
        preferences = ContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public long readLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public String readValue(String key) {
        return preferences.getString(key, "");
    }
}
