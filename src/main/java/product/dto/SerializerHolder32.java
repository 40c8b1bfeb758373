package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder32 {
    public final KSerializer serializer() {
        // Returns the static BodySizeImageModelDtoSerializer.instance field without creating one.
        return BodySizeImageModelDtoSerializer.instance;
    }
}
