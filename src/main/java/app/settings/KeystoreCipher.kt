/*
 * Keeps one shared AES/CBC/PKCS7 cipher and an Android Keystore key under the alias "secret". The
 * key is created on first need. Callers must init the shared cipher before each encrypt or
 * decrypt.
 */
package app.settings

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

object KeystoreCipher {
    val cipher: Cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +
            KeyProperties.BLOCK_MODE_CBC + "/" +
            KeyProperties.ENCRYPTION_PADDING_PKCS7)

    /**
     * Reuses the stored entry when the alias holds a secret key. Otherwise it generates a key with
     * the spec below.
     */
    fun getOrCreateSecretKey(): SecretKey {
        (keyStore.getEntry("secret", null) as? KeyStore.SecretKeyEntry)?.secretKey?.let { return it }

        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES).apply {
            // Randomized encryption means the cipher picks the IV on encrypt, so writers must
            // store cipher.iv with the ciphertext.
            init(
                KeyGenParameterSpec.Builder("secret", KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setRandomizedEncryptionRequired(true)
                    .setUserAuthenticationRequired(false)
                    .build()
            )
        }.generateKey()
    }

    /**
     * load(null) must run before getEntry can read the keystore.
     */
    val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
}
