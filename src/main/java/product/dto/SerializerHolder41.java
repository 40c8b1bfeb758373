/*
 * serializer() returns the static SupplierDtoSerializer.INSTANCE field without creating one.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder41 {
    public final KSerializer serializer() {
        return SupplierDtoSerializer.INSTANCE;
    }
}
