/*
 * serializer() hands back the static ThicknessFilterDtoSerializer.INSTANCE field, creating
 * nothing.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder53 {
    public final KSerializer serializer() {
        return ThicknessFilterDtoSerializer.INSTANCE;
    }
}
