/*
 * Returns the shared ResetPasswordWithPhoneResponseSerializer instance as this type's serializer.
 */
package auth.reset;

import serialization.KSerializer;

public final class TokenSerializer {
    public final KSerializer serializer() {
        return ResetPasswordWithPhoneResponseSerializer.instance;
    }
}
