/*
 * Holds an optional option description text with its display order.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class OptionDescriptionDto(
    val description: String? = null,
    val displayOrder: Int? = null
)
