/*
 * serializer() hands back the static UploadImageSearchProductRequestSerializer.INSTANCE field,
 * creating nothing.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder17 {
    public final KSerializer serializer() {
        return UploadImageSearchProductRequestSerializer.INSTANCE;
    }
}
