/*
 * Holds one scan configuration as a zzeh message with a single default instance; ScanConfigBuilder
 * changes it only through the static setRegion and setOrigin, each of which records its field in
 * bitField. zzg returns the default, fresh instances or a ScanConfigBuilder according to its int
 * argument.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanConfig extends zzeh implements zzfn {
    /**
     * Bit 2 marks region as set and bit 8 marks origin; after both setters bitField is 2 | 8 = 10.
     */
    private int bitField;
    private int mode;
    private zzdf region = zzdf.zzb;
    private String name = "";
    private zzdf origin;
    private String label = "";
    private float minWidth;
    private float minHeight;
    private float minScore;
    private float maxScore;

    private static final ScanConfig DEFAULT_INSTANCE;

    static {
        ScanConfig scanConfig = new ScanConfig();
        DEFAULT_INSTANCE = scanConfig;
        zzeh.zzV(ScanConfig.class, scanConfig);
    }

    /**
     * Every new instance, the default included, starts with minWidth and minHeight 0.25, minScore
     * 0.5, maxScore 0.85 and mode 1, while origin and region start as zzdf.zzb.
     */
    public ScanConfig() {
        zzdf empty = zzdf.zzb;
        this.origin = empty;
        this.minWidth = 0.25f;
        this.minHeight = 0.25f;
        this.minScore = 0.5f;
        this.maxScore = 0.85f;
        this.mode = 1;
    }

    public static ScanConfigBuilder newBuilder() {
        return (ScanConfigBuilder) DEFAULT_INSTANCE.zzG();
    }

    public static void setRegion(ScanConfig scanConfig, zzdf value) {
        // getClass() throws NullPointerException on a null value before bitField or region change,
        // so a failed call leaves the message as it was.
        value.getClass();
        scanConfig.bitField |= 2;
        scanConfig.region = value;
    }

    public static void setOrigin(ScanConfig scanConfig, zzdf value) {
        value.getClass();
        scanConfig.bitField |= 8;
        scanConfig.origin = value;
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new ScanConfig();
            case 4:
                return new ScanConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                break;
        }
        return null;
    }
}
