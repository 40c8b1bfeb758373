package app.checkout.giftcard

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reply of the gift card transaction list: the wallet's amounts and its movements, which
 * PreCheckoutUiMapper.mapStatement reads from data.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.giftcard.list.GiftCardTransactionsResponse")
data class GiftCardTransactionsResponse(
    @SerialName("data")
    val data: DataTransactionDTO? = null
) : BaseResponse()
