/*
 * Per-thread holder whose value is made by the factory on each thread's first get. Both kind
 * branches call the same get, and the factory must be a BufferFactory or the cast throws.
 */
package app.io3;

import java.util.function.Supplier;

public final class ThreadLocalBuffer extends ThreadLocal {

    public final Supplier factory;
    public final int      kind;

    public ThreadLocalBuffer(final Supplier factory, final int kind) {
        super();
        this.kind    = kind;
        this.factory = factory;
    }

    @Override
    public final Object initialValue() {
        return switch (kind) {
            case 0 -> ((BufferFactory) factory).get();
            default -> ((BufferFactory) factory).get();
        };
    }
}
