/*
 * Builds the size_choose analytics event with the chosen size and length values, then merges in
 * category fields and product fields from the detail model.
 */
package analytics.productevent

import android.os.Bundle
import analytics.event4.FirebaseEvent
import productanalytics.categoryBundle
import productanalytics.productBundle
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import java.io.Serializable

data class SizeChoose(
    val categoryTree: Serializable?,
    val productDetailUiModel: ProductDetailUiModel?,
    val isExhausted: Boolean?,
    val title: String?,
    val sizeValue: String?,
    val heightValue: String?,
    val currency: String?
) : FirebaseEvent {
    override fun eventName(): String = "size_choose"

    override fun toBundle(): Bundle {
        val categoryBundle = categoryBundle(categoryTree)
        // optionId.toString() turns a missing model or option id into the text "null", not a null
        // value.
        val productBundle = productBundle(
            productDetailUiModel,
            title,
            productDetailUiModel?.optionId.toString(),
            isExhausted,
            currency,
        )
        return BundleFactory.createBundle(
            Pair("size", sizeValue),
            Pair("length", heightValue),
        ).apply {
            putAll(categoryBundle)
            putAll(productBundle)
        }
    }
}
