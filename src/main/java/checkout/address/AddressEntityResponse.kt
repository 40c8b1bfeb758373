/*
 * Response model adding an optional list of location entities to BaseResponse.
 */
package checkout.address

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class AddressEntityResponse(
    val locationEntities: List<LocationEntityDto>? = null,
) : BaseResponse()
