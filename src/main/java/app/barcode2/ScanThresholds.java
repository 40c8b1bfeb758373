/*
 * Threshold message with two float lists, minScores and maxScores, plus int fields tracked in
 * bitField. Adders grow the lists and setters overwrite ints; ScanThresholdBuilder reaches them
 * through newBuilder(), and ThresholdList collects finished instances.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzem;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanThresholds extends zzeh implements zzfn {
    /**
     * Bit 1 is set by setModeValue and bit 2 by setMode, so calling both gives 3; height and count
     * are written by no method here.
     */
    private int bitField;
    private int mode;
    private zzem minScores = zzeh.zzM();
    private zzem maxScores = zzeh.zzM();
    private int width;
    private int height;
    private int count;

    private static final ScanThresholds DEFAULT_INSTANCE;

    static {
        ScanThresholds scanThresholds = new ScanThresholds();
        DEFAULT_INSTANCE = scanThresholds;
        zzeh.zzV(ScanThresholds.class, scanThresholds);
    }

    public static ScanThresholdBuilder newBuilder() {
        return (ScanThresholdBuilder) DEFAULT_INSTANCE.zzG();
    }

    public static void setMode(ScanThresholds scanThresholds, int i) {
        scanThresholds.bitField |= 2;
        scanThresholds.width = i;
    }

    public static void addMinScore(ScanThresholds scanThresholds, float f) {
        zzem list = scanThresholds.minScores;
        // When list.zzc() returns false the field is replaced by zzeh.zzN(list) before appending;
        // zzh then runs on the field, not the local, so it reaches that replacement.
        if (!list.zzc()) {
            scanThresholds.minScores = zzeh.zzN(list);
        }
        scanThresholds.minScores.zzh(f);
    }

    public static void addMaxScore(ScanThresholds scanThresholds, float f) {
        zzem list = scanThresholds.maxScores;
        // Same replace-then-append steps as addMinScore, applied to maxScores alone; minScores is
        // left untouched.
        if (!list.zzc()) {
            scanThresholds.maxScores = zzeh.zzN(list);
        }
        scanThresholds.maxScores.zzh(f);
    }

    public static void setModeValue(ScanThresholds scanThresholds, int i) {
        scanThresholds.bitField |= 1;
        scanThresholds.mode = i;
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new ScanThresholds();
            case 4:
                return new ScanThresholdBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                break;
        }
        return null;
    }
}
