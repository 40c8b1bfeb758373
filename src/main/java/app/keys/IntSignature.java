/*
 * Wraps another f_2 value together with an int and feeds both into a MessageDigest, the wrapped
 * value's bytes first and then the int. Equality and hashing use both fields, so the same wrapped
 * value with a different int is a different key.
 */
package app.keys;

import bh.f_2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import xh.k_2;

public final class IntSignature implements f_2 {
    public final int version;
    public final f_2 signature;

    public IntSignature(int version, f_2 signature) {
        this.version = version;
        this.signature = signature;
    }

    @Override
    public final void b(MessageDigest messageDigest) {
        this.signature.b(messageDigest);
        // ByteBuffer is big-endian by default, so version 1 appends the bytes 00 00 00 01 after
        // the wrapped value's bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.version).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntSignature)) {
            return false;
        }
        IntSignature intSignature = (IntSignature) obj;
        return this.version == intSignature.version && this.signature.equals(intSignature.signature);
    }

    @Override
    public final int hashCode() {
        return k_2.h(this.version, this.signature);
    }
}
