/*
 * serializer() returns the static BodySizeSelectorDtoSerializer.INSTANCE field without creating
 * one.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder44 {
    public final KSerializer serializer() {
        return BodySizeSelectorDtoSerializer.INSTANCE;
    }
}
