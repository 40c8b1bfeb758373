/*
 * serializer() hands back the static SearchProductByImageRequestSerializer.INSTANCE field,
 * creating nothing.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder04 {
    public final KSerializer serializer() {
        return SearchProductByImageRequestSerializer.INSTANCE;
    }
}
