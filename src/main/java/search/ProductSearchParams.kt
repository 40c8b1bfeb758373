package search

/**
 * What a product search asks for (SuspendBlock kind 11 makes its request from it). -1 leaves the
 * category, brand, campaign and the prices unset; an empty list type or tag, and a null or 0 store,
 * leave those unset too.
 */
data class ProductSearchParams(
    val categoryId: Long,
    val brandId: Long,
    val isDiscounted: Boolean,
    val isNew: Boolean,
    val filters: List<Any?>,
    val inStock: Boolean,
    val isFastDelivery: Boolean,
    val isOutlet: Boolean,
    val isBestSeller: Boolean,
    val pageIndex: Int,
    val pageSize: Int,
    val tag: String,
    val includeFacets: Boolean,
    val sortId: Int?,
    val searchText: String?,
    val campaignId: Long,
    val listType: String,
    val storeId: Long?,
    val sellerId: Long?,
    val gender: Int?,
    val minPrice: Int?,
    val maxPrice: Int?,
    val lastProductId: Long?,
    val requestTime: Long?,
)
