/*
 * Holds one encoded sample on its way into a decoder, with a growable data buffer, optional
 * supplemental data, a timestamp, an endOfStream flag and crypto info. bufferMode decides how a
 * larger buffer is allocated: 1 for heap memory, 2 for direct memory, and any other value refuses
 * to grow. Writers call ensureSpaceForWrite before writing, flipBuffers before handing the buffer
 * on, and clear2 before reuse.
 */
package app.worker;

import androidx.media3.common.b_2;

import com.google.protobuf.q6_2;

import java.nio.ByteBuffer;

import modules.ModuleRegistry;

public class DecoderInputBuffer extends BaseBuffer {
    public b_2 format;

    public final CryptoInfoHolder cryptoInfo = new CryptoInfoHolder(0);

    public final int bufferMode;
    public ByteBuffer data;
    public boolean endOfStream;
    public long timeUs;
    public ByteBuffer supplementalData;

    static {
        ModuleRegistry.register("media3.decoder");
    }

    public DecoderInputBuffer(int bufferMode) {
        super(0);
        this.bufferMode = bufferMode;
    }

    public void clear2() {
        // Clearing resets position and limit but keeps the allocated buffers, so their capacity is
        // reused; timeUs and format keep their values.
        this.flags = 0;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            byteBuffer.clear();
        }
        ByteBuffer supplementalBuffer = this.supplementalData;
        if (supplementalBuffer != null) {
            supplementalBuffer.clear();
        }
        this.endOfStream = false;
    }

    public final ByteBuffer allocateBuffer(int size) {
        int mode = this.bufferMode;
        if (mode == 1) {
            return ByteBuffer.allocate(size);
        }
        if (mode == 2) {
            return ByteBuffer.allocateDirect(size);
        }
        ByteBuffer byteBuffer = this.data;
        // The message reports the current capacity, which is 0 when no buffer exists yet, together
        // with the requested size.
        throw new InsufficientCapacityException(q6_2.f(byteBuffer == null ? 0 : byteBuffer.capacity(), size, "Buffer too small (", " < ", ")"));
    }

    public final void ensureSpaceForWrite(int length) {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer == null) {
            this.data = allocateBuffer(length);
            return;
        }
        int capacity = byteBuffer.capacity();
        int position = byteBuffer.position();
        // For example, position 100, capacity 150 and length 80 need 180 bytes, so a 180-byte
        // buffer is allocated.
        int requiredCapacity = position + length;
        if (capacity >= requiredCapacity) {
            this.data = byteBuffer;
            return;
        }
        ByteBuffer newData = allocateBuffer(requiredCapacity);
        newData.order(byteBuffer.order());
        if (position > 0) {
            // Flip followed by put copies bytes 0 to position into the new buffer and leaves its
            // position where the old one was, so writing continues after the copied bytes.
            byteBuffer.flip();
            newData.put(byteBuffer);
        }
        this.data = newData;
    }

    public final void flipBuffers() {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            byteBuffer.flip();
        }
        ByteBuffer supplementalBuffer = this.supplementalData;
        if (supplementalBuffer != null) {
            supplementalBuffer.flip();
        }
    }
}
