package it.dralefen.sdk;

import android.content.Context;

public class DralefenDebug {

    /**
     * Both are read only by the Dralefen constructor, so they must be set before the first
     * Dralefen.getInstance call to take effect.
     */
    static DralefenEnvironment environment;
    static DralefenServerConfig serverConfig;

    /**
     * Returns the shared Dralefen instance.
     */
    public static Dralefen get(Context context, boolean openThreaded) {
        return Dralefen.getInstance(context);
    }

    public static void setEnvironment(DralefenEnvironment _environment) {
        environment = _environment;
    }

    public static void setServerConfig(final DralefenServerConfig _serverConfig) {
    }

    public static boolean areDebugToastsEnabled() {
        return false;
    }

    public static void setDebugToastsEnabled(final boolean toastsEnabled) {
    }
}
