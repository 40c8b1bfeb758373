/*
 * Screen state holding the similar products for the slider. It starts empty until the view model's
 * state flow fills it.
 */
package app.productdetail

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel

data class SimilarProductsState internal constructor(
    val similarProduct: SliderProductsUiModel
)
