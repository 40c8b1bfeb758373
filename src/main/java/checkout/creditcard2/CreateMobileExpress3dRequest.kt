/*
 * Carries the request's optional fields, each null by default;
 * CreateMobileExpress3dRequestSerializer reads and writes them by constructor position, nesting
 * CreditCardPaymentInfo through its own serializer.
 */
package checkout.creditcard2

import kotlinx.serialization.Serializable

@Serializable(with = CreateMobileExpress3dRequestSerializer::class)
data class CreateMobileExpress3dRequest(
    val creditCardPaymentInfo: CreditCardPaymentInfo? = null,
    val isPriteRixOrder: Boolean? = null,
    val shoppingCartNetAmount: String? = null,
    val useLoyaltyPoint: Boolean? = null,
    val shippingAddressId: Long? = null,
    val billingAddressId: Long? = null,
    val wishListId: String? = null
)
