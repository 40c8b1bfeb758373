/*
 * Returns the DetailSummaryDtoSerializer singleton as the serializer for this companion's type.
 */
package app.checkout.ordersummary;

import serialization.KSerializer;

public final class AddressCompanion {
    public final KSerializer serializer() {
        return DetailSummaryDtoSerializer.instance;
    }
}
