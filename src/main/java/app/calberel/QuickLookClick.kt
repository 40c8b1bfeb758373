package app.calberel

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

/**
 * Sent by CalbeRelCallback for every variant other than 0 and 1.
 */
data class QuickLookClick(val product: ProductBoxUiModel) : CalbeRelUiAction
