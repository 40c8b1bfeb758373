/*
 * serializer() hands out the single shared HomePageListQuerySerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class HomePageListQueryCompanion {
    public final KSerializer serializer() {
        return HomePageListQuerySerializer.INSTANCE;
    }
}
