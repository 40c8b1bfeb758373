/*
 * Loads rules that map a string key to a set of values from the settings fetched for the current
 * app id into the shared rulesByKey map. load rebuilds the map from the settings' rules JSON array
 * and reports unexpected failures to CrashReporter instead of throwing.
 */
package app.analytics3;

import app.crashreport.CrashReporter;
import app.parcel.creators.AppContextHolder;
import app.settings.Closeables;
import app.settings.SettingsFetcher;
import app.settings.SettingsResult;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RuleLoader {
    public static final RuleLoader INSTANCE = new RuleLoader();
    public static boolean enabled;
    public static HashMap rulesByKey = new HashMap();

    public final void load() {
        if (CrashReporter.isIgnored(this)) {
            return;
        }
        try {
            SettingsResult settings = SettingsFetcher.fetch(AppContextHolder.getAppId(), false);
            if (settings != null) {
                try {
                    // The map is replaced before the array is checked. A missing or empty rules
                    // array therefore leaves an empty map, while a null settings result keeps the
                    // earlier rules.
                    rulesByKey = new HashMap();
                    JSONArray rules = settings.rules;
                    if (rules == null || rules.length() == 0) {
                        return;
                    }
                    int length = rules.length();
                    for (int i = 0; i < length; i++) {
                        // getJSONObject, getString and getJSONArray throw on a wrong JSON type.
                        // The silent catch below then drops the rest of the array, keeping the
                        // rules already added.
                        JSONObject rule = rules.getJSONObject(i);
                        boolean hasKey = rule.has("key");
                        boolean hasValue = rule.has("value");
                        // Entries lacking either "key" or "value" are skipped. A later entry with
                        // the same key overwrites the earlier set, and a null set from
                        // Closeables.toSet is not stored.
                        if (hasKey && hasValue) {
                            String string = rule.getString("key");
                            JSONArray values = rule.getJSONArray("value");
                            if (string != null) {
                                HashSet set = Closeables.toSet(values);
                                if (set != null) {
                                    rulesByKey.put(string, set);
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (Throwable th) {
            CrashReporter.reportCrash(th, this);
        }
    }
}
