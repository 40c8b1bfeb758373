/*
 * Resolves the quick look screen's fixed labels from localized strings once, at construction.
 */
package app.quicklook

import app.locale.LocalizedStrings
import com.belrator.android.R

data class QuickLookViewState(
    private val stringResourceManager: LocalizedStrings
) {

    /**
     * Inserts the localized color word into the wordWithColon format.
     */
    val colorLabel = stringResourceManager.formatString(
        R.string.wordWithColon,
        stringResourceManager.getString(R.string.color)
    )

    val goToProductDetailLabel = stringResourceManager.getString(R.string.goToProductsDetail)
    val addToCartLabel = stringResourceManager.getString(R.string.addToCart)
}
