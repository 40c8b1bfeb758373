package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder34 {
    public final KSerializer serializer() {
        // Returns the static OptionPlusMannequinInfoDtoSerializer.instance field without creating
        // one.
        return OptionPlusMannequinInfoDtoSerializer.instance;
    }
}
