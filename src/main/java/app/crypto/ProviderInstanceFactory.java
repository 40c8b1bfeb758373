/*
 * Creates the object for an algorithm name from one given security Provider; ProviderSelector
 * wraps implementations of it.
 */
package app.crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface ProviderInstanceFactory {
    Object createInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
