/*
 * serializer() returns the static BottomBadgesDtoSerializer.instance field without creating one.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder56 {
    public final KSerializer serializer() {
        return BottomBadgesDtoSerializer.instance;
    }
}
