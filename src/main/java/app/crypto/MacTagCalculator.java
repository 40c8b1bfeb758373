/*
 * Produces and checks fixed-length tags with a keyset primitive. The constructor rejects tag sizes
 * below 10 bytes and computes one tag over empty data, so an exception from the primitive for that
 * size is thrown at construction. verify recomputes the tag and compares it with
 * MessageDigest.isEqual, throwing GeneralSecurityException on mismatch.
 */
package app.crypto;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;

import app.primitives.TagCalculator;
import crypto.KeysetPrimitive;

public final class MacTagCalculator implements TagCalculator {
    public final KeysetPrimitive mac;
    public final int tagSize;

    public MacTagCalculator(KeysetPrimitive keysetPrimitive, int tagSize) throws GeneralSecurityException {
        this.mac = keysetPrimitive;
        this.tagSize = tagSize;
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        keysetPrimitive.compute(tagSize, new byte[0]);
    }

    @Override
    public final void verify(byte[] tag, byte[] data) throws GeneralSecurityException {
        if (!MessageDigest.isEqual(computeTag(data), tag)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }

    @Override
    public final byte[] computeTag(byte[] data) throws GeneralSecurityException {
        return this.mac.compute(this.tagSize, data);
    }
}
