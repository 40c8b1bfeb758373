/*
 * An event sent after a code is applied, carrying the basket and the code.
 */
package app.checkout2

import com.lcw.feature.checkout.domain.model.basket.BasketUiModel

data class OnSuccessAppliedCoupon(@JvmField val basketUiModel: BasketUiModel, @JvmField val code: String) :
    CouponEvent
