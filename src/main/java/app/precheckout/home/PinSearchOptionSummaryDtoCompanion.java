/*
 * serializer() hands out the single shared PinSearchOptionSummaryDtoSerializer.INSTANCE as a
 * KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class PinSearchOptionSummaryDtoCompanion {
    public final KSerializer serializer() {
        return PinSearchOptionSummaryDtoSerializer.INSTANCE;
    }
}
