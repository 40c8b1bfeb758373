package app.serializers;

import app.serialization.KSerializer;

public final class SerializerHolder {
    /**
     * Returns the shared ShoppingCartSummaryResponseSerializer instance, not a serializer of this
     * class.
     */
    public final KSerializer serializer() {
        return ShoppingCartSummaryResponseSerializer.instance;
    }
}
