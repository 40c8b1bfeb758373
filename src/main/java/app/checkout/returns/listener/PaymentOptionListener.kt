package app.checkout.returns.listener

/** The refund's payment option chosen, and the choice done (ReturnOptionFragment implements it). */
interface PaymentOptionListener {
    fun onPaymentOptionSelected(option: Int)

    fun notifyDone()
}
