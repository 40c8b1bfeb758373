/*
 * An effect that carries an order's id, its number and its address ids.
 */
package app.checkout.address

data class ShowOtpFragment(
    val orderId: Long,
    val shippingAddressId: Long?,
    val billingAddressId: Long?,
    val orderNumber: String
) : AddressEffect
