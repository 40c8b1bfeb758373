/*
 * Response type carrying a nullable customerAddresses list of AddressDto, extending BaseResponse.
 */
package checkout.address

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class CustomerAddressesResponse(
    val customerAddresses: List<AddressDto>? = null
) : BaseResponse()
