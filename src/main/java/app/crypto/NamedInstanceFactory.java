/*
 * Creates a cryptographic object, such as a Mac, from an algorithm name.
 */
package app.crypto;

import java.security.GeneralSecurityException;

public interface NamedInstanceFactory {
    Object createInstance(String algorithm) throws GeneralSecurityException;
}
