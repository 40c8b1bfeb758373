/*
 * serializer() hands out the single shared PopularTagProductsRequestSerializer.INSTANCE as a
 * KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class PopularTagProductsRequestCompanion {
    public final KSerializer serializer() {
        return PopularTagProductsRequestSerializer.INSTANCE;
    }
}
