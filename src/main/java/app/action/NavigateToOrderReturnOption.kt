/*
 * A screen event holding the identifiers needed to open the order return option, each of which may
 * be null. Its hashCode and toString are written by hand, while equals stays the generated one
 * over the same seven fields, so equal events still hash equally.
 */
package app.action

data class NavigateToOrderReturnOption(
    val orderId: Long?,
    val customerId: Long?,
    val email: String?,
    val orderNumber: String?,
    val shippingListId: Long?,
    val phoneNumber: String?,
    val isSellerStore: Boolean?
) : ScreenEvent {

    // Hashed and printed with email ahead of customerId.
    override fun hashCode(): Int {
        // A null field adds 0 before the next multiply by 31, so an event with every field null
        // hashes to 0.
        var result = orderId?.hashCode() ?: 0
        result = result * 31 + (email?.hashCode() ?: 0)
        result = result * 31 + (customerId?.hashCode() ?: 0)
        result = result * 31 + (orderNumber?.hashCode() ?: 0)
        result = result * 31 + (shippingListId?.hashCode() ?: 0)
        result = result * 31 + (phoneNumber?.hashCode() ?: 0)
        result = result * 31 + (isSellerStore?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "NavigateToOrderReturnOption(orderId=$orderId, email=$email, customerId=$customerId, " +
            "orderNumber=$orderNumber, shippingListId=$shippingListId, phoneNumber=$phoneNumber, " +
            "isSellerStore=$isSellerStore)"
}
