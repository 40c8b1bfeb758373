/*
 * serializer() returns the static AmountInfoDtoSerializer.INSTANCE field, building nothing per
 * call.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder05 {
    public final KSerializer serializer() {
        return AmountInfoDtoSerializer.INSTANCE;
    }
}
