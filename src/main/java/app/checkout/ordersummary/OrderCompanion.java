/*
 * Returns the DetailSummaryItemDtoSerializer singleton as the serializer for this companion's
 * type.
 */
package app.checkout.ordersummary;

import serialization.KSerializer;

public final class OrderCompanion {
    public final KSerializer serializer() {
        return DetailSummaryItemDtoSerializer.instance;
    }
}
