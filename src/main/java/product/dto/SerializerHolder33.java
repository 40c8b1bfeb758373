/*
 * serializer() returns the static CombineOutFitDtoSerializer.instance field, building nothing per
 * call.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder33 {
    public final KSerializer serializer() {
        return CombineOutFitDtoSerializer.instance;
    }
}
