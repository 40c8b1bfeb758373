/*
 * serializer() hands out the single shared LandingPageRequestSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class LandingPageRequestCompanion {
    public final KSerializer serializer() {
        return LandingPageRequestSerializer.INSTANCE;
    }
}
