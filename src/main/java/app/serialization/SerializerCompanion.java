/*
 * Returns the shared CompanionSerializer.INSTANCE on every call, keeping no state.
 */
package app.serialization;

import app.serializer.Serializer;

public final class SerializerCompanion {
    public final Serializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
