/*
 * Stores boolean flags in a private SharedPreferences file named by the caller, with reads and
 * writes synchronized on the instance.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

class DralefenKeyValueStorageImpl implements DralefenKeyValueStorage {
    
    private final SharedPreferences preferences;
    
    DralefenKeyValueStorageImpl(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    DralefenKeyValueStorageImpl(Context context, String name, boolean flag) {
        this(context, name);
    }
    
    
    @Override
    public synchronized boolean getFlag(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    @Override
    public synchronized void putFlag(String key, boolean flag) {
        // apply updates memory at once and writes to disk asynchronously, so a later getFlag sees
        // the new value.
        this.preferences
                .edit()
                .putBoolean(key, flag)
                .apply();
    }
}
