/*
 * serializer() returns the static BrandDetailDtoSerializer.INSTANCE field without creating one.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder06 {
    public final KSerializer serializer() {
        return BrandDetailDtoSerializer.INSTANCE;
    }
}
