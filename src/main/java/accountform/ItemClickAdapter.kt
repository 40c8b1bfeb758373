/*
 * Turns a list item click into a template or price selection event for the view model, chosen by
 * the type given at construction. Any type other than TYPE_TEMPLATE casts the item to a price, so
 * a mismatched item throws a ClassCastException.
 */
package accountform

import app.giftcard.model.GiftCardPriceUiModel
import app.giftcard.model.GiftCardTemplateUiModel

class ItemClickAdapter(
    private val fragment: GiftCardFragment,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(item: Any) {
        when (type) {
            TYPE_TEMPLATE -> {
                fragment.viewModel.sendEvent(TemplateSelectedAction(item as GiftCardTemplateUiModel))
            }
            // every other type is a price selection
            else -> {
                fragment.viewModel.sendEvent(PriceSelectedAction(item as GiftCardPriceUiModel))
            }
        }
    }

    companion object {
        const val TYPE_TEMPLATE = 0
    }
}
