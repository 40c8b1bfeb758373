package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder12 {
    /**
     * Returns the static BadgeDtoSerializer.INSTANCE field; nothing is built per call.
     */
    public final KSerializer serializer() {
        return BadgeDtoSerializer.INSTANCE;
    }
}
