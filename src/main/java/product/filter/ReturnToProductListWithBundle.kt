package product.filter

/**
 * Carries the filter result back to the product list; user-selected price bounds are kept apart
 * from minPrice and maxPrice. Its values are fields, as FilterResultHandler reads them.
 */
data class ReturnToProductListWithBundle(
  @JvmField val productList: List<Any?>,
  @JvmField val productCount: Int,
  @JvmField val filterOptions: ArrayList<Any?>?,
  @JvmField val appliedFilters: ArrayList<Any?>?,
  @JvmField val minPrice: Int,
  @JvmField val maxPrice: Int,
  @JvmField val priceRange: String,
  @JvmField val quickFilters: List<Any?>,
  @JvmField val selectedFiltersInfo: List<Any?>,
  @JvmField val personalFilterKeys: List<Any?>,
  @JvmField val responseKey: String?,
  @JvmField val expandableFilterList: ArrayList<Any?>?,
  @JvmField val sort: String?,
  @JvmField val userSelectedMinPrice: Int,
  @JvmField val userSelectedMaxPrice: Int,
) : FilterEffect()
