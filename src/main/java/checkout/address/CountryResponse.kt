/*
 * Response model adding an optional list of county entries to BaseResponse.
 */
package checkout.address

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class CountryResponse(
    val counties: List<CountyDto>? = null,
) : BaseResponse()
