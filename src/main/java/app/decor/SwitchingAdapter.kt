package app.decor

import app.checkout.returns.RefundOptionClick
import app.checkout.returns.ReturnOptionViewModel
import app.checkout.returns.listener.PaymentOptionListener

/**
 * The shrinker's merged holder that screens hand their view model to, one [kind] per screen ([flag]
 * is its unused second argument). Kind 17: the return option screen's refund payment options,
 * which go to its view model: a chosen option is the refund type, and done loads the next step.
 */
class SwitchingAdapter(val kind: Int, val flag: Boolean) : PaymentOptionListener {
    var target: Any? = null

    override fun onPaymentOptionSelected(option: Int) {
        (target as ReturnOptionViewModel?)?.onAction(RefundOptionClick(option))
    }

    override fun notifyDone() {
        (target as ReturnOptionViewModel?)?.updateState()
    }
}
