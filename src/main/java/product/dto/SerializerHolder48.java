/*
 * serializer() returns the static SerialType46.INSTANCE field without creating one.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder48 {
    public final KSerializer serializer() {
        return SerialType46.INSTANCE;
    }
}
