package confirmationtype

/** The kinds of rows of the order confirmation screen. */
enum class OrderConfirmationItemType {
    ORDER_SUMMARY
}
