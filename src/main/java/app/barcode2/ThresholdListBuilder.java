/*
 * Builder for ThresholdList whose addThresholds calls zzm(), then takes zzj() from the given
 * ScanThresholdBuilder and appends that ScanThresholds to the list in zza.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ThresholdListBuilder extends zzeb implements zzfn {
    public ThresholdListBuilder(zzeh defaultInstance) {
        super(defaultInstance);
    }

    public final void addThresholds(ScanThresholdBuilder scanThresholdBuilder) {
        zzm();
        ThresholdList.addThresholds((ThresholdList) zza, (ScanThresholds) scanThresholdBuilder.zzj());
    }
}
