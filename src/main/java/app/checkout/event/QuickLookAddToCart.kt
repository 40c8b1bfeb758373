/*
 * Event that wraps a single ProductEventInfoUiModel and nothing else.
 */
package app.checkout.event

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

data class QuickLookAddToCart(
        val productEventInfoUiModel: ProductEventInfoUiModel
): CheckoutEvent
