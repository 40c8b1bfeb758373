/*
 * Builds the search_onstore_clicked analytics event for a product by merging category fields from
 * the category tree with product fields from the detail model into one bundle.
 */
package analytics.productevent

import android.os.Bundle
import analytics.event4.FirebaseEvent
import productanalytics.categoryBundle
import productanalytics.productBundle
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import java.io.Serializable

data class SearchOnStoreClick(
    val categoryTree: Serializable?,
    val productDetailUiModel: ProductDetailUiModel?,
    val isExhausted: Boolean?,
    val title: String?,
    val currency: String?
) : FirebaseEvent {
    override fun eventName(): String = "search_onstore_clicked"

    override fun toBundle(): Bundle {
        val categoryBundle = categoryBundle(categoryTree)
        // A missing model or option id reaches productBundle as the text "null", not a null value,
        // because toString on a null receiver yields that string.
        val productBundle = productBundle(
            productDetailUiModel,
            title,
            productDetailUiModel?.optionId.toString(),
            isExhausted,
            currency,
        )
        return BundleFactory.createBundle().apply {
            putAll(categoryBundle)
            // Product keys are put last, so they replace any category key of the same name.
            putAll(productBundle)
        }
    }
}
