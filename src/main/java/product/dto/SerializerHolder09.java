/*
 * serializer() returns the static ProductCategoryDtoSerializer.INSTANCE field, building nothing
 * per call.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder09 {
    public final KSerializer serializer() {
        return ProductCategoryDtoSerializer.INSTANCE;
    }
}
