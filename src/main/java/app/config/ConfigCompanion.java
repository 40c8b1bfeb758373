package app.config;

import serialization.KSerializer;

public final class ConfigCompanion {
    public final KSerializer serializer() {
        return CancelReturnRequestSerializer.INSTANCE;
    }
}
