/*
 * Buffer exchange contract implemented by SimpleDecoder: take, fill and queue input, collect
 * output, then flush or release.
 */
package app.worker;

import input.InputSampleBuffer;

public interface Decoder {
    Object dequeueInputBuffer();

    void queueInputBuffer(InputSampleBuffer inputBuffer);

    Object dequeueOutputBuffer();

    void setOutputStartTimeUs(long timeUs);

    void flush();

    void release();
}
