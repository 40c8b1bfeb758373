package io.buffer;

import app.util4.CryptoHelper;

public abstract class Base64Tables {

    // Standard Base64 alphabet as bytes
    public static final byte[] BASE64_BYTES;

    static {
        // Reading ByteString forces its class initialization first.
        ByteString empty = ByteString.EMPTY;
        // All 64 characters are ASCII, so each encodes to one byte and the array index equals the
        // 6-bit value: index 26 holds 'a'.
        BASE64_BYTES = CryptoHelper.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        // The URL-safe alphabet is encoded but not kept.
        CryptoHelper.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
