package checkout.orderdetail

import app.network.model.BaseResponse
import product.dto.ProductEventInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The status field is inherited from BaseResponse and is not part of equals, hashCode or toString.
@Serializable
data class RefundEventDto(
    @SerialName("transactionId") val transactionId: String? = null,
    @SerialName("currency") val currency: String? = null,
    @SerialName("action") val action: String? = null,
    @SerialName("category") val category: String? = null,
    @SerialName("label") val label: String? = null,
    @SerialName("pageUrl") val pageUrl: String? = null,
    @SerialName("deliveryType") val deliveryType: String? = null,
    @SerialName("productEventInfo") val productEventInfo: List<ProductEventInfoDto>? = null,
) : BaseResponse()
