/*
 * serializer() returns the static ProductDtoSerializer.INSTANCE field without creating one.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder23 {
    public final KSerializer serializer() {
        return ProductDtoSerializer.INSTANCE;
    }
}
