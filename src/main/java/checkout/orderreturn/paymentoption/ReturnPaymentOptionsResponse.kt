package checkout.orderreturn.paymentoption

import kotlinx.serialization.Serializable
import app.network.model.BaseResponse

// The "status" element is inherited from BaseResponse and is left out of equals, hashCode and toString.
@Serializable
data class ReturnPaymentOptionsResponse(
    val refundOptions: RefundOptionDto? = null,
    val bankAccountList: BankAccountListDto? = null,
    val bankList: ArrayList<BankDto>? = null,
    val nextStep: String? = null,
) : BaseResponse()
