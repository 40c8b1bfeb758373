/*
 * serializer() hands out the single shared PopularTagProductsResponseSerializer.INSTANCE as a
 * KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class PopularTagProductsResponseCompanion {
    public final KSerializer serializer() {
        return PopularTagProductsResponseSerializer.INSTANCE;
    }
}
