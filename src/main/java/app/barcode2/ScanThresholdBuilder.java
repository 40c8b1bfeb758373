/*
 * Builder for ScanThresholds: each method calls zzm() and then forwards its argument to the
 * same-named static method on zza, so the score adders append while the two mode setters
 * overwrite.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanThresholdBuilder extends zzeb implements zzfn {
    public ScanThresholdBuilder(zzeh defaultInstance) {
        super(defaultInstance);
    }

    public final void addMinScore(float f) {
        zzm();
        ScanThresholds.addMinScore((ScanThresholds) zza, f);
    }

    public final void addMaxScore(float f) {
        zzm();
        ScanThresholds.addMaxScore((ScanThresholds) zza, f);
    }

    public final void setModeValue(int i) {
        zzm();
        ScanThresholds.setModeValue((ScanThresholds) zza, i);
    }

    /**
     * setMode and setModeValue write different fields: setMode stores into width under bit 2,
     * setModeValue into mode under bit 1.
     */
    public final void setMode(int i) {
        zzm();
        ScanThresholds.setMode((ScanThresholds) zza, i);
    }
}
