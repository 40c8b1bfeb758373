package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder31 {
    public final KSerializer serializer() {
        // Returns the static HeightsDtoSerializer.instance field; nothing is built per call.
        return HeightsDtoSerializer.instance;
    }
}
