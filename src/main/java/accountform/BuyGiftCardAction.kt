package accountform

import app.giftcard.model.GiftCardPriceUiModel
import app.giftcard.model.GiftCardTemplateUiModel

/** What the gift card purchase screen's views send to its view model. */
interface BuyGiftCardAction

/** The agreement check box was (un)checked. */
data class OnCheckBoxSelected(val isChecked: Boolean) : BuyGiftCardAction

/** A card theme was tapped in the template list. */
data class TemplateSelectedAction(val template: GiftCardTemplateUiModel) : BuyGiftCardAction

/** An amount was tapped in the price list. */
data class PriceSelectedAction(val price: GiftCardPriceUiModel) : BuyGiftCardAction

/** The answer to the contacts permission request. */
data class PermissionGranted(val isGranted: Boolean) : BuyGiftCardAction
