package b.a.a.a;

import android.content.Context;

/**
 * Stand-in for Fabric's start call (io.fabric.sdk.android.Fabric.with, under the shrinker's names;
 * Fabric is not served): it starts none of the kits it is given.
 */
public final class c_2 {

    private c_2() {
    }

    public static void a(Context context, Object... kits) {
    }
}
