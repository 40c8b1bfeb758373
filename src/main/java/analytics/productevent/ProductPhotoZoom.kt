/*
 * Builds the "product_photo_zoom" analytics payload by merging a photo position bundle with the
 * category bundle built from the category tree and the product bundle built from the detail model.
 * The position bundle is the base, and the category keys and then the product keys are copied onto
 * it, so a later bundle overwrites any key of the same name.
 */
package analytics.productevent

import android.os.Bundle
import analytics.event4.FirebaseEvent
import productanalytics.categoryBundle
import productanalytics.productBundle
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import java.io.Serializable

data class ProductPhotoZoom(
    private val categoryTree: Serializable?,
    private val productDetailUiModel: ProductDetailUiModel?,
    private val title: String?,
    private val optionId: String?,
    private val isExhausted: Boolean?,
    private val currency: String?,
    private val position: Int?
) : FirebaseEvent {

    override fun eventName() = "product_photo_zoom"
    override fun toBundle(): Bundle {

        val categoryBundle = categoryBundle(categoryTree)

        // The variant is the model's optionId passed through toString, so a null model or a null
        // id becomes the text "null".
        val productDetailBundle = productBundle(
            productModel = productDetailUiModel,
            productName = title,
            productVariant = productDetailUiModel?.optionId.toString(),
            exhausted = isExhausted,
            currency = currency
        )
        val positionBundle = BundleFactory.createBundle(
            Pair(
                "photo_position",
                position
            )
        )
        positionBundle.putAll(categoryBundle)
        positionBundle.putAll(productDetailBundle)

        return positionBundle
    }
}
