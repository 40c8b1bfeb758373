/*
 * Declares the event fired when a product box's detail is clicked.
 */
package velnerio

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OnProductItemDetailClick(val product: ProductBoxUiModel) : ProductEvent
