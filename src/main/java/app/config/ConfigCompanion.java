/*
 * Returns CancelReturnRequestSerializer.INSTANCE as the serializer that callers obtain through
 * this companion.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion {
    public final KSerializer serializer() {
        return CancelReturnRequestSerializer.INSTANCE;
    }
}
