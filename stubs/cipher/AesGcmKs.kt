// Stand-in for Huawei location kit's keystore AES-GCM cipher (AesGcmKS; not served): encrypts and decrypts
// text under a key kept per alias for the life of the process (the kit keeps it in the Android keystore).
package cipher

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

object AesGcmKs {
    private val keys = HashMap<String, SecretKey>()

    private fun key(alias: String): SecretKey = synchronized(keys) {
        keys.getOrPut(alias) { KeyGenerator.getInstance("AES").apply { init(256) }.generateKey() }
    }

    /** The 12-byte IV followed by the cipher text, in Base64. */
    @JvmStatic
    fun encrypt(alias: String, content: String?): String {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key(alias), GCMParameterSpec(128, iv))
        return Base64.encodeToString(iv + cipher.doFinal(content.orEmpty().toByteArray()), Base64.NO_WRAP)
    }

    @JvmStatic
    fun decrypt(alias: String, content: String?): String {
        val bytes = Base64.decode(content.orEmpty(), Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key(alias), GCMParameterSpec(128, bytes, 0, 12))
        return String(cipher.doFinal(bytes, 12, bytes.size - 12))
    }
}
