/*
 * Sheet labels, the similar-products title and cancel text, looked up once from LocalizedStrings
 * at construction.
 */
package product.sheet

import app.locale.LocalizedStrings
import com.belrator.android.R

data class SimilarProductListViewState(
    private val stringResourceManager: LocalizedStrings
) {
    val similarProductsTitle = stringResourceManager.getString(R.string.similarProducts)
    val cancelLabel = stringResourceManager.getString(R.string.cancel)
}
