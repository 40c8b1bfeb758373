/*
 * Builds one product-share analytics event that serves both Firebase and Adjust. toBundle merges
 * the optional product detail with the store name into a single Bundle, and eventToken takes the
 * Adjust token from the handler that adjustHelper selects.
 */
package app.share.product

import app.checkout.remote.MultiDelegate
import analytics.event4.AdjustEvent2
import analytics.event4.FirebaseEvent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel

data class ShareProductDetail(
    val productDetail: ProductDetailUiModel?,
    val optionId: String,
    val isExhausted: Boolean,
    val title: String?,
    val appName: String?,
    val adjustHelper: MultiDelegate,
    val currency: String = "",
) : FirebaseEvent, AdjustEvent2 {

    override fun eventName(): String = "share_product_detail"

    override fun toBundle(): Bundle {

        // With no productDetail this part is empty and only store_name is sent. Otherwise
        // image_url holds the last 60 characters of the first picture's mediumImage, product_price
        // comes from the first selected option, and is_stock is the inverse of isExhausted.
        val productDetail = productDetail?.let { detail ->
            bundleOf(
                "product_name" to title,
                "product_id" to optionId,
                "image_url" to if (detail.pictureList.isNotEmpty()) detail.pictureList[0].mediumImage.takeLast(60) else null,
                "product_price" to detail.optionList.firstOrNull { it.isSelected }?.amountInfoUiModel?.productPriceValue,
                "colour" to detail.optionList.firstOrNull { it.optionId.toString() == optionId }?.color,
                "style_category" to detail.propertyList["Tarz"],
                "is_outlet" to detail.isOutlet,
                "currency" to currency,
                "brand" to detail.brand,
                "item_category5" to detail.categoryName.trim(),
                "is_stock" to !isExhausted,
            )
        } ?: Bundle.EMPTY

        val intent = bundleOf(
            "store_name" to appName,
        )

        // A new Bundle receives the detail keys first and then store_name, so the shared
        // Bundle.EMPTY is only read from.
        return Bundle().apply {
            putAll(productDetail)
            putAll(intent)
        }
    }

    override fun eventToken(): String {
        return adjustHelper.selectCountryHandler().shareProductDetailToken()
    }
}
