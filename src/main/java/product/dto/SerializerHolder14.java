package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder14 {
    /**
     * Returns the static OptionDescriptionDtoSerializer.INSTANCE field; nothing is built per call.
     */
    public final KSerializer serializer() {
        return OptionDescriptionDtoSerializer.INSTANCE;
    }
}
