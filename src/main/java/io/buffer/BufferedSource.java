/*
 * Byte source that is also a ReadableByteChannel. It reads bytes, numbers, strings and byte
 * strings, and exposes its Buffer2. Several reads declare EOFException for running out of input.
 */
package io.buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source2, ReadableByteChannel {

    Buffer2 buffer();

    boolean exhausted();

    /**
     * require declares EOFException for the byte count, while request answers with a boolean
     * instead of throwing.
     */
    void require(long byteCount) throws EOFException;

    boolean request(long byteCount);

    byte readByte();

    ByteString readByteString(long byteCount);

    /**
     * Matches against the ByteString options of a SegmentList and returns an int.
     */
    int select(SegmentList options);

    byte[] readByteArray();

    void readFully(byte[] sink) throws EOFException;

    long readAll(BufferedSink sink);

    InputStream inputStream();

    void readTo(Buffer2 sink, long byteCount) throws EOFException;

    ByteString readAllByteString();

    String readString(Charset charset);

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;

    boolean rangeEquals(long bytesOffset, ByteString bytes);

    short readShort() throws EOFException;

    int readInt();

    long readDecimalLong() throws EOFException;

    long readHexadecimalLong() throws EOFException;

    void skip(long byteCount) throws EOFException;

    long indexOfByteString(long fromIndex, ByteString bytes);

    /**
     * Returns a PeekableSource rather than consuming from this source.
     */
    PeekableSource peek();

    long readLong() throws EOFException;
}
