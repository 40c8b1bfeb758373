/*
 * Encrypts with the keyset's primary key and decrypts by choosing candidate keys from the
 * ciphertext's leading bytes. encrypt returns the primary entry's prefix followed by that entry's
 * own ciphertext. decrypt first tries every entry whose prefix equals the first five input bytes,
 * on the remaining bytes. It then tries every entry filed under the empty prefix, on the whole
 * input. Both monitoring fields are set once in the constructor and only read afterwards.
 */
package app.crypto2;

import app.crypto.annotations.KeysetAnnotations;
import app.crypto.core.AeadPrimitive;
import app.crypto.core.KeyEntry;
import app.crypto.core.KeyPrefixes;
import app.crypto.keyset.KeyEntrySet;
import app.crypto.monitoring.FacetMapper;
import app.util.ByteArrays;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class AeadCipher implements AeadPrimitive {
    public final KeyEntrySet keyset;
    /**
     * Both this field and decryptLock hold the same FacetMapper, read from a static field before
     * the branch below and never reassigned.
     */
    public final FacetMapper encryptLock;
    public final FacetMapper decryptLock;

    public AeadCipher(KeyEntrySet keySet) {
        this.keyset = keySet;
        List list = ((KeysetAnnotations) keySet.annotations).entries;
        FacetMapper facetMapper = com.google.crypto.tink.internal.t_2.a_3;
        // Whether or not the keyset carries annotation entries, the two fields below get the same
        // object; the branch only makes calls on the keyset and a looked-up object.
        if (!list.isEmpty()) {
            com.google.crypto.tink.internal.j_2 j_2Var = (com.google.crypto.tink.internal.j_2) com.google.crypto.tink.internal.k_2.b.a.get();
            if (j_2Var == null) {
                j_2Var = com.google.crypto.tink.internal.k_2.c;
            }
            com.google.crypto.tink.internal.t_2.a(keySet);
            j_2Var.getClass();
        }
        this.encryptLock = facetMapper;
        this.decryptLock = facetMapper;
    }

    @Override
    public final byte[] encrypt(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        FacetMapper facetMapper = this.encryptLock;
        KeyEntry keyEntry = (KeyEntry) this.keyset.primary;
        try {
            byte[] bArr3 = keyEntry.prefix;
            // A null prefix stays null; otherwise the output gets a copy rather than the entry's
            // own array.
            byte[] copyOf = bArr3 == null ? null : Arrays.copyOf(bArr3, bArr3.length);
            byte[] ciphertext = ((AeadPrimitive) keyEntry.primitive).encrypt(bArr, bArr2);
            int i = keyEntry.prefixType;
            facetMapper.getClass();
            // The layout is prefix then inner ciphertext: a 5-byte prefix and a 28-byte inner
            // result give 33 bytes, which decrypt splits back at index 5.
            return ByteArrays.concat(copyOf, ciphertext);
        } catch (GeneralSecurityException e) {
            facetMapper.getClass();
            // A failure of the primary key is rethrown unchanged; encrypt never falls back to
            // another key.
            throw e;
        }
    }

    @Override
    public final byte[] decrypt(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        // Only inputs longer than five bytes take the prefix pass; an input of five bytes or fewer
        // goes straight to the empty-prefix pass. Example: for 33 bytes, bytes 0 to 4 select keys
        // and bytes 5 to 32 are decrypted.
        if (bArr.length > 5) {
            byte[] copyOf = Arrays.copyOf(bArr, 5);
            byte[] copyOfRange = Arrays.copyOfRange(bArr, 5, bArr.length);
            // Matching entries are tried in list order, and the first one that decrypts wins.
            for (KeyEntry keyEntry : (List<KeyEntry>) this.keyset.getEntriesByPrefix(copyOf)) {
                try {
                    byte[] plaintext = ((AeadPrimitive) keyEntry.primitive).decrypt(copyOfRange, bArr2);
                    this.decryptLock.getClass();
                    return plaintext;
                } catch (GeneralSecurityException e) {
                    // The failure is only logged, and the loop moves on to the next matching
                    // entry.
                    AeadKeyManagerFactory.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // Reached when no prefixed entry matched or all of them failed; these entries get the full
        // input, prefix bytes included, and their failures are not logged.
        for (KeyEntry keyEntry2 : (List<KeyEntry>) this.keyset.getEntriesByPrefix(KeyPrefixes.EMPTY_PREFIX)) {
            try {
                byte[] plaintext2 = ((AeadPrimitive) keyEntry2.primitive).decrypt(bArr, bArr2);
                this.decryptLock.getClass();
                return plaintext2;
            } catch (GeneralSecurityException e2) {
            }
        }
        this.decryptLock.getClass();
        // Only this generic message is thrown; the causes of the individual key failures are not
        // attached.
        throw new GeneralSecurityException("decryption failed");
    }
}
