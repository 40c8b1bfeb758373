/*
 * serializer() hands out the single shared SuperAppMenuResponseSerializer.INSTANCE as a
 * KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class SuperAppMenuResponseCompanion {
    public final KSerializer serializer() {
        return SuperAppMenuResponseSerializer.INSTANCE;
    }
}
