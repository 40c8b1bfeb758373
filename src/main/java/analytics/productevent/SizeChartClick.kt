/*
 * Builds the size_chart_click analytics event: a screen field, which defaults to "Product Detail",
 * plus category and product fields merged into one bundle.
 */
package analytics.productevent

import android.os.Bundle
import analytics.event4.FirebaseEvent
import productanalytics.categoryBundle
import productanalytics.productBundle
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import java.io.Serializable

data class SizeChartClick(
    val screen: String = "Product Detail",
    val productModel: ProductDetailUiModel?,
    val optionId: String?,
    val exhausted: Boolean?,
    val title: String?,
    val categoryTree: Serializable?,
    val currency: String?
) : FirebaseEvent {
    override fun eventName(): String = "size_chart_click"

    override fun toBundle(): Bundle {
        val categoryBundle = categoryBundle(categoryTree)
        // The option id is passed as given, so it may differ from productModel's own option id.
        val productBundle =
            productBundle(
                productModel,
                title,
                optionId,
                exhausted,
                currency,
            )
        return BundleFactory.createBundle(
            Pair("screen", screen),
        ).apply {
            putAll(categoryBundle)
            putAll(productBundle)
        }
    }
}
