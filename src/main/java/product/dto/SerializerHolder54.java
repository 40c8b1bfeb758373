/*
 * serializer() returns the static ReturnMessageDtoSerializer.INSTANCE field, building nothing per
 * call.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder54 {
    public final KSerializer serializer() {
        return ReturnMessageDtoSerializer.INSTANCE;
    }
}
