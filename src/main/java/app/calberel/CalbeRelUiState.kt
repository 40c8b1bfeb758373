package app.calberel

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

/**
 * Delivered to onUiState through CalbeRelCollector variant 0.
 */
data class CalbeRelUiState(val productList: ArrayList<ProductBoxUiModel>)
