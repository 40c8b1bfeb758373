/*
 * serializer() returns the static BadgeTagDtoSerializer.INSTANCE field, building nothing per call.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder19 {
    public final KSerializer serializer() {
        return BadgeTagDtoSerializer.INSTANCE;
    }
}
