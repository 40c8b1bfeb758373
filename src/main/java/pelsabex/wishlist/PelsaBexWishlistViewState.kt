/*
 * Holds the two localized texts for the wish list screen, each looked up once when the state is
 * built.
 */
package pelsabex.wishlist

import app.locale.LocalizedStrings
import com.belrator.android.R

data class PelsaBexWishlistViewState(
    /**Strings */
    private val stringResourceManager: LocalizedStrings,
) {
    val proceedToBasketText = stringResourceManager.getString(R.string.proceedToBasket)
    val pelsaBexSharedListText = stringResourceManager.getString(R.string.pelsaBexSharedList)
}
