/*
 * serializer() hands out the single shared PinnedProductsResponseSerializer.INSTANCE as a
 * KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class PinnedProductsResponseCompanion {
    public final KSerializer serializer() {
        return PinnedProductsResponseSerializer.INSTANCE;
    }
}
