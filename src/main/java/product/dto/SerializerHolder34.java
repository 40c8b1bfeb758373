package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder34 {
    public final KSerializer serializer() {
        // Returns the static OptionPlusMannequinInfoDtoSerializer.INSTANCE field without creating
        // one.
        return OptionPlusMannequinInfoDtoSerializer.INSTANCE;
    }
}
