/*
 * serializer() returns the static CargoInfoDtoSerializer.instance field, building nothing per
 * call.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder27 {
    public final KSerializer serializer() {
        return CargoInfoDtoSerializer.instance;
    }
}
