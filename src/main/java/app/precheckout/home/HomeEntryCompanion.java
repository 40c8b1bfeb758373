/*
 * serializer() hands out the single shared HomeEntrySerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class HomeEntryCompanion {
    public final KSerializer serializer() {
        return HomeEntrySerializer.INSTANCE;
    }
}
