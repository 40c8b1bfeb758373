/*
 * Request body for completing a MasterPass payment. Only isPriteRixOrder and masterPassPaymentInfo
 * have no default, so every caller must pass both.
 */
package checkout.creditcard2

import kotlinx.serialization.Serializable

@Serializable
data class CompleteMasterPassRequest(
    val isPriteRixOrder: Boolean?,
    val masterPassPaymentInfo: MasterPassPaymentInfo?,
    val shippingAddressId: Long? = null,
    val billingAddressId: Long? = null,
    val wishListId: String? = null
) {
    companion object
}
