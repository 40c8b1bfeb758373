/*
 * serializer() returns the static HeightDtoSerializer.INSTANCE field, building nothing per call.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder24 {
    public final KSerializer serializer() {
        return HeightDtoSerializer.INSTANCE;
    }
}
