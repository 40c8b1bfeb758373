/*
 * Returns CompleteObreMexRequestSerializer's static serializer field on each call.
 */
package app.serializer;

public final class CompleteObreMexRequestSerializerProvider {
    public final dx0.d_2 serializer() {
        return CompleteObreMexRequestSerializer.serializer;
    }
}
