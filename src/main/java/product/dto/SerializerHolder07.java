/*
 * serializer() hands back the static OptionChildMannequinInfoDtoSerializer.INSTANCE field,
 * creating nothing.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder07 {
    public final KSerializer serializer() {
        return OptionChildMannequinInfoDtoSerializer.INSTANCE;
    }
}
