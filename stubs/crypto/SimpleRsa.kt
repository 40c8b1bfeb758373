// Stand-in for the card-data encryption of the MasterPass Türkiye payment SDK (pseudonymized as
// com.mirovia), which no registry serves. MasterPass's public key is not in the tree: the values are
// encrypted with a key pair made on this machine, so they never leave it in plain text; the API
// stand-in server's MasterPass endpoints, standing for MasterPass, read them with its private half.
package crypto

import android.util.Base64
import java.security.KeyPairGenerator
import javax.crypto.Cipher

private val keyPair by lazy { KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair() }

/** The text encrypted with RSA, as Base64. */
fun String.simpleEncryptRSA(): String {
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    cipher.init(Cipher.ENCRYPT_MODE, keyPair.public)
    return Base64.encodeToString(cipher.doFinal(toByteArray()), Base64.NO_WRAP)
}

/** The text that [simpleEncryptRSA] encrypted, as MasterPass's side of the key pair reads it (the API stand-in server's MasterPass calls). */
fun String.simpleDecryptRSA(): String {
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    cipher.init(Cipher.DECRYPT_MODE, keyPair.private)
    return String(cipher.doFinal(Base64.decode(this, Base64.NO_WRAP)))
}
