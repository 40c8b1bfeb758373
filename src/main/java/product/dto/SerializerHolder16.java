/*
 * serializer() returns the static ProductDetailDtoSerializer.INSTANCE field, building nothing per
 * call.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder16 {
    public final KSerializer serializer() {
        return ProductDetailDtoSerializer.INSTANCE;
    }
}
