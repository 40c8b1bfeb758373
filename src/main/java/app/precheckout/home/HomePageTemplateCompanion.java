/*
 * serializer() hands out the single shared HomePageTemplateSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class HomePageTemplateCompanion {
    public final KSerializer serializer() {
        return HomePageTemplateSerializer.INSTANCE;
    }
}
