/*
 * Message holding a zzeo list of ScanThresholds; ThresholdListBuilder adds to it through the
 * static addThresholds, and RootBuilder passes finished lists to CheckoutArgs.addLists. zzg's case
 * 2 gives zzS the ScanThresholds class, and case 4 returns a ThresholdListBuilder.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ThresholdList extends zzeh implements zzfn {
    private zzeo thresholds = zzeh.zzP();

    private static final ThresholdList DEFAULT_INSTANCE;

    static {
        ThresholdList thresholdList = new ThresholdList();
        DEFAULT_INSTANCE = thresholdList;
        zzeh.zzV(ThresholdList.class, thresholdList);
    }

    public static ThresholdListBuilder newBuilder() {
        return (ThresholdListBuilder) DEFAULT_INSTANCE.zzG();
    }

    public static void addThresholds(ThresholdList thresholdList, ScanThresholds scanThresholds) {
        // The null check runs before the list is read, so a null argument throws
        // NullPointerException and leaves the list as it was.
        scanThresholds.getClass();
        zzeo list = thresholdList.thresholds;
        // If zzc() returns false the field is replaced with zzeh.zzQ(list) first; add then targets
        // the field, so it reaches that replacement.
        if (!list.zzc()) {
            thresholdList.thresholds = zzeh.zzQ(list);
        }
        thresholdList.thresholds.add(scanThresholds);
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", ScanThresholds.class});
            case 3:
                return new ThresholdList();
            case 4:
                return new ThresholdListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                break;
        }
        return null;
    }
}
