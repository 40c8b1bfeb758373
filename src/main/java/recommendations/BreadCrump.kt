/*
 * Holds four optional String levels, each null by default, and routes its encoding and decoding to
 * BreadCrumpSerializer.
 */
package recommendations

import kotlinx.serialization.Serializable

@Serializable(with = BreadCrumpSerializer::class)
data class BreadCrump(
    val level1: String? = null,
    val level2: String? = null,
    val level3: String? = null,
    val level4: String? = null
) {
    companion object
}
