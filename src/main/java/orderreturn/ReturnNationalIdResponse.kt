package orderreturn

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The "status" element is inherited from BaseResponse and is not part of equals/hashCode/toString.
@Serializable
data class ReturnNationalIdResponse(
        val requiredErrorMessage: String ?= null,
        val validationErrorMessage: String ?= null,
        @SerialName("returnNations")
        val customerRefundBuyerList: ArrayList<CustomerRefundBuyerList> ?= null
) : BaseResponse()
