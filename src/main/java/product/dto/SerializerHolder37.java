/*
 * serializer() returns the static ImageDtoSerializer.INSTANCE field, building nothing per call.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder37 {
    public final KSerializer serializer() {
        return ImageDtoSerializer.INSTANCE;
    }
}
