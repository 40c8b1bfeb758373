/*
 * serializer() hands out the single shared MenuSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class MenuCompanion {
    public final KSerializer serializer() {
        return MenuSerializer.INSTANCE;
    }
}
