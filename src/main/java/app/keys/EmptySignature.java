/*
 * Singleton whose digest method writes nothing, so it adds no bytes to a MessageDigest; toString
 * returns a fixed label.
 */
package app.keys;

import bh.f_2;

import java.security.MessageDigest;

public final class EmptySignature implements f_2 {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void b(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
