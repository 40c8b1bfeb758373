package productdetail

/** A price's info icon listener: the tap on the icon (app.home.ActionDispatcher kind 9 reports it). */
interface PriceInfoListener {
    fun onPriceInfoClick()
}
