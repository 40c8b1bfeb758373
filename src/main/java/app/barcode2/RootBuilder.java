/*
 * Builder that writes into the CheckoutArgs held in zza: addLists appends the ThresholdList
 * produced by zzj(), and setOrigin stores a zzdf, each after calling zzm().
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class RootBuilder extends zzeb implements zzfn {
    public RootBuilder(zzeh defaultInstance) {
        super(defaultInstance);
    }

    public final void addLists(ThresholdListBuilder thresholdListBuilder) {
        zzm();
        CheckoutArgs.addLists((CheckoutArgs) zza, (ThresholdList) thresholdListBuilder.zzj());
    }

    /**
     * No null check happens in this method itself; the value goes straight to
     * CheckoutArgs.setOrigin.
     */
    public final void setOrigin(zzdf value) {
        zzm();
        CheckoutArgs.setOrigin((CheckoutArgs) zza, value);
    }
}
