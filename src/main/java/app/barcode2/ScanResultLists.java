/*
 * Message holding two zzeo lists, ends and starts, each created from zzeh.zzP(); zzg's case 2
 * gives zzS an array naming ScanMessage.class twice, and case 4 returns a DefaultBuilder.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanResultLists extends zzeh implements zzfn {
    /**
     * Both lists start as separate zzP() results; no method here adds to them, so new and default
     * instances keep them as created.
     */
    private zzeo ends = zzeh.zzP();
    private zzeo starts = zzeh.zzP();

    private static final ScanResultLists DEFAULT_INSTANCE;

    static {
        ScanResultLists scanResultLists = new ScanResultLists();
        DEFAULT_INSTANCE = scanResultLists;
        zzeh.zzV(ScanResultLists.class, scanResultLists);
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", ScanMessage.class, "", ScanMessage.class});
            case 3:
                return new ScanResultLists();
            case 4:
                return new DefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
