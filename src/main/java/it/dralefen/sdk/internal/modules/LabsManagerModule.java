/*
 * Supplies the app's default SharedPreferences from PreferenceManager, rather than a named file
 * like the other preference modules.
 */
package it.dralefen.sdk.internal.modules;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import it.dralefen.sdk.internal.DralefenProvide;

public class LabsManagerModule extends BaseInjectionModule {

    @DralefenProvide
    public SharedPreferences providesSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

}
