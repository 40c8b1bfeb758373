/*
 * serializer() hands out the single shared HomePagesResponseSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class HomePagesResponseCompanion {
    public final KSerializer serializer() {
        return HomePagesResponseSerializer.INSTANCE;
    }
}
