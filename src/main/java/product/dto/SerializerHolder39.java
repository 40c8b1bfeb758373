/*
 * serializer() returns the static CombineOutFitsDtoSerializer.INSTANCE field without creating one.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder39 {
    public final KSerializer serializer() {
        return CombineOutFitsDtoSerializer.INSTANCE;
    }
}
