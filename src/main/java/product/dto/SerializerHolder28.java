/*
 * serializer() hands back the static OptionMannequinInfoDtoSerializer.instance field, creating
 * nothing.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder28 {
    public final KSerializer serializer() {
        return OptionMannequinInfoDtoSerializer.instance;
    }
}
