package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder15 {
    /**
     * Returns the static FirstDtoSerializer.instance field; no new serializer is created.
     */
    public final KSerializer serializer() {
        return FirstDtoSerializer.instance;
    }
}
