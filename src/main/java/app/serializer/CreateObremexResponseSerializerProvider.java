/*
 * Returns CreateObremexResponseSerializer.INSTANCE on each call, without creating anything.
 */
package app.serializer;

public final class CreateObremexResponseSerializerProvider {
    public final dx0.d_2 serializer() {
        return CreateObremexResponseSerializer.INSTANCE;
    }
}
