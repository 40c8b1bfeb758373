/*
 * An event sent after a coupon is removed, carrying the resulting basket.
 */
package app.checkout2

import com.lcw.feature.checkout.domain.model.basket.BasketUiModel

data class OnRemoveCoupon(@JvmField val basketUiModel: BasketUiModel) : CouponEvent
