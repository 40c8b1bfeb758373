/*
 * Wraps a SampleStream for a ClippingMediaPeriod: while the period's p() is true, readData and
 * skipData return -3 and isReady is false; otherwise formats carrying delay or padding are
 * rewritten and, past the clip end e, the stream turns into a permanent end of stream.
 */
package media.source;

public final class ClippingSampleStream implements SampleStream {
    /**
     * Once true, readData sets flag 4 on the buffer and returns -4 without reading the wrapped
     * stream.
     */
    public boolean sentEndOfStream;
    public final ClippingMediaPeriod clippingMediaPeriod;
    public final SampleStream sampleStream;

    public ClippingSampleStream(ClippingMediaPeriod clippingMediaPeriod, SampleStream sampleStream) {
        this.clippingMediaPeriod = clippingMediaPeriod;
        this.sampleStream = sampleStream;
    }

    @Override
    public final void maybeThrowError() {
        this.sampleStream.maybeThrowError();
    }

    @Override
    public final int skipData(long j) {
        if (this.clippingMediaPeriod.p()) {
            return -3;
        }
        return this.sampleStream.skipData(j);
    }

    @Override
    public final boolean isReady() {
        if (!this.clippingMediaPeriod.p() && this.sampleStream.isReady()) {
            return true;
        }
        return false;
    }

    @Override
    public final int readData(sa.t_2 formatHolder, a7.g_2 decoderInputBuffer, int i) {
        ClippingMediaPeriod clippingMediaPeriod = this.clippingMediaPeriod;
        if (clippingMediaPeriod.p()) {
            return -3;
        }
        if (this.sentEndOfStream) {
            decoderInputBuffer.b = 4;
            return -4;
        }
        long bufferedPositionUs = clippingMediaPeriod.i();
        int result = this.sampleStream.readData(formatHolder, decoderInputBuffer, i);
        if (result == -5) {
            androidx.media3.common.b_2 format = (androidx.media3.common.b_2) formatHolder.c;
            format.getClass();
            int padding = format.J;
            int delay = format.I;
            // Formats with neither delay nor padding pass unchanged; delay 1024 and padding 576
            // with an end set are rebuilt as delay 1024, padding 0.
            if (delay == 0 && padding == 0) {
                return -5;
            }
            // With a clipped end the trailing padding no longer applies
            if (clippingMediaPeriod.e != Long.MIN_VALUE) {
                padding = 0;
            }
            t6.n_2 builder = format.a();
            builder.H = delay;
            builder.I = padding;
            formatHolder.c = new androidx.media3.common.b_2(builder);
            return -5;
        }
        long j = clippingMediaPeriod.e;
        // Only applies when e is not Long.MIN_VALUE. With e = 5000000, a -4 read whose buffer g is
        // 5000100 ends the stream, as does a -3 read when the position taken before the read was
        // Long.MIN_VALUE and the buffer's f is false.
        if (j != Long.MIN_VALUE && ((result == -4 && decoderInputBuffer.g >= j) || (result == -3 && bufferedPositionUs == Long.MIN_VALUE && !decoderInputBuffer.f))) {
            decoderInputBuffer.p();
            decoderInputBuffer.b = 4;
            this.sentEndOfStream = true;
            return -4;
        }
        return result;
    }
}
