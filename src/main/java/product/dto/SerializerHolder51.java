/*
 * serializer() returns the static FilterDtoSerializer.INSTANCE field, building nothing per call.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder51 {
    public final KSerializer serializer() {
        return FilterDtoSerializer.INSTANCE;
    }
}
