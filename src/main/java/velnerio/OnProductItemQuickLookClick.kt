/*
 * Event asking for a quick look at the given product box.
 */
package velnerio

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OnProductItemQuickLookClick(val product: ProductBoxUiModel) : ProductEvent
