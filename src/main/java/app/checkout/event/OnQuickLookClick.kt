/*
 * Event asking for a quick look of the given product box.
 */
package app.checkout.event

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OnQuickLookClick(val productBoxUiModel: ProductBoxUiModel) : CheckoutEvent
