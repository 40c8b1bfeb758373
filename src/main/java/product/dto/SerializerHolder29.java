/*
 * serializer() returns the static ProductEventInfoSerializer.INSTANCE field without creating one.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder29 {
    public final KSerializer serializer() {
        return ProductEventInfoSerializer.INSTANCE;
    }
}
