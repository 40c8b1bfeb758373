/*
 * serializer() returns the static SerialType45.INSTANCE field, building nothing per call.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder47 {
    public final KSerializer serializer() {
        return SerialType45.INSTANCE;
    }
}
