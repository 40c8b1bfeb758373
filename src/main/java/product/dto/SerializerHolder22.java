/*
 * serializer() returns the static OptionDtoSerializer.instance field, building nothing per call.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder22 {
    public final KSerializer serializer() {
        return OptionDtoSerializer.instance;
    }
}
