/*
 * serializer() returns the static FindBodySizeResultDtoSerializer.INSTANCE field without creating
 * one.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder08 {
    public final KSerializer serializer() {
        return FindBodySizeResultDtoSerializer.INSTANCE;
    }
}
