/*
 * Removes every key listed in the shared blockedKeys set from a Bundle while enabled is set.
 * Failures go to CrashReporter instead of being thrown, and nothing runs while CrashReporter
 * ignores this class.
 */
package app.analytics3;

import android.os.Bundle;

import app.crashreport.CrashReporter;

import java.util.HashSet;
import java.util.Iterator;

public final class BundleSanitizer {
    public static final BundleSanitizer INSTANCE = new BundleSanitizer();
    public static boolean enabled;
    public static HashSet blockedKeys = new HashSet();

    public static final void removeBlockedKeys(Bundle bundle) {
        if (CrashReporter.isIgnored(BundleSanitizer.class)) {
            return;
        }
        try {
            if (enabled && bundle != null) {
                Iterator it = blockedKeys.iterator();
                while (it.hasNext()) {
                    // A non-String element in blockedKeys throws ClassCastException, which is
                    // reported and leaves any remaining keys in the bundle.
                    bundle.remove((String) it.next());
                }
            }
        } catch (Throwable th) {
            CrashReporter.reportCrash(th, BundleSanitizer.class);
        }
    }
}
