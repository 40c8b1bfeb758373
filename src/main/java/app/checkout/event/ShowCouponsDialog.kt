/*
 * Checkout action holding a cart type, a wish list id and a nullable delivery method id.
 */
package app.checkout.event

data class ShowCouponsDialog(
    val cartType: Int,
    val wishListId:String,
    val deliveryMethodId: Long?
) : CheckoutAction
