/*
 * serializer() hands back the static PercentDiscountInfoDtoSerializer.INSTANCE field, creating
 * nothing.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder46 {
    public final KSerializer serializer() {
        return PercentDiscountInfoDtoSerializer.INSTANCE;
    }
}
