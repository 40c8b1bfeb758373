/*
 * serializer() hands out the single shared CustomerOrderStatusSerializer.INSTANCE as a
 * KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class CustomerOrderStatusCompanion {
    public final KSerializer serializer() {
        return CustomerOrderStatusSerializer.INSTANCE;
    }
}
