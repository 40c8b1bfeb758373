/*
 * serializer() hands out the single shared FontSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class FontCompanion {
    public final KSerializer serializer() {
        return FontSerializer.INSTANCE;
    }
}
