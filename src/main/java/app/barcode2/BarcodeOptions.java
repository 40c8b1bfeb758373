/*
 * Message class built on zzeh with six private fields, each starting from a field initializer or
 * the type's default. One shared default instance is registered through zzeh.zzV at class load,
 * and zzg answers numbered requests from the base class.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhk;

public final class BarcodeOptions extends zzeh implements zzfn {
    private static final BarcodeOptions DEFAULT_INSTANCE = new BarcodeOptions();
    private int flags;
    private zzhk settings;
    private zzdf format = zzdf.zzb;
    /**
     * Initializers give each fresh instance mode 1, threshold 0.75 and enabled true.
     * DEFAULT_INSTANCE is built the same way, so it carries these values too.
     */
    private int mode = 1;
    private float threshold = 0.75f;
    private boolean enabled = true;

    static {
        zzeh.zzV(BarcodeOptions.class, DEFAULT_INSTANCE);
    }

    // Message-lite dispatch by operation code
    @Override
    public final Object zzg(int operation, Object first, Object second) {
        // Same shift as in BarcodeDefaults. Operation 3 passes a six-element object array with the
        // string to zzS, 1 returns byte 1 and 6 returns the shared default. Unlisted codes, 2
        // included, return null.
        switch (operation - 1) {
            case 0: return (byte) 1;
            case 2:
                return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[] {
                    "", "", "", "", "", ""});
            case 3: return new BarcodeOptions();
            case 4: return new DefaultBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
