/*
 * serializer() hands out the single shared SuperAppRequestSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class SuperAppRequestCompanion {
    public final KSerializer serializer() {
        return SuperAppRequestSerializer.INSTANCE;
    }
}
