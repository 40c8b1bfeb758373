/*
 * Response model deserialized by kotlinx.serialization: a base response plus an image-search
 * confirmation payload, whose serializer is reached through the static Companion.
 */
package app.model;

import app.customer.dto.ProductSearchConfirmationByImageDto;
import app.network.model.BaseResponse;
import app.network.model.ResponseStatus;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SerializableModel extends BaseResponse {
    public static final ModelCompanion Companion = new ModelCompanion();
    public final ProductSearchConfirmationByImageDto payload;

    /**
     * Bitmask constructor used during deserialization, where bit value 2 of i marks that the
     * payload field was present in the input.
     */
    public SerializableModel(int i, ResponseStatus responseStatus, ProductSearchConfirmationByImageDto productSearchConfirmationByImageDto) {
        super(i, responseStatus);
        // Example: i = 1 gives 1 & 2 = 0, so a missing-field exception is thrown; i = 3 keeps bit
        // 2 and the payload is stored.
        if ((i & 2) == 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 2, ProductSearchResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.payload = productSearchConfirmationByImageDto;
    }
}
