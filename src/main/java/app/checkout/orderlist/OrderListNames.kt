package app.checkout.orderlist

/** The order history view model's names for the button types, events and effects that exist here. */
typealias InvoiceHeaderState = RedirectButtonType
typealias OrderDetailClickedEvent = OnOrderDetailClicked
typealias CopyClickedEvent = OnCopyClicked
typealias SortFilterSelected = OnSortSelected
typealias SortDialog = ShowSortBottomSheet
typealias BackAction = OnFilterApplyClick
/** The quick filter row redrawn at the old and the new position when the new filter's load starts. */
typealias QuickFilterSelected = OnFilterClickFail

/** The back arrow tapped: the view model answers with [GoBack]. */
object OnBackClick : OrderListEvent

/** The screen started: the bottom bar shows again. */
object OnStartEvent : OrderListEvent

/** Clears the search field's focus after its filter was emptied. */
object ClearSearchFocus : ViewEvent

/** Leaves the order list (the empty list's start-shopping button). */
object GoBack : ViewEvent
