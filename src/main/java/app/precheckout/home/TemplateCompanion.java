/*
 * serializer() hands out the single shared TemplateSerializer.INSTANCE as a KSerializer.
 */
package app.precheckout.home;

import kotlinx.serialization.KSerializer;

public final class TemplateCompanion {
    public final KSerializer serializer() {
        return TemplateSerializer.INSTANCE;
    }
}
