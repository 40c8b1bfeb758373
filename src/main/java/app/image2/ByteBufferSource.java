/*
 * Exposes a ByteBuffer's remaining bytes as an s0_2 source: each read hands the sink at most
 * byteCount bytes, and -1 follows once position reaches size.
 */
package app.image2;

import java.nio.ByteBuffer;

import io.buffer.k_2;
import io.buffer.s0_2;
import io.buffer.v0_2;

public final class ByteBufferSource implements s0_2 {
    public final ByteBuffer buffer;
    public final int size;

    public ByteBufferSource(ByteBuffer byteBuffer) {
        // The slice starts at 0 with capacity equal to the bytes remaining, so size counts only
        // those.
        byteBuffer = byteBuffer.slice();

        this.buffer = byteBuffer;
        this.size = byteBuffer.capacity();
    }

    @Override
    public void close() {
    }

    @Override
    public long read(k_2 sink, long byteCount) {
        ByteBuffer buffer = this.buffer;
        if (buffer.position() == this.size) return -1;
        // Limit the readable window to byteCount bytes past the current position.
        int limit = (int) (buffer.position() + byteCount);
        // Example: size 100, position 90 and byteCount 50 give limit 140, which is capped to 100.
        buffer.limit(limit <= this.size ? limit : this.size);
        return sink.write(buffer);
    }

    @Override
    public v0_2 timeout() {
        return v0_2.NONE;
    }
}
