/*
 * Response model adding an optional list of customer addresses to BaseResponse.
 */
package checkout.address

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class InsertStoreAddressResponse(
    val customerAddresses: List<AddressDto>? = null,
) : BaseResponse()
