package product.dto

import kotlinx.serialization.Serializable

/**
 * One quick filter of a product list (ProductsResponse.quickFilters): its id and name, its icon
 * and selected-state tick, and whether it is applied to the list.
 */
@Serializable
data class QuickNavigationInfoDto(
    val id: Int? = null,
    val name: String? = null,
    val iconUrl: String? = null,
    val tickUrl: String? = null,
    val isSelected: Boolean? = null,
)
