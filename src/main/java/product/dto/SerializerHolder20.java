/*
 * serializer() returns the static CargoDtoSerializer.instance field without creating one.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder20 {
    public final KSerializer serializer() {
        return CargoDtoSerializer.instance;
    }
}
