package app.checkout.giftcard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.network.model.BaseResponse

// The "status" element is inherited from BaseResponse and is not part of equals/hashCode/toString.
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.giftcard.list.GiftCardResponse")
data class GiftCardResponse(
    @SerialName("data")
    val data: DataDTO? = null,
    @SerialName("giftCardHelpPurchasingLink")
    val giftCardHelpPurchasingLink: String? = null
) : BaseResponse()
