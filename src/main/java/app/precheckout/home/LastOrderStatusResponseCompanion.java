/*
 * serializer() hands out the single shared LastOrderStatusResponseSerializer.INSTANCE as a
 * KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class LastOrderStatusResponseCompanion {
    public final KSerializer serializer() {
        return LastOrderStatusResponseSerializer.INSTANCE;
    }
}
