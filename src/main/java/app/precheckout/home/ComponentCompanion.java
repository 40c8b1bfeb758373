/*
 * serializer() hands out the single shared ComponentSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class ComponentCompanion {
    public final KSerializer serializer() {
        return ComponentSerializer.INSTANCE;
    }
}
