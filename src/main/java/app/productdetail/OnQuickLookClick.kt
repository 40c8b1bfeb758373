/*
 * Action for a quick look tap. The view model reads the box's ids and name to load the quick look.
 */
package app.productdetail

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

internal data class OnQuickLookClick(
    val productBoxUiModel: ProductBoxUiModel
) : UiMarker
