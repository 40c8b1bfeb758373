/*
 * Returns the shared ChangeCustomerPasswordByPhoneRequestSerializer instance as this type's
 * serializer.
 */
package auth.reset;

import serialization.KSerializer;

public final class PayloadSerializer {
    public final KSerializer serializer() {
        return ChangeCustomerPasswordByPhoneRequestSerializer.instance;
    }
}
