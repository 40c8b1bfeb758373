package app.checkout.orderlist

/** Where the button of an order-list message leads. */
enum class RedirectButtonType {
    START_SHOPPING,
    /** Back to the first quick filter's orders (the order history view model's second branch). */
    SHOW_ORDERS,
}
