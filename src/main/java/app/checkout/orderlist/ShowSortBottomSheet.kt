package app.checkout.orderlist

/**
 * View event for the sort sheet; a null sortFilterKey means no sort key is passed.
 */
data class ShowSortBottomSheet(
    val sortList: List<*>,
    val sortFilterKey: String?,
    val selectionCancel: String,
    val selectionApply: String,
    val selectionTitle: String,
    val sortingAlgorithmText: String
) : ViewEvent
