/*
 * serializer() hands out the single shared HomePageSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class HomePageCompanion {
    public final KSerializer serializer() {
        return HomePageSerializer.INSTANCE;
    }
}
