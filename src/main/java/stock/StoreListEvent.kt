package stock

/** The stores that hold the product, as the store stock screen shows them. */
data class StoreListEvent(val stores: List<*>)
