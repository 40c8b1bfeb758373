/*
 * Checkout event holding a basket UI model and a code string.
 */
package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.BasketUiModel

data class OnSuccessApplyCoupon(val uiModel: BasketUiModel,val code:String) : CheckoutEvent
