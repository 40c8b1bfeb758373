/*
 * Returns the shared serializer instance exposed as SerializableModel.Companion.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion {
    public final KSerializer serializer() {
        return ProductSearchResponseSerializer.INSTANCE;
    }
}
