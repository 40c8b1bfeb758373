package remote

/** A filter of the customer's purchased products as it is sent to the service, with its options. */
data class CustomerPurchasedFilter(
    val key: String?,
    val isMultiSelect: Boolean,
    val title: String?,
    val isSelected: Boolean,
    val isVisible: Boolean,
    val isEnabled: Boolean,
    val position: Int,
    val items: List<CustomerPurchasedFilterItem>,
)

/** An option of a purchased-products filter: its selection, product count, id and name. */
data class CustomerPurchasedFilterItem(
    val isSelected: Boolean,
    val count: Int,
    val id: Long?,
    val name: String,
)
