package navigation

import app.coroutine.tasks.MyDiscountsAction
import app.coroutine.tasks.MyDiscountsViewModel

/**
 * Forwards the coupon rows' clicks to the discounts view model while a target is set; the
 * fragment sets it once its view exists and clears it when the view goes.
 */
class Navigator(val kind: Int, val flag: Boolean) {
    var target: MyDiscountsViewModel? = null

    fun onCouponClicked(couponCode: String) {
        target?.onAction(MyDiscountsAction.CouponClicked(couponCode))
    }

    fun onDeeplinkClicked(deeplinkUrl: String) {
        target?.onAction(MyDiscountsAction.DeeplinkClicked(deeplinkUrl))
    }
}
