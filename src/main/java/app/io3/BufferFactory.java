/*
 * Supplier of fresh 8192-element arrays: byte[] for kind 0 and char[] for any other kind. Each get
 * allocates a new array.
 */
package app.io3;

import java.util.function.Supplier;

public final class BufferFactory implements Supplier {

    public final int kind;

    public BufferFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return switch (kind) {
            case 0 -> new byte[IoBuffers.DEFAULT_BUFFER_SIZE];
            default -> new char[IoBuffers.DEFAULT_BUFFER_SIZE];
        };
    }
}
