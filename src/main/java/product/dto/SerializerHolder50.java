/*
 * serializer() hands back the static BodySizeStatementResultDtoSerializer.INSTANCE field, creating
 * nothing.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder50 {
    public final KSerializer serializer() {
        return BodySizeStatementResultDtoSerializer.INSTANCE;
    }
}
