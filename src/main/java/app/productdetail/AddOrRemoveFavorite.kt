/*
 * Action that asks the view model to toggle a product box's favourite and keeps the box's slider
 * position for the failure callback.
 */
package app.productdetail

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

internal data class AddOrRemoveFavorite(
    val productBoxUiModel: ProductBoxUiModel,
    val position: Int
) : UiMarker
