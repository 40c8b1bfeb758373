/*
 * Holds an injected Context and SharedPreferences filled by a DralefenInjector with
 * LabsManagerModule, and exposes the preferences through getPrefs.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.modules.LabsManagerModule;

public class LabsManager {

    @DralefenInject
    public Context context;

    @DralefenInject
    public SharedPreferences prefs;

    LabsManager(Context context) {
        assert context != null;
        DralefenInjector injector = new DralefenInjector(context)
                .addModule(new LabsManagerModule());
        // The constructor's context argument only seeds the injector, and the context field is set
        // by injection. Both fields are null until this call completes.
        injector.inject(this);
    }

    SharedPreferences getPrefs() {
        return prefs;
    }
}
