package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder31 {
    public final KSerializer serializer() {
        // Returns the static HeightsDtoSerializer.INSTANCE field; nothing is built per call.
        return HeightsDtoSerializer.INSTANCE;
    }
}
