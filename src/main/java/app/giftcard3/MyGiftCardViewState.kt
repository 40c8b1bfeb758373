/*
 * Localized texts for the gift card page, each looked up once, when the instance is built.
 */
package app.giftcard3

import app.locale.LocalizedStrings
import com.belrator.android.R

data class MyGiftCardViewState(private val stringResourceManager: LocalizedStrings) {
    /**
     * These are stored values, so a change of locale needs a new instance.
     */
    val noGiftCardText = stringResourceManager.getString(R.string.noGiftCardDefined)
    val addGiftCardText = stringResourceManager.getString(R.string.addGiftCard)
    val buyGiftCardText = stringResourceManager.getString(R.string.buyGiftCard)
    val howBuyGiftCardText = stringResourceManager.getString(R.string.howBuyGiftCard)

    /** The same texts under the names the page's renderer reads (androidx.databinding.r_2 kind 12). */
    val title get() = noGiftCardText
    /**
     * description carries the buy text; the how-to-buy text goes out as info.
     */
    val description get() = buyGiftCardText
    val actionButtonText get() = addGiftCardText
    val info get() = howBuyGiftCardText
}
