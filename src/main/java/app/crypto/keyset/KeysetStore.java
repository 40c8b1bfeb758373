/*
 * Builds a keyset store from an s3_2 builder by reading its context, keyset name and preferences
 * file name, and keeps the builder's CardPointInfo handle; a null keyset name is rejected with
 * IllegalArgumentException.
 */
package app.crypto.keyset;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.s3_2;

import app.keyset.CardPointInfo;

public final class KeysetStore {
    public static final Object lock = new Object();
    public final CardPointInfo handle;

    public KeysetStore(s3_2 builder) {
        Context context = (Context) builder.b;
        String keysetName = (String) builder.c;
        String prefFileName = (String) builder.d;
        if (keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        Context applicationContext = context.getApplicationContext();
        // A null file name selects the app's default shared preferences; otherwise the named file
        // is opened in private mode (0).
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        this.handle = (CardPointInfo) builder.h;
    }
}
