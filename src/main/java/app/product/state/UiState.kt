/*
 * Ui state holding the mutable list of product boxes to display.
 */
package app.product.state

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class UiState(
    val productList: ArrayList<ProductBoxUiModel>
)
