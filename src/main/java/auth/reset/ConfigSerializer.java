/*
 * Returns the shared ChangeCustomerPasswordByPhoneResponseSerializer instance as this type's
 * serializer.
 */
package auth.reset;

import serialization.KSerializer;

public final class ConfigSerializer {
    public final KSerializer serializer() {
        return ChangeCustomerPasswordByPhoneResponseSerializer.instance;
    }
}
