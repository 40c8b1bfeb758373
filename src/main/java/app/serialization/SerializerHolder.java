/*
 * Returns the shared HolderSerializer.INSTANCE on every call, keeping no state.
 */
package app.serialization;

import app.serializer.Serializer;

public final class SerializerHolder {
    public final Serializer serializer() {
        return HolderSerializer.INSTANCE;
    }
}
