/*
 * Input buffer that adds one long field, sampleOffset, to DecoderInputBuffer and passes the buffer
 * mode straight through.
 */
package decoder.impl;

import app.worker.DecoderInputBuffer;

public final class ExtendedInputBuffer extends DecoderInputBuffer {
    public long sampleOffset;

    public ExtendedInputBuffer(int i) {
        super(i);
    }
}
