/*
 * Creates and checks AES keys in the Android Keystore under aliases that KeyAliasEncoder derives
 * from a keyset name. It also returns a BasketArgs built from that alias and the keystore, but
 * only after proving the key can round-trip data. createKeyIfAbsent builds a fresh manager and,
 * under a class-wide lock, generates a key only when hasKey finds none. hasKey and getAead are
 * synchronized per instance and share the loaded keyStore. hasKey may replace that keyStore when
 * the keystore is briefly unavailable.
 */
package app.crypto.keyset;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import app.crypto.KeyAliasEncoder;
import app.crypto.SecureRandomHolder;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

public final class AndroidKeystoreManager {
    /**
     * Class-wide lock, so the check in hasKey and the generation in createKeyIfAbsent act as one
     * step across all instances; without it, two callers could both see no key and both generate
     * one.
     */
    public static final Object lock = new Object();
    public KeyStore keyStore;

    /**
     * Loads the platform keystore; any security or I/O failure surfaces as IllegalStateException
     * rather than as the declared checked types.
     */
    public AndroidKeystoreManager() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        try {
            this.keyStore = KeyStore.getInstance("AndroidKeyStore");
            this.keyStore.load(null);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns true when it generated a key and false when the alias already existed; every
     * failure, including the constructor's IllegalStateException, is rethrown unchanged through
     * sneakyThrow.
     */
    public static boolean createKeyIfAbsent(String keysetName) throws GeneralSecurityException {
        try {
            AndroidKeystoreManager keystore = new AndroidKeystoreManager();
            synchronized (lock) {
                if (keystore.hasKey(keysetName)) {
                    return false;
                }
                generateAesKey(keysetName);
                return true;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void generateAesKey(String keysetName) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        String keyUri = KeyAliasEncoder.encode(keysetName);
        KeyGenerator keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Requests a 256-bit AES key for GCM with no padding, stored under the encoded alias.
        keyGen.init(new KeyGenParameterSpec.Builder(keyUri, 3)
                .setKeySize(256)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .build());
        keyGen.generateKey();
    }

    public final synchronized BasketArgs getAead(String keysetName) throws GeneralSecurityException {
        BasketArgs gcm = new BasketArgs(KeyAliasEncoder.encode(keysetName), this.keyStore);
        // Self-test: 10 random bytes are encrypted with empty associated data and then decrypted;
        // any difference from the input rejects the key with KeyStoreException instead of
        // returning it.
        byte[] text = SecureRandomHolder.randomBytes(10);
        byte[] ad = new byte[0];
        byte[] first = gcm.decrypt(gcm.encrypt(text, ad), ad);
        if (!Arrays.equals(text, first)) {
            throw new KeyStoreException("cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
        }
        return gcm;
    }

    public final synchronized boolean hasKey(String keysetName) throws GeneralSecurityException {
        String keyUri = KeyAliasEncoder.encode(keysetName);
        try {
            return this.keyStore.containsAlias(keyUri);
        } catch (NullPointerException ex) {
            Log.w("c", "Keystore is temporarily unavailable, wait, reinitialize Keystore and try again.");
            long waitMs = (int) (Math.random() * 40.0);
            try {
                Thread.sleep(waitMs);
            } catch (InterruptedException ignored) {
            }
            try {
                this.keyStore = KeyStore.getInstance("AndroidKeyStore");
                this.keyStore.load(null);
            } catch (IOException ex2) {
                throw new GeneralSecurityException(ex2);
            }
            return this.keyStore.containsAlias(keyUri);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
