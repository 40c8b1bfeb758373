/*
 * Holds the gift card purchase screen's data: the available templates and prices, the chosen
 * template, price and input type, the contract checkbox, and flags for showing validation
 * messages.
 */
package accountform

import android.text.SpannableStringBuilder
import app.giftcard.model.GiftCardPriceUiModel
import app.giftcard.model.GiftCardTemplateUiModel

data class BuyGiftCardState(
    val giftCardTemplateList: List<GiftCardTemplateUiModel>,
    val giftCardPriceList: List<GiftCardPriceUiModel>,
    val rules: SpannableStringBuilder?,
    val selectedInputType: InputType,
    val productId: Long,
    val giftCardTermsAndConditionsLink: String?,
    val selectedPrice: GiftCardPriceUiModel,
    val selectedTemplate: GiftCardTemplateUiModel,
    val checkBoxSelected: Boolean,
    val checkboxValidationVisibility: Boolean,
    val cardPriceSelectedValidationVisibility: Boolean,
)
