/*
 * serializer() hands back the static MaterialQuickFilterDtoSerializer.INSTANCE field, creating
 * nothing.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder43 {
    public final KSerializer serializer() {
        return MaterialQuickFilterDtoSerializer.INSTANCE;
    }
}
