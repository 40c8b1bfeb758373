/*
 * A pop-up state that pairs a product box with an integer position.
 */
package norbevel

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class SliderComponentAddOrRemoveClick(
    val productBoxUiModel: ProductBoxUiModel,
    val position: Int
): PopUpState
