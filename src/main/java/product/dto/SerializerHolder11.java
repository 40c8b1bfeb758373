package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder11 {
    /**
     * Returns the static SecondDtoSerializer.INSTANCE field; no new serializer is created.
     */
    public final KSerializer serializer() {
        return SecondDtoSerializer.INSTANCE;
    }
}
