/*
 * CartClickAction that carries only the ProductBoxUiModel of the clicked product box.
 */
package app.cart

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OnQuickLookClick(
    val productBoxUiModel: ProductBoxUiModel
) : CartClickAction
