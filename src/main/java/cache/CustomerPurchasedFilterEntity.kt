package cache

/** A filter of the customer's purchased products as the cache keeps it, with its options. */
data class CustomerPurchasedFilterEntity(
    val key: String?,
    val isMultiSelect: Boolean,
    val title: String?,
    val isSelected: Boolean,
    val isVisible: Boolean,
    val isEnabled: Boolean,
    val position: Int,
    val items: List<CustomerPurchasedFilterItemEntity>,
)

/** An option of a cached purchased-products filter: its id, name, product count and selection. */
data class CustomerPurchasedFilterItemEntity(
    val isSelected: Boolean,
    val count: Int,
    val id: Long?,
    val name: String?,
)
