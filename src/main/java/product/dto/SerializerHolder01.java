/*
 * serializer() returns the static FilterItemDtoSerializer.instance field, building nothing per
 * call.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder01 {
    public final KSerializer serializer() {
        return FilterItemDtoSerializer.instance;
    }
}
