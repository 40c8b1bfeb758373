/*
 * Returns the shared PhoneNumberRequestSerializer instance as this type's serializer.
 */
package auth.reset;

import serialization.KSerializer;

public final class ResponseSerializer {
    public final KSerializer serializer() {
        return PhoneNumberRequestSerializer.instance;
    }
}
