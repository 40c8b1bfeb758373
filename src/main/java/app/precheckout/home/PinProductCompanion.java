/*
 * serializer() hands out the single shared PinProductSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class PinProductCompanion {
    public final KSerializer serializer() {
        return PinProductSerializer.INSTANCE;
    }
}
