/*
 * zzeh message whose state is a payload object and a payloadCase_ int starting at 0; zzg's case 2
 * passes zzS the classes EmptyMessage, BarcodeDefaults and BarcodeOptions, and case 4 hands out a
 * DefaultBuilder over the default instance.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanMessage extends zzeh implements zzfn {
    private static final ScanMessage DEFAULT_INSTANCE;
    private Object payload;
    /**
     * Starts at 0 with payload null; no method here changes either.
     */
    private int payloadCase_ = 0;

    static {
        ScanMessage scanMessage = new ScanMessage();
        DEFAULT_INSTANCE = scanMessage;
        zzeh.zzV(ScanMessage.class, scanMessage);
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", EmptyMessage.class, BarcodeDefaults.class, BarcodeOptions.class});
            case 3:
                return new ScanMessage();
            case 4:
                return new DefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
