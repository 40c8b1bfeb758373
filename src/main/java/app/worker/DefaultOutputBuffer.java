/*
 * Output buffer base that fixes the BaseBuffer constructor argument at 0 for its subclasses.
 */
package app.worker;

public abstract class DefaultOutputBuffer extends DecoderOutputBuffer {
    protected DefaultOutputBuffer() {
        super(0);
    }
}
