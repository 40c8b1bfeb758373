/*
 * serializer() returns the static ThirdDtoSerializer.INSTANCE field without creating one.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder03 {
    public final KSerializer serializer() {
        return ThirdDtoSerializer.INSTANCE;
    }
}
