/*
 * A view event carrying the sort options, the current key and the sheet's texts. The second
 * constructor takes the key first and the list last, then passes them to the primary constructor
 * in its own order. Because most arguments are Strings, a swap would still compile.
 */
package app.checkout.orderlist

data class ShowSortBottomSheet(
    val sortList: List<*>,
    val sortFilterKey: String?,
    val selectionCancel: String,
    val selectionApply: String,
    val selectionTitle: String,
    val sortingAlgorithmText: String
) : ViewEvent {
    /** The form the order history view model builds it in. */
    constructor(
        selectedSortFilterKey: String,
        cancelAction: String,
        applyAction: String,
        popupTitle: String,
        popupText: String,
        sortList: List<*>,
    ) : this(sortList, selectedSortFilterKey, cancelAction, applyAction, popupTitle, popupText)
}
