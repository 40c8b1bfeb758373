// Part of the stand-in for the Peltedor stories SDK (not served): the digest its cache keys are
// made from (SHA-256 of the text's UTF-8 bytes).
package hashing

import java.security.MessageDigest

object HashUtils {
    @JvmStatic
    fun hash(text: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
}
