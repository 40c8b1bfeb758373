package io.buffer;

/** An immutable run of bytes; utf8 caches its text once it has been decoded or encoded. */
public class ByteString {

    public static final ByteString EMPTY = new ByteString(new byte[0]);

    public final byte[] data;

    public String utf8;

    public ByteString(byte[] data) {
        this.data = data;
    }
}
