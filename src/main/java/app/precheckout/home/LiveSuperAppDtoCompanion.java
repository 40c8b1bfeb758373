/*
 * serializer() hands out the single shared LiveSuperAppDtoSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class LiveSuperAppDtoCompanion {
    public final KSerializer serializer() {
        return LiveSuperAppDtoSerializer.INSTANCE;
    }
}
