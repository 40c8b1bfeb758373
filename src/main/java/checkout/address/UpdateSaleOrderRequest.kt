/*
 * Request body of six nullable fields, each defaulting to null, so callers set any subset; fields
 * left unset decode back as null.
 */
package checkout.address

import kotlinx.serialization.Serializable

@Serializable
public data class UpdateSaleOrderRequest(
    public val orderId: Long? = null,
    public val shippingAddressId: Long? = null,
    public val billingAddressId: Long? = null,
    public val confirmationCode: String? = null,
    public val otpControlAvailable: Boolean? = null,
    public val orderNumber: String? = null
)
