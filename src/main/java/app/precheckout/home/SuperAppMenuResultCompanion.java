/*
 * serializer() hands out the single shared SuperAppMenuResultSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class SuperAppMenuResultCompanion {
    public final KSerializer serializer() {
        return SuperAppMenuResultSerializer.INSTANCE;
    }
}
