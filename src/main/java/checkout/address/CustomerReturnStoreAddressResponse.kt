/*
 * Holds an optional list of return store addresses on top of the base response;
 * CustomerReturnStoreAddressResponseSerializer takes the list serializer from the companion table.
 */
package checkout.address

import app.checkout.orderreturn.CustomerReturnStoreAddressDto
import app.network.model.BaseResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class CustomerReturnStoreAddressResponse(
    val customerReturnStoreAddressList: List<CustomerReturnStoreAddressDto>? = null
) : BaseResponse() {
    /**
     * Slot 0 is null because the status element at index 0 uses ResponseStatusSerializer directly.
     */
    companion object {
        // Child serializers by element index, created on first use
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CustomerReturnStoreAddressDto.serializer()) }
        )
    }
}
