package app.checkout.orderlist

/** The order list's sort sheet was cancelled or dismissed without applying a sort. */
data object OnDismissSortFragmentClick : OrderListEvent
