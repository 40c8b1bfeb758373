package app.checkout.ui2

/** Clicks on the order confirmation's thanks row: continue shopping, keep the card, register. */
interface OrderThanksCallBack {
    fun onContinueShoppingClick()

    fun onSaveCardClick()

    fun onRegisterClick(email: String?)
}
