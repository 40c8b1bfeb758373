/*
 * Gives each thread its own Mac, since a Mac keeps state between calls. The Mac is created on a
 * thread's first get through the secondary ProviderSelector, using the algorithm name in
 * KeyParams, and initialised with its key.
 */
package app.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.keys.KeyParams;

public final class MacThreadLocal extends ThreadLocal {
    public final KeyParams macParams;

    public MacThreadLocal(KeyParams keyParams) {
        this.macParams = keyParams;
    }

    @Override
    public final Object initialValue() {
        Mac mac;
        KeyParams keyParams = this.macParams;
        try {
            mac = (Mac) ProviderSelector.secondary.factory.createInstance((String) keyParams.algorithm);
            mac.init((SecretKeySpec) keyParams.key);
            return mac;
        } catch (GeneralSecurityException e) {
            // initialValue cannot throw checked exceptions, so a failure surfaces from get as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
