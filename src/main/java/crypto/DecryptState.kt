package crypto

import android.content.Context
import decryption.ListenerHolder

/**
 * What the AppGallery Connect resource reader needs to decrypt the app's values: its context, the
 * package whose resources hold them, the mode (1 when the plugin's crypto component was found), and
 * the decryptor built on the first read.
 */
class DecryptState(
    @JvmField val context: Context,
    @JvmField val packageName: String,
    @JvmField val mode: Int,
) {
    @JvmField
    var decryptor: ListenerHolder? = null
}
