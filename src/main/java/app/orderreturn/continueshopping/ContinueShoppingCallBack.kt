package app.orderreturn.continueshopping

/** The continue-shopping row of the completed return was tapped. */
interface ContinueShoppingCallBack {
    fun onContinueShoppingClick()
}
