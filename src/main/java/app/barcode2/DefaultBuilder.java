/*
 * Setter-free zzeb builder that EmptyMessage, ScanMessage and ScanResultLists return from their
 * zzg case 4, wrapping their own default instance.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class DefaultBuilder extends zzeb implements zzfn {
    public DefaultBuilder(zzeh defaultInstance) {
        super(defaultInstance);
    }
}
