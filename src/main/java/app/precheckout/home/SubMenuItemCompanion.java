/*
 * serializer() hands out the single shared SubMenuItemSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class SubMenuItemCompanion {
    public final KSerializer serializer() {
        return SubMenuItemSerializer.INSTANCE;
    }
}
