/*
 * Builds the "change_product_photo" bundle. It merges a category bundle made from the category
 * tree with a product bundle made from the detail model, title, stock flag and currency.
 */
package analytics.productevent

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import productanalytics.categoryBundle
import productanalytics.productBundle
import java.io.Serializable

data class ChangeProductPhotoEvent(
    val productDetailUiModel: ProductDetailUiModel?,
    private val categoryTree: Serializable?,
    private val isExhausted: Boolean?,
    private val title: String?,
    private val optionId: String?,
    private val currency: String?
) : FirebaseEvent {

    override fun eventName(): String = "change_product_photo"

    override fun toBundle(): Bundle {
        val categoryBundle = categoryBundle(categoryTree)
        val productDetailsBundle =
            productBundle(productDetailUiModel, title, productDetailUiModel?.optionId.toString(), isExhausted, currency)
        val eventItems = BundleFactory.createEmptyBundle()
        eventItems.putAll(categoryBundle)
        // Merged second, so product keys replace any category keys of the same name.
        eventItems.putAll(productDetailsBundle)
        return eventItems
    }
}
