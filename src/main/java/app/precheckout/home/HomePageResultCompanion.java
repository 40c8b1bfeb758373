/*
 * serializer() hands out the single shared HomePageResultSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class HomePageResultCompanion {
    public final KSerializer serializer() {
        return HomePageResultSerializer.INSTANCE;
    }
}
