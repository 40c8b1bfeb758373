// Stand-in for AppGallery Connect's decryptor of the values it hides in the app's resources (under the
// shrinker's names). By the owner's rule on hidden strings it decodes nothing: every read gets the
// caller's default value.
package decryption

import derivation.DerivationParams

class ListenerHolder(@JvmField val params: DerivationParams) {

    /** The value that [encrypted] hides is not decoded here: [defaultValue] is answered. */
    fun decrypt(encrypted: String?, defaultValue: String?): String? = defaultValue
}
