/*
 * Holds the saved-cards screen's texts, each looked up once from the string source.
 */
package checkout.savedcards

import app.locale.LocalizedStrings
import com.belrator.android.R

/**
 * Equality and copy cover only the string source, since the texts are body properties fixed at
 * construction.
 */
data class MySavedCardViewState(val stringResourceManager: LocalizedStrings) {
    val savedCardsTitle: String = stringResourceManager.getString(R.string.savedCards)
    val cardInfoNotStoredText: String = stringResourceManager.getString(R.string.cardInfoNotStored)
    val noSavedCardsDescription: String =
        stringResourceManager.getString(R.string.noSavedCreditCardsDescription)
    val continueShoppingText: String = stringResourceManager.getString(R.string.continueShopping)
}
