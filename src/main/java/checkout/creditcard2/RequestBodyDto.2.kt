package checkout.creditcard2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestBodyDto(
    @SerialName("amount")
    val amount: String? = null,
    @SerialName("authorization")
    val authorization: String? = null,
    @SerialName("currency")
    val currency: String? = null,
    @SerialName("merchantId")
    val merchantId: String? = null,
    @SerialName("redirectUrl")
    val redirectUrl: String? = null,
    @SerialName("referenceNo")
    val referenceNo: String? = null,
    @SerialName("terminalId")
    val terminalId: String? = null
)
