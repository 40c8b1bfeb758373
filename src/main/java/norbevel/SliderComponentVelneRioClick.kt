/*
 * A pop-up state that carries only the product box it concerns.
 */
package norbevel

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class SliderComponentVelneRioClick(
    val productBoxUiModel: ProductBoxUiModel
): PopUpState
