/*
 * Serializable holder for an optional id, display order and data flag.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class HeightsDto(
    val id: Long? = null,
    val displayOrder: Int? = null,
    val hasData: Boolean? = null
)
