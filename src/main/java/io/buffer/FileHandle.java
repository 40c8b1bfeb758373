/*
 * Base for an open file that is read-only, or read-write when readWrite is set. Subclasses do the
 * actual I/O in the do* methods, and this class guards them with a lock and a closed flag. source
 * and sink each count an open stream under the lock before creating it. close marks the handle
 * closed, but calls doClose at once only when no streams are open. flush and size check the closed
 * flag under the lock, then run doFlush and doSize after releasing it.
 */
package io.buffer;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public abstract class FileHandle implements Closeable {

    public final boolean readWrite;
    public final ReentrantLock lock = new ReentrantLock();
    public boolean closed;
    /**
     * Incremented under the lock by source and sink; while it is nonzero, close does not call
     * doClose.
     */
    public int openStreamCount;

    /**
     * The read-only check runs before the lock is taken. A read-only handle therefore reports
     * "file handle is read-only" even when it is already closed.
     */
    public static FileHandleSink sink(FileHandle fileHandle) {
        if (!fileHandle.readWrite) {
            throw new IllegalStateException("file handle is read-only");
        } else {
            ReentrantLock reentrantLock = fileHandle.lock;
            reentrantLock.lock();
            FileHandleSink fileHandleSink;
            try {
                if (fileHandle.closed) {
                    throw new IllegalStateException("closed");
                }

                ++fileHandle.openStreamCount;
                fileHandleSink = new FileHandleSink(fileHandle);
            } finally {
                reentrantLock.unlock();
            }
            return fileHandleSink;
        }
    }

    public abstract void doWrite(long fileOffset, byte[] array, int arrayOffset, int byteCount);

    public FileHandle(boolean readWrite) {
        this.readWrite = readWrite;
    }

    public abstract void doFlush();

    /**
     * As with sink, the read-only check comes before the closed check.
     */
    public final void flush() {
        if (!this.readWrite) {
            throw new IllegalStateException("file handle is read-only");
        } else {
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();

            try {
                if (this.closed) {
                    throw new IllegalStateException("closed");
                }
            } finally {
                reentrantLock.unlock();
            }
            this.doFlush();
        }
    }

    public final FileHandleSource source(long fileOffset) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        FileHandleSource fileHandleSource;
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            ++this.openStreamCount;
            fileHandleSource = new FileHandleSource(this, fileOffset);
        } finally {
            reentrantLock.unlock();
        }
        return fileHandleSource;
    }

    public abstract int doRead(long fileOffset, byte[] array, int arrayOffset, int byteCount);

    public abstract void doClose();

    @Override
    public final void close() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();

        try {
            // A repeated close returns here, so close itself calls doClose at most once.
            if (this.closed) {
                return;
            }
            this.closed = true;
            // Streams still open: the last one to close releases the handle.
            if (this.openStreamCount != 0) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }

        this.doClose();
    }

    public abstract long doSize() throws IOException;

    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();

        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        return this.doSize();
    }
}
