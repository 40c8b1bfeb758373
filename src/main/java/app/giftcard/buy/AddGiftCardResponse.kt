/*
 * Adds a nullable AddGiftCardDTO result to BaseResponse; a missing result key decodes as null.
 */
package app.giftcard.buy

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.giftcard.buy.AddGiftCardResponse")
data class AddGiftCardResponse(val result: AddGiftCardDTO? = null) : BaseResponse()
