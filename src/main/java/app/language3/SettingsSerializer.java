/*
 * Hands out the shared generated serializer instance of LanguageValueEntity.
 */
package app.language3;

import app.serialization.KSerializer;

public final class SettingsSerializer {
    public final KSerializer serializer() {
        return LanguageValueEntity.$serializer.INSTANCE;
    }
}
