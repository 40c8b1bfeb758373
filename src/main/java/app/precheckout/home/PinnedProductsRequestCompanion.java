/*
 * serializer() hands out the single shared PinnedProductsRequestSerializer.INSTANCE as a
 * KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class PinnedProductsRequestCompanion {
    public final KSerializer serializer() {
        return PinnedProductsRequestSerializer.INSTANCE;
    }
}
