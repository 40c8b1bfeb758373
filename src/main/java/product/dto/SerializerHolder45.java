/*
 * serializer() returns the static DiscountInfoDtoSerializer.INSTANCE field, building nothing per
 * call.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder45 {
    public final KSerializer serializer() {
        return DiscountInfoDtoSerializer.INSTANCE;
    }
}
