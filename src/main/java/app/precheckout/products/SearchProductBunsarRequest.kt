/*
 * Serializable product search request body with paging, sort and filter fields, discount,
 * mix-and-match, online-only and oversize flags, plus an optional price range and keyword.
 */
package app.precheckout.products

import kotlinx.serialization.Serializable
import product.dto.FilterDto

/**
 * Properties with defaults may be omitted at construction; the others are nullable but must still
 * be passed explicitly.
 */
@Serializable
data class SearchProductRequest(
    val shopperProfileHash: String? = null,
    val size: Int?,
    val page: Int?,
    val sort: String?,
    val filters: List<String>?,
    val email: String? = null,
    val filterDiscountedProducts: Boolean?,
    val filterDiscountedProductsJustSelected: Boolean?,
    val isMixAndMatchProducts: Boolean?,
    val isOnlyOnlineProducts: Boolean?,
    val isOverSizeProducts: Boolean?,
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val keyword: String? = null,
    val filterList: List<FilterDto>? = null,
)
