/*
 * serializer() hands out the single shared HomePageResponseSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class HomePageResponseCompanion {
    public final KSerializer serializer() {
        return HomePageResponseSerializer.INSTANCE;
    }
}
