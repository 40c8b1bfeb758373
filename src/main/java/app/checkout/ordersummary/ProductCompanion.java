/*
 * Returns the OrderSummaryDtoSerializer singleton as the serializer for this companion's type.
 */
package app.checkout.ordersummary;

import serialization.KSerializer;

public final class ProductCompanion {
    public final KSerializer serializer() {
        return OrderSummaryDtoSerializer.instance;
    }
}
