/*
 * Byte sink that is also a WritableByteChannel and exposes a Buffer2 through buffer(). Each write
 * method returns a BufferedSink, so calls can be chained. writeAll takes a whole Source2 and
 * returns a long count.
 */
package io.buffer;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {

    Buffer2 buffer();

    BufferedSink emit();

    @Override
    void flush();

    BufferedSink writeByte(int i);

    BufferedSink writeUtf8CodePoint(int codePoint);

    BufferedSink writeUtf8(String string);

    BufferedSink writeUtf8Range(int i, int i2, String string);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink write(byte[] bArr);

    BufferedSink writeRange(int offset, int byteCount, byte[] source);

    long writeAll(Source2 source);

    BufferedSink writeShort(int i);

    BufferedSink writeInt(int i);

    BufferedSink writeDecimalLong(long j);

    BufferedSink writeHexadecimalLong(long j);
}
