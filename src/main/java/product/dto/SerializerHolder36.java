/*
 * serializer() hands back the static ProductSubCategoryDtoSerializer.INSTANCE field, creating
 * nothing.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder36 {
    public final KSerializer serializer() {
        return ProductSubCategoryDtoSerializer.INSTANCE;
    }
}
