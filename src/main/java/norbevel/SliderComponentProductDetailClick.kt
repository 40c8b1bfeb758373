/*
 * A pop-up state that carries one product box and nothing else.
 */
package norbevel

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class SliderComponentProductDetailClick(
    val productBoxUiModel: ProductBoxUiModel
): PopUpState
