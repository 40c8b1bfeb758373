/*
 * serializer() returns the AmountInfoDtoSerializer singleton.
 */
package serialization;

import app.serializers.KSerializer;

public final class SerializerHolder {

    public final KSerializer serializer() {
        return AmountInfoDtoSerializer.INSTANCE;
    }
}
