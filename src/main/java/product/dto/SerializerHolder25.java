/*
 * serializer() returns the static SizesDtoSerializer.instance field without creating one.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder25 {
    public final KSerializer serializer() {
        return SizesDtoSerializer.instance;
    }
}
