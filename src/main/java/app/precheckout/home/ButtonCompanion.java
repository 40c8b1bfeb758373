/*
 * serializer() hands out the single shared ButtonSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class ButtonCompanion {
    public final KSerializer serializer() {
        return ButtonSerializer.INSTANCE;
    }
}
