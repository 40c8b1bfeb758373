package auth.reset;

import serialization.KSerializer;

public final class StatusSerializer {
    /**
     * Returns the static ResetPasswordResultDtoSerializer instance instead of building a new one.
     */
    public final KSerializer serializer() {
        return ResetPasswordResultDtoSerializer.instance;
    }
}
