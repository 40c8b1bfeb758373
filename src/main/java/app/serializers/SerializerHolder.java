package app.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    /**
     * Returns the shared ShoppingCartSummaryResponseSerializer.INSTANCE, not a serializer of this
     * class.
     */
    public final KSerializer serializer() {
        return ShoppingCartSummaryResponseSerializer.INSTANCE;
    }
}
