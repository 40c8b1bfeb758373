/*
 * serializer() returns the static ProductsResponseSerializer.INSTANCE field, building nothing per
 * call.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder42 {
    public final KSerializer serializer() {
        return ProductsResponseSerializer.INSTANCE;
    }
}
