/*
 * serializer() returns the static PriceDtoSerializer.instance field, building nothing per call.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder02 {
    public final KSerializer serializer() {
        return PriceDtoSerializer.instance;
    }
}
