/*
 * serializer() hands back the static MinMaxPriceRangeDtoSerializer.INSTANCE field, creating
 * nothing.
 */
package product.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder49 {
    public final KSerializer serializer() {
        return MinMaxPriceRangeDtoSerializer.INSTANCE;
    }
}
