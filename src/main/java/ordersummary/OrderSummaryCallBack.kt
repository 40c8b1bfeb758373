package ordersummary

/** Clicks on the order confirmation's summary row: the order number opens the order's detail. */
interface OrderSummaryCallBack {
    fun onOrderDetailClick(orderNumber: String)
}
