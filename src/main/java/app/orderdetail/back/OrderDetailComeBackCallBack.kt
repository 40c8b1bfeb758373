package app.orderdetail.back

/** Told that the order detail's back row was tapped (FactoryDispatcher kind 27). */
interface OrderDetailComeBackCallBack {
    fun onBackClick()
}
