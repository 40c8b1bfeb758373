package app.checkout.orderlist

/** The order history view model's names for the button types, events and effects that exist here. */
typealias InvoiceHeaderState = RedirectButtonType
typealias OrderDetailClickedEvent = OnOrderDetailClicked
typealias CopyClickedEvent = OnCopyClicked
typealias SortFilterSelected = OnSortSelected
typealias SortDialog = ShowSortBottomSheet
typealias BackAction = OnFilterApplyClick

/** Clears the search field's focus after its filter was emptied. */
object ClearSearchFocus : ViewEvent

/** Leaves the order list (the empty list's start-shopping button). */
object GoBack : ViewEvent
