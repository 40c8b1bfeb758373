package app.checkout.orderreturn

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

// The response status is held by BaseResponse and is left out of equals, hashCode and toString.
@Serializable
data class ReturnOptionResponse(
    val simulationResult: SimulationResultDto? = null,
    val returnOptionList: List<ReturnOptionDto>? = null,
    val customerReturnStoreAddressList: List<CustomerReturnStoreAddressDto>? = null,
    val nextStep: String? = null,
) : BaseResponse()
