/*
 * Serializable holder for three optional body-size texts, all defaulting to null.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class FirstDto(
    val bodySizeTitle: String? = null,
    val bodySizeContent: String? = null,
    val bodySizeDetail: String? = null
)
