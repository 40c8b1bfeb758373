package app.checkout.model

/**
 * The kinds of rows on the checkout screen; [viewType] is the row's view type in CheckoutAdapter,
 * whose cases name the same numbers.
 */
enum class CheckoutComponentType(val viewType: Int) {
    CHECKOUT_DELIVERY_TYPE(1),
    CHECKOUT_DELIVERY_ADDRESS(2),
    CHECKOUT_DELIVERY_INFORMATION(3),
    CHECKOUT_PAYMENT_TYPE(4),
    CHECKOUT_PAYMENT_TYPE_WARNING(5),
    CHECKOUT_AGREEMENT(6),
    CHECKOUT_PERSONAL_NUMBER(7),
    CHECKOUT_CREDIT_CARD(8),
    CHECKOUT_LOAN_PAYMENT(9),
    CHECKOUT_MASTERPASS_CREDIT_CARD(10),
}
