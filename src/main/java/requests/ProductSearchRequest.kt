package requests

import kotlinx.serialization.Serializable
import product.dto.FilterDto

/** The body of a product search (SuspendBlock kind 11, ProductListService.searchProducts); null fields are left unset. */
@Serializable
data class ProductSearchRequest(
    val categoryId: Long?,
    val brandId: Long?,
    val isDiscounted: Boolean,
    val isNew: Boolean,
    val filters: List<FilterDto>,
    val inStock: Boolean,
    val isFastDelivery: Boolean,
    val isOutlet: Boolean,
    val isBestSeller: Boolean,
    val pageIndex: Int,
    val pageSize: Int,
    val tag: String?,
    val includeFacets: Boolean,
    val sortId: Int?,
    val searchText: String?,
    val campaignId: Long?,
    val listType: String?,
    val storeId: Long?,
    val sellerId: Long?,
    val gender: Int?,
    val minPrice: Int?,
    val maxPrice: Int?,
    val lastProductId: Long?,
    val requestTime: Long?,
)
