/*
 * Decodes through fixed pools of input and output buffers guarded by one lock, and starts a
 * WorkerThread with itself at construction. The caller takes a free input buffer, fills it and
 * queues it. runDecodeLoop pairs the oldest queued input with a free output, calls the subclass's
 * decode outside the lock, then queues the output and returns the input to its pool. The caller
 * takes outputs in order and hands them back through releaseOutputBuffer. A decode error is stored
 * and rethrown to the caller, while flush and release reset or stop the exchange.
 */
package app.worker;

import app.util.sync.Preconditions2;

import input.InputSampleBuffer;

import java.util.ArrayDeque;

public abstract class SimpleDecoder implements Decoder {
    public final WorkerThread decodeThread;
    public final ArrayDeque queuedInputBuffers;
    public final ArrayDeque queuedOutputBuffers;
    /**
     * The free-buffer arrays work as stacks: the count marks the top, buffers are taken from index
     * count − 1 and pushed back at index count.
     */
    public final DecoderInputBuffer[] availableInputBuffers;
    public final DecoderOutputBuffer[] availableOutputBuffers;
    public int availableInputBufferCount;
    public int availableOutputBufferCount;
    /**
     * Once set, the decode error stays here and is rethrown by every later call to
     * dequeueInputBuffer, dequeueOutputBuffer and addInputBuffer.
     */
    public DecoderException exception;
    /**
     * Set by flush and cleared by the decode loop when it takes the next input, which is then
     * decoded with reset set to true.
     */
    public boolean flushed;
    public boolean released;
    /**
     * The single input buffer currently lent to the caller, or null; at most one may be out at a
     * time.
     */
    public DecoderInputBuffer dequeuedInputBuffer;
    public final Object lock = new Object();
    /**
     * This initial value switches off the start-time check, so every decoded buffer is kept until
     * a start time is set.
     */
    public long outputStartTimeUs = -9223372036854775807L;

    public SimpleDecoder(DecoderInputBuffer[] inputBuffers, DecoderOutputBuffer[] outputBuffers) {
        this.queuedInputBuffers = new ArrayDeque();
        this.queuedOutputBuffers = new ArrayDeque();
        this.availableInputBuffers = inputBuffers;
        this.availableInputBufferCount = inputBuffers.length;
        // The passed arrays are filled in place by the subclass factories. These run before the
        // subclass constructor body, so they must not depend on the subclass's fields.
        for (int i = 0; i < this.availableInputBufferCount; i++) {
            this.availableInputBuffers[i] = createInputBuffer();
        }
        this.availableOutputBuffers = outputBuffers;
        this.availableOutputBufferCount = outputBuffers.length;
        for (int i = 0; i < this.availableOutputBufferCount; i++) {
            this.availableOutputBuffers[i] = createOutputBuffer();
        }
        this.decodeThread = new WorkerThread(this, 0);
        this.decodeThread.start();
    }

    public abstract DecoderException createUnexpectedException(Throwable error);

    public abstract DecoderException decode(DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean reset);

    @Override
    public final Object dequeueInputBuffer() {
        DecoderInputBuffer inputBuffer;
        synchronized (this.lock) {
            try {
                DecoderException decoderException = this.exception;
                if (decoderException != null) {
                    throw decoderException;
                }
                // Throws if the previously dequeued buffer has not yet been queued.
                Preconditions2.checkState(this.dequeuedInputBuffer == null);
                int count = this.availableInputBufferCount;
                if (count == 0) {
                    inputBuffer = null;
                } else {
                    DecoderInputBuffer[] inputBuffers = this.availableInputBuffers;
                    int index = count - 1;
                    this.availableInputBufferCount = index;
                    inputBuffer = inputBuffers[index];
                }
                this.dequeuedInputBuffer = inputBuffer;
            } catch (Throwable throwable) {
                throw rethrowUnchecked(throwable);
            }
        }
        return inputBuffer;
    }

    @Override
    public final void queueInputBuffer(InputSampleBuffer inputBuffer) {
        addInputBuffer(inputBuffer);
    }

    @Override
    public final void setOutputStartTimeUs(long timeUs) {
        synchronized (this.lock) {
            // Allowed only when every input buffer is back in the pool, so none is lent out or
            // queued, or after a flush.
            Preconditions2.checkState(this.availableInputBufferCount == this.availableInputBuffers.length || this.flushed);
            this.outputStartTimeUs = timeUs;
        }
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            // Returns the lent buffer and all queued inputs to the pool after clearing them, and
            // releases queued outputs through their own release method. An input already inside
            // decode is handled by the loop, which sees flushed and drops its output.
            this.flushed = true;
            DecoderInputBuffer inputBuffer = this.dequeuedInputBuffer;
            if (inputBuffer != null) {
                inputBuffer.clear2();
                DecoderInputBuffer[] inputBuffers = this.availableInputBuffers;
                int index = this.availableInputBufferCount;
                this.availableInputBufferCount = index + 1;
                inputBuffers[index] = inputBuffer;
                this.dequeuedInputBuffer = null;
            }
            while (!this.queuedInputBuffers.isEmpty()) {
                DecoderInputBuffer queuedBuffer = (DecoderInputBuffer) this.queuedInputBuffers.removeFirst();
                queuedBuffer.clear2();
                DecoderInputBuffer[] inputBuffers = this.availableInputBuffers;
                int index = this.availableInputBufferCount;
                this.availableInputBufferCount = index + 1;
                inputBuffers[index] = queuedBuffer;
            }
            while (!this.queuedOutputBuffers.isEmpty()) {
                ((DecoderOutputBuffer) this.queuedOutputBuffers.removeFirst()).release();
            }
        }
    }

    public final boolean runDecodeLoop() throws InterruptedException {
        DecoderInputBuffer inputBuffer;
        DecoderOutputBuffer outputBuffer;
        boolean resetDecoder;
        synchronized (this.lock) {
            // Waits until release is requested, or until there is both a queued input and a free
            // output buffer; the while condition is rechecked after every wakeup.
            while (!this.released && !(!this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0)) {
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            inputBuffer = (DecoderInputBuffer) this.queuedInputBuffers.removeFirst();
            outputBuffer = this.availableOutputBuffers[--this.availableOutputBufferCount];
            // Capturing and clearing flushed under the lock makes only the first decode after a
            // flush run with reset set to true.
            resetDecoder = this.flushed;
            this.flushed = false;
        }
        // An input with flag 4 only copies that flag to the output and skips both decode and the
        // timestamp handling.
        if (inputBuffer.isFlagSet(4)) {
            outputBuffer.flags |= 4;
        } else {
            outputBuffer.timeUs = inputBuffer.timeUs;
            if (inputBuffer.isFlagSet(134217728)) {
                outputBuffer.flags |= 134217728;
            }
            long timeUs = inputBuffer.timeUs;
            boolean isAfterStart;
            synchronized (this.lock) {
                long startTimeUs = this.outputStartTimeUs;
                // For example, with a start time of 1000000 µs, a buffer at 900000 µs is still
                // decoded but its output is marked to be skipped; a buffer at 1000000 µs is kept.
                isAfterStart = startTimeUs == -9223372036854775807L || timeUs >= startTimeUs;
            }
            if (!isAfterStart) {
                outputBuffer.shouldBeSkipped = true;
            }
            DecoderException decoderException;
            try {
                decoderException = decode(inputBuffer, outputBuffer, resetDecoder);
            } catch (RuntimeException e) {
                // Runtime exceptions and out-of-memory errors become a decoder exception through
                // the subclass, so they are stored like any other decode failure.
                decoderException = createUnexpectedException(e);
            } catch (OutOfMemoryError e) {
                decoderException = createUnexpectedException(e);
            }
            if (decoderException != null) {
                synchronized (this.lock) {
                    this.exception = decoderException;
                }
                return false;
            }
        }
        synchronized (this.lock) {
            // A flush during decode makes this output stale, so it is released instead of queued;
            // skipped outputs are released the same way.
            if (this.flushed) {
                outputBuffer.release();
            } else if (outputBuffer.shouldBeSkipped) {
                outputBuffer.release();
            } else {
                this.queuedOutputBuffers.addLast(outputBuffer);
            }
            // On this path the input is cleared and pushed back whatever the decode outcome, so
            // the input pool gets its buffer back.
            inputBuffer.clear2();
            DecoderInputBuffer[] inputBuffers = this.availableInputBuffers;
            int index = this.availableInputBufferCount;
            this.availableInputBufferCount = index + 1;
            inputBuffers[index] = inputBuffer;
        }
        return true;
    }

    @Override
    public final DecoderOutputBuffer dequeueOutputBuffer() {
        synchronized (this.lock) {
            try {
                DecoderException decoderException = this.exception;
                if (decoderException != null) {
                    throw decoderException;
                }
                // Outputs come out in the order the loop queued them; null means none is ready.
                if (!this.queuedOutputBuffers.isEmpty()) {
                    return (DecoderOutputBuffer) this.queuedOutputBuffers.removeFirst();
                }
                return null;
            } catch (Throwable throwable) {
                throw rethrowUnchecked(throwable);
            }
        }
    }

    public final void addInputBuffer(DecoderInputBuffer inputBuffer) {
        synchronized (this.lock) {
            try {
                DecoderException decoderException = this.exception;
                if (decoderException != null) {
                    throw decoderException;
                }
                // Only the buffer most recently returned by dequeueInputBuffer may be queued, and
                // only once, because the lent slot is then cleared.
                Preconditions2.checkArgument(inputBuffer == this.dequeuedInputBuffer);
                this.queuedInputBuffers.addLast(inputBuffer);
                // notify wakes the decode loop only when it can make progress; a single notify is
                // enough because only runDecodeLoop waits on this lock.
                if (!this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0) {
                    this.lock.notify();
                }
                this.dequeuedInputBuffer = null;
            } catch (Throwable throwable) {
                throw rethrowUnchecked(throwable);
            }
        }
    }

    public final void releaseOutputBuffer(DecoderOutputBuffer outputBuffer) {
        synchronized (this.lock) {
            // Buffers must come from this decoder and be returned once each; pushing more buffers
            // than the array holds would run past the end of the pool.
            outputBuffer.clear();
            DecoderOutputBuffer[] outputBuffers = this.availableOutputBuffers;
            int index = this.availableOutputBufferCount;
            this.availableOutputBufferCount = index + 1;
            outputBuffers[index] = outputBuffer;
            if (!this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0) {
                this.lock.notify();
            }
        }
    }

    @Override
    public final void release() {
        synchronized (this.lock) {
            // Setting released and notifying wakes a waiting loop, which then returns false; join
            // waits for the thread, including any decode already running.
            this.released = true;
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException e) {
            // An interrupt during the join is restored on the current thread, and release then
            // returns without waiting further.
            Thread.currentThread().interrupt();
        }
    }

    public abstract DecoderInputBuffer createInputBuffer();

    public abstract DecoderOutputBuffer createOutputBuffer();

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
