/*
 * Returns the shared PreChangeCustomerPasswordByPhoneResponseSerializer instance as this type's
 * serializer.
 */
package auth.reset;

import serialization.KSerializer;

public final class RequestSerializer {
    public final KSerializer serializer() {
        return PreChangeCustomerPasswordByPhoneResponseSerializer.instance;
    }
}
