/*
 * Response model decoded with kotlinx.serialization and extending BaseResponse; each field is
 * nullable and defaults to null, so absent JSON keys decode without errors.
 */
package app.giftcard.buy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.network.model.BaseResponse

/**
 * SerialName binds the JSON keys dijitalCardTemplates and dijitalCardTypes to the priteRix
 * properties.
 */
@Serializable
@Suppress("PropertyName")
data class GetGiftCardModelResponse(
    @SerialName("dijitalCardTemplates")
    val priteRixTemplates: List<PriteRixDTO>? = null,
    @SerialName("dijitalCardTypes")
    val priteRixTypes: List<PriteRixTypeDTO>? = null,
    val productId: Long? = null,
    val rulesList: List<String>? = null,
    val giftCardTermsAndConditionsLink: String? = null
) : BaseResponse()
