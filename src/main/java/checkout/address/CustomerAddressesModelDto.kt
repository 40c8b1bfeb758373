/*
 * Holds optional shipping and billing address lists. Each list has its own lazily built AddressDto
 * list serializer in the companion.
 */
package checkout.address

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class CustomerAddressesModelDto(
    val shippingAddressList: List<AddressDto>? = null,
    val billingAddressList: List<AddressDto>? = null
) {
    companion object {
        /**
         * In PUBLICATION mode threads may race to build a serializer, but every caller receives
         * the first value stored.
         */
        val serializers = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(AddressDto.serializer())
            },
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(AddressDto.serializer())
            }
        )
    }
}
