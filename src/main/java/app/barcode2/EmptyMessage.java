/*
 * Fieldless zzeh message: a static block builds one shared default instance, and zzg maps its int
 * argument to the byte 1, a zzS result, a new instance, a DefaultBuilder or that default.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class EmptyMessage extends zzeh implements zzfn {
    private static final EmptyMessage DEFAULT_INSTANCE;

    static {
        EmptyMessage emptyMessage = new EmptyMessage();
        DEFAULT_INSTANCE = emptyMessage;
        zzeh.zzV(EmptyMessage.class, emptyMessage);
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // Cases are offset by one, so zzg(4, ...) reaches case 3 and returns a new EmptyMessage;
        // case 1 and unmatched values return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzeh.zzS(DEFAULT_INSTANCE, "", null);
            case 3:
                return new EmptyMessage();
            case 4:
                return new DefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
