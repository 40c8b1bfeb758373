package android.support.f;

import android.content.Context;

/**
 * Stand-in for the support library's MultiDex.install (android.support.multidex.MultiDex, under the
 * shrinker's names): on Android 5 and later the platform loads every dex file of the app itself, so
 * install has nothing to do.
 */
public final class a_2 {

    private a_2() {
    }

    public static void a(Context context) {
    }
}
