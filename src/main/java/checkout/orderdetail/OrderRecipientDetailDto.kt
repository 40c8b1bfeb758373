/*
 * Carries an order's recipient data: an address-change type string, a delivery method id, shipping
 * and billing addresses of the same AddressDto type, and a priteRixModel; each defaults to null.
 */
package checkout.orderdetail

import checkout.address.AddressDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderRecipientDetailDto(
	@SerialName("orderAddressChangeableType")
	val orderAddressChangeableType: String? = null,
	@SerialName("deliveryMethodId")
	val deliveryMethodId: Long? = null,
	@SerialName("shippingAddress")
	val shippingAddress: AddressDto? = null,
	@SerialName("billingAddress")
	val billingAddress: AddressDto? = null,
	@SerialName("priteRixModel")
	val priteRixModel: PriteRixModelDto? = null
)
