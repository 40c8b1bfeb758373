/*
 * Base for decoded output: a timestamp, a skip flag that SimpleDecoder sets, and clear and release
 * hooks that each subclass supplies.
 */
package app.worker;

public abstract class DecoderOutputBuffer extends BaseBuffer {
    public long timeUs;
    public boolean shouldBeSkipped;

    public DecoderOutputBuffer(int i) {
        super(i);
    }

    public abstract void clear();

    public abstract void release();
}
