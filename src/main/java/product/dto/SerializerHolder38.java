/*
 * serializer() hands back the static BodySizeMeasurementImageDtoSerializer.INSTANCE field,
 * creating nothing.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder38 {
    public final KSerializer serializer() {
        return BodySizeMeasurementImageDtoSerializer.INSTANCE;
    }
}
