/*
 * Supplies the private SharedPreferences file named by PREFS_KEY_FINGERPRINT, opened through the
 * module's context.
 */
package it.dralefen.sdk.internal.modules;

import android.content.Context;
import android.content.SharedPreferences;

import it.dralefen.sdk.internal.DralefenProvide;

public class FingerprintManagerModule extends BaseInjectionModule {

    private static final String PREFS_KEY_FINGERPRINT = "PREFS_KEY_FINGERPRINT";

    @DralefenProvide
    public SharedPreferences providesSharedPreferences() {
        // Java assertions are checked only when they are enabled; otherwise a null context reaches
        // getSharedPreferences and throws a NullPointerException there.
        assert context != null;
        return context.getSharedPreferences(PREFS_KEY_FINGERPRINT, Context.MODE_PRIVATE);
    }

}
