/*
 * Holds two optional title strings that default to null and are serialized through @Serializable.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class PageInfoDto(
    val titleKeyword: String? = null,
    val titleValue: String? = null
) {
    companion object
}
