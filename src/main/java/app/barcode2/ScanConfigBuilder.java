/*
 * Builder for ScanConfig that forwards setRegion and setOrigin to the matching static ScanConfig
 * methods on zza, calling zzm() before each write.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanConfigBuilder extends zzeb implements zzfn {
    public ScanConfigBuilder(zzeh defaultInstance) {
        super(defaultInstance);
    }

    public final void setRegion(zzdf value) {
        zzm();
        ScanConfig.setRegion((ScanConfig) zza, value);
    }

    /**
     * A null value reaches ScanConfig.setOrigin, which throws before bit 8 is set.
     */
    public final void setOrigin(zzdf value) {
        zzm();
        ScanConfig.setOrigin((ScanConfig) zza, value);
    }
}
