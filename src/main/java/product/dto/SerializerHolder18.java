/*
 * serializer() returns the static SizeDtoSerializer.INSTANCE field without creating one.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder18 {
    public final KSerializer serializer() {
        return SizeDtoSerializer.INSTANCE;
    }
}
