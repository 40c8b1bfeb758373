package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder15 {
    /**
     * Returns the static FirstDtoSerializer.INSTANCE field; no new serializer is created.
     */
    public final KSerializer serializer() {
        return FirstDtoSerializer.INSTANCE;
    }
}
