package app.nostock

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel

/** The similar products loaded for the out-of-stock product; null until they are loaded. */
data class NoStockResultUiState(val similarProducts: SliderProductsUiModel?)
