package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder32 {
    public final KSerializer serializer() {
        // Returns the static BodySizeImageModelDtoSerializer.INSTANCE field without creating one.
        return BodySizeImageModelDtoSerializer.INSTANCE;
    }
}
