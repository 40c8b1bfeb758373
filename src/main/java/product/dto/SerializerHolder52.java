/*
 * serializer() returns the static PictureDtoSerializer.INSTANCE field without creating one.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder52 {
    public final KSerializer serializer() {
        return PictureDtoSerializer.INSTANCE;
    }
}
