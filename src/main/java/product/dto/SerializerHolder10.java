/*
 * serializer() returns the static TulparBadgeDtoSerializer.INSTANCE field without creating one.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder10 {
    public final KSerializer serializer() {
        return TulparBadgeDtoSerializer.INSTANCE;
    }
}
