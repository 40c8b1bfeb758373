/*
 * Serializable sorting or filter option. Every field defaults to null, and filterItem nests
 * further options of the same type, forming a tree.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class SortingOptionDto(
    val key: String? = null,
    val value: String? = null,
    val selectedMessage: String? = null,
    val id: Long? = null,
    val title: String? = null,
    val icon: String? = null,
    val color: String? = null,
    val quickFilterType: Int? = null,
    val iconType: Int? = null,
    val displayOrder: Int? = null,
    val filterTypeValue: String? = null,
    val quantity: Int? = null,
    val selected: Boolean? = null,
    val filterItem: List<SortingOptionDto>? = null,
)
