// Stand-in for the card-data encryption of the MasterPass Türkiye payment SDK (pseudonymized as
// com.mirovia), which no registry serves. MasterPass's public key is not in the tree: the values are
// encrypted with a key pair made on this machine, so they never leave it in plain text.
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
