/*
 * serializer() hands out the single shared BannerSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class BannerCompanion {
    public final KSerializer serializer() {
        return BannerSerializer.INSTANCE;
    }
}
