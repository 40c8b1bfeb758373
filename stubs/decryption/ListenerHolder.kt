// Stand-in for AppGallery Connect's decryptor of the values it hides in the app's resources (under the
// shrinker's names). By the owner's rule on hidden strings its decrypt step is not written: it hands the
// stored value back as it is.
package decryption

import derivation.DerivationParams

class ListenerHolder(@JvmField val params: DerivationParams) {

    /** The value that [encrypted] hides is not decoded here: the stored value is handed back as it is. */
    fun decrypt(encrypted: String?, defaultValue: String?): String? = encrypted
}
