/*
 * Message class with no declared fields, built on zzeh. A single shared default instance is
 * created and passed to zzeh.zzV when the class loads, and zzg answers the base class's numbered
 * requests.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeDefaults extends zzeh implements zzfn {
    private static final BarcodeDefaults DEFAULT_INSTANCE = new BarcodeDefaults();

    static {
        zzeh.zzV(BarcodeDefaults.class, DEFAULT_INSTANCE);
    }

    // Message-lite dispatch by operation code
    @Override
    public final Object zzg(int operation, Object first, Object second) {
        // The operation is shifted down by one. Operation 1 returns byte 1, 3 calls zzS with a
        // null object table, 4 makes a fresh instance, 5 makes a builder and 6 returns the shared
        // default. Operation 2 and any other value return null.
        switch (operation - 1) {
            case 0: return (byte) 1;
            case 2:
                return zzeh.zzS(DEFAULT_INSTANCE, "", null);
            case 3: return new BarcodeDefaults();
            case 4: return new DefaultBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
