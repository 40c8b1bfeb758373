/*
 * serializer() hands out the single shared PinPictureDtoSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class PinPictureDtoCompanion {
    public final KSerializer serializer() {
        return PinPictureDtoSerializer.INSTANCE;
    }
}
