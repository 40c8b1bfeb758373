package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.BasketUiModel

//Basket Coupon
data class OnRemoveApplyCoupon(val uiModel:BasketUiModel) : CheckoutEvent
