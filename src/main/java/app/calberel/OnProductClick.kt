package app.calberel

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

/**
 * Sent by CalbeRelCallback variant 0 when a product is tapped.
 */
data class OnProductClick(val product: ProductBoxUiModel) : CalbeRelUiAction
