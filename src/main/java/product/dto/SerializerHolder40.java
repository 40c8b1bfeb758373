/*
 * serializer() returns the static PageInfoDtoSerializer.INSTANCE field, building nothing per call.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder40 {
    public final KSerializer serializer() {
        return PageInfoDtoSerializer.INSTANCE;
    }
}
