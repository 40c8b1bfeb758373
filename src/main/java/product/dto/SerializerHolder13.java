package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder13 {
    /**
     * Returns the static ButtonDataDtoSerializer.INSTANCE field without creating one.
     */
    public final KSerializer serializer() {
        return ButtonDataDtoSerializer.INSTANCE;
    }
}
