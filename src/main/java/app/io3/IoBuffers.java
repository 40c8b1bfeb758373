package app.io3;

import java.io.File;

public abstract class IoBuffers {

    /*
     * Buffer size for input/output streams.
     */
    static final int DEFAULT_BUFFER_SIZE = 8192;

    /**
     * Per-thread byte buffers, so streams on different threads never share one.
     */
    public static final ThreadLocalBuffer byteBufferPool;

    /**
     * Scratch buffer for input/output operations.
     */
    public static final byte[] scratchBuffer;

    static {
        // These reads keep no result. They only make the separator, the line separator and the
        // LineEnding class initialize here.
        char separatorChar = File.separatorChar;
        System.lineSeparator();
        LineEnding.LF.getClass();
        LineEnding.CRLF.getClass();
        byteBufferPool = new ThreadLocalBuffer(new BufferFactory(0), 0);
        // Unlike the pool, this is one array shared by every thread.
        scratchBuffer = new byte[DEFAULT_BUFFER_SIZE];
        // A character buffer pool is built as well but not kept.
        new ThreadLocalBuffer(new BufferFactory(1), 1);
    }
}
