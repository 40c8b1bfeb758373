/*
 * serializer() hands out the single shared BannerItemPinSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class BannerItemPinCompanion {
    public final KSerializer serializer() {
        return BannerItemPinSerializer.INSTANCE;
    }
}
