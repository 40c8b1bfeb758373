package app.checkout.orderlist

/** Where the button of an order-list message leads. */
enum class RedirectButtonType {
    START_SHOPPING,
}
