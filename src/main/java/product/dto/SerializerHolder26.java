/*
 * serializer() hands back the static BaseProductResponseSerializer.instance field, creating
 * nothing.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder26 {
    public final KSerializer serializer() {
        return BaseProductResponseSerializer.instance;
    }
}
