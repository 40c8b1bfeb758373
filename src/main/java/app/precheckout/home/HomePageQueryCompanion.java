/*
 * serializer() hands out the single shared HomePageQuerySerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class HomePageQueryCompanion {
    public final KSerializer serializer() {
        return HomePageQuerySerializer.INSTANCE;
    }
}
