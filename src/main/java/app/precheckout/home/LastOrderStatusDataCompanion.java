/*
 * serializer() hands out the single shared LastOrderStatusDataSerializer.INSTANCE as a
 * KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class LastOrderStatusDataCompanion {
    public final KSerializer serializer() {
        return LastOrderStatusDataSerializer.INSTANCE;
    }
}
