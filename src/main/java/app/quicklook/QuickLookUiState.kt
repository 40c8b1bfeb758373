/*
 * Holds everything the quick look screen renders at one moment: the product model, prices, header,
 * chosen size and height with their positions, add-to-cart button state and texts, and an optional
 * similar-products slider.
 */
package app.quicklook

import app.decoration.ButtonControlEnum
import app.header.HeaderType
import com.lcw.feature.product.domain.model.product.HeightUiModel
import com.lcw.feature.product.domain.model.product.QuickLookUiModel
import com.lcw.feature.product.domain.model.product.SizeUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel

/**
 * Equality and copy() cover only constructor fields, so the derived sku is left out;
 * similarProduct may be null, and the last three texts can be omitted.
 */
data class QuickLookUiState(
    val quickLookUiModel: QuickLookUiModel,
    val price: String,
    val discountedPrice: String,
    val headerTitle: String,
    val headerType: HeaderType,
    val selectedSizePosition: Int,
    val size: SizeUiModel,
    val selectedHeightPosition: Int,
    val height: HeightUiModel,
    val buttonControlEnum: ButtonControlEnum,
    val addToCartButtonText: String,
    val isNoStockForThisProduct: Boolean,
    val buttonEnable: Boolean,
    val buttonError: Boolean,
    val similarProduct: SliderProductsUiModel?,
    val lastUpdatedPrice: String,
    val addToCartTitle: String = "",
    val addToCartDescription: String = "",
    val stockNotificationTitle: String = "",
) {
    /** The last price, as the added-to-basket effect (SuspendBlock kind 1) reads it. */
    val sku: String get() = lastUpdatedPrice
}
