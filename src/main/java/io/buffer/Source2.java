/*
 * Reads into a Buffer2 for a byte count, returning a long.
 */
package io.buffer;

import java.io.Closeable;

public interface Source2 extends Closeable {
    long read(Buffer2 sink, long byteCount);

    Timeout timeout();
}
