/*
 * serializer() hands out the single shared SuperAppListResponseSerializer.INSTANCE as a
 * KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class SuperAppListResponseCompanion {
    public final KSerializer serializer() {
        return SuperAppListResponseSerializer.INSTANCE;
    }
}
