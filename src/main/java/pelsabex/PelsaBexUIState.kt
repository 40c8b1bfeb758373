package pelsabex

import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.ProductsPelsaBexUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.ThankYouNoteUiModel

/**
 * Snapshot of the sheet's lists and address flag; the view model replaces it through copy, and the
 * thank-you note list may hold null entries.
 */
data class PelsaBexUIState(
    val address: ArrayList<AddressUiModel>,
    val shoppingCart: ArrayList<ProductsPelsaBexUiModel>,
    val thankYouNotes: ArrayList<ThankYouNoteUiModel?>,
    val isAddressSelected: Boolean,
)
