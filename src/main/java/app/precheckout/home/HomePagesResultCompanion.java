/*
 * serializer() hands out the single shared HomePagesResultSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class HomePagesResultCompanion {
    public final KSerializer serializer() {
        return HomePagesResultSerializer.INSTANCE;
    }
}
