package checkout.orderdetail

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The status field is inherited from BaseResponse and is not part of equals, hashCode or toString.
@Serializable
data class OrderAgreementResponse(
    @SerialName("agreementInfo") val agreementInfo: OrderAgreementDto? = null,
) : BaseResponse()
