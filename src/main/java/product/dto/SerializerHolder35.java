/*
 * serializer() returns the static SortingOptionDtoSerializer.INSTANCE field without creating one.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder35 {
    public final KSerializer serializer() {
        return SortingOptionDtoSerializer.INSTANCE;
    }
}
