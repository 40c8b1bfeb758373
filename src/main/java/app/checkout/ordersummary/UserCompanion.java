/*
 * Returns User.instance as the serializer that callers obtain through this companion.
 */
package app.checkout.ordersummary;

import serialization.KSerializer;

public final class UserCompanion {
    public final KSerializer serializer() {
        return User.instance;
    }
}
