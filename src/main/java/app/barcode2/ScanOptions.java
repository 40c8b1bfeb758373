/*
 * Scan options message combining a CheckoutArgs as thresholds and a ScanConfig as config, filled
 * through the OptionsBuilder that newBuilder() returns. Each static setter null-checks its
 * argument, stores it, then sets its own bit in bitField; zzg serves the default, new instances
 * and builders.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanOptions extends zzeh implements zzfn {
    /**
     * Bit 1 records thresholds and bit 2 records config, so setting both gives bitField 3; no
     * method here sets a bit for resultLists.
     */
    private int bitField;
    private ScanResultLists resultLists;
    private CheckoutArgs thresholds;
    private ScanConfig config;

    private static final ScanOptions DEFAULT_INSTANCE;

    static {
        ScanOptions scanOptions = new ScanOptions();
        DEFAULT_INSTANCE = scanOptions;
        zzeh.zzV(ScanOptions.class, scanOptions);
    }

    public static OptionsBuilder newBuilder() {
        return (OptionsBuilder) DEFAULT_INSTANCE.zzG();
    }

    public static void setThresholds(ScanOptions scanOptions, CheckoutArgs checkoutArgs) {
        // getClass() throws on null before the field is assigned, so neither thresholds nor
        // bitField changes on failure.
        checkoutArgs.getClass();
        scanOptions.thresholds = checkoutArgs;
        scanOptions.bitField |= 1;
    }

    public static void setConfig(ScanOptions scanOptions, ScanConfig scanConfig) {
        scanConfig.getClass();
        scanOptions.config = scanConfig;
        scanOptions.bitField |= 2;
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ScanOptions();
            case 4:
                return new OptionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                break;
        }
        return null;
    }
}
