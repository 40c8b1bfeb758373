/*
 * serializer() hands out the single shared PopularTagProductsSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class PopularTagProductsCompanion {
    public final KSerializer serializer() {
        return PopularTagProductsSerializer.INSTANCE;
    }
}
