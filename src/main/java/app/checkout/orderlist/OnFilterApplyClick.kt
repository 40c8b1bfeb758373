package app.checkout.orderlist

/** The order list's filter button: the view model answers with the sort sheet. */
data object OnFilterApplyClick : OrderListEvent
