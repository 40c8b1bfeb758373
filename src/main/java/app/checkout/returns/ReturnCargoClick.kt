/*
 * Click event carrying a shipping company's id, name and image.
 */
package app.checkout.returns

data class ReturnCargoClick(
    val shippingCompanyId: Long,
    val shippingCompanyName: String,
    val shippingCompanyImage: String,
) : ReturnClickEvent
