package app.model2;

import androidx.media3.decoder.DecoderInputBuffer;

public final class TimedEntry extends DecoderInputBuffer {
    /**
     * Stays 0 until set. The constructor argument goes straight to the superclass.
     */
    public long timestamp;

    public TimedEntry(int i) {
        super(i);
    }

    /** Whether the buffer carries the flags (Buffer.getFlag, protected in the library). */
    public final boolean hasFlags(int flags) {
        return getFlag(flags);
    }
}
