package app.checkout2

import com.lcw.feature.checkout.domain.model.basket.BasketUiModel

/**
 * Carries the basket returned by apply and the code the user submitted.
 */
data class OnSuccessAppliedCoupon(val basketUiModel: BasketUiModel, val code: String) :
    CouponEvent
