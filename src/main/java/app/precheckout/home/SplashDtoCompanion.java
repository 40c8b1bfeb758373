/*
 * serializer() hands out the single shared SplashDtoSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class SplashDtoCompanion {
    public final KSerializer serializer() {
        return SplashDtoSerializer.INSTANCE;
    }
}
