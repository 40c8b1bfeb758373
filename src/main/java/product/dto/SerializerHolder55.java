/*
 * serializer() hands back the static OptionCareInstructionsDtoSerializer.INSTANCE field, creating
 * nothing.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder55 {
    public final KSerializer serializer() {
        return OptionCareInstructionsDtoSerializer.INSTANCE;
    }
}
