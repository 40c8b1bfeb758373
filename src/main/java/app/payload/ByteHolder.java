package app.payload;

/**
 * Mutable wrapper whose byte array can be replaced in place.
 */
public final class ByteHolder {
    public byte[] data; // 可以为 null
}
