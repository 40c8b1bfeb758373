/*
 * Returns n freshly generated random bytes from the SecureRandom that secureRandom supplies;
 * EncryptThenMacAead draws its IVs here.
 */
package app.crypto;

import java.security.SecureRandom;

import app.concurrent.ThreadLocalSupplier;

public abstract class SecureRandomHolder {
    public static final ThreadLocalSupplier secureRandom = new ThreadLocalSupplier(10);

    public static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        ((SecureRandom) secureRandom.get()).nextBytes(b);
        return b;
    }
}
