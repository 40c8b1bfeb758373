package product.filter

/**
 * Carries the filter result back to the product list; user-selected price bounds are kept apart
 * from minPrice and maxPrice.
 */
data class ReturnToProductListWithBundle(
  val productList: List<Any?>,
  val productCount: Int,
  val filterOptions: ArrayList<Any?>?,
  val appliedFilters: ArrayList<Any?>?,
  val minPrice: Int,
  val maxPrice: Int,
  val priceRange: String,
  val quickFilters: List<Any?>,
  val selectedFiltersInfo: List<Any?>,
  val personalFilterKeys: List<Any?>,
  val responseKey: String?,
  val expandableFilterList: ArrayList<Any?>?,
  val sort: String?,
  val userSelectedMinPrice: Int,
  val userSelectedMaxPrice: Int,
) : FilterEffect()
