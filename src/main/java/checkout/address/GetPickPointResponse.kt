/*
 * Response carrying an optional pick-point list on top of BaseResponse.
 */
package checkout.address

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetPickPointResponse(
    val pickPoints:List<PickPointDto>? =null
):BaseResponse() {

}
