/*
 * Returns the shared PreResetPasswordResultDtoSerializer instance as this type's serializer.
 */
package auth.reset;

import serialization.KSerializer;

public final class ErrorSerializer {
    public final KSerializer serializer() {
        return PreResetPasswordResultDtoSerializer.instance;
    }
}
