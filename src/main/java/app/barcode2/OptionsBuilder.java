/*
 * Builder for ScanOptions whose two setters each call zzm() first, then take zzj() from the given
 * sub-builder and store the result into the ScanOptions held in zza.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class OptionsBuilder extends zzeb implements zzfn {
    public OptionsBuilder(zzeh defaultInstance) {
        super(defaultInstance);
    }

    /**
     * A null rootBuilder throws NullPointerException at zzj(), after zzm() has already run.
     */
    public final void setThresholds(RootBuilder rootBuilder) {
        zzm();
        ScanOptions.setThresholds((ScanOptions) zza, (CheckoutArgs) rootBuilder.zzj());
    }

    public final void setConfig(ScanConfigBuilder scanConfigBuilder) {
        zzm();
        ScanOptions.setConfig((ScanOptions) zza, (ScanConfig) scanConfigBuilder.zzj());
    }
}
