package app.orderdetail

import android.view.View

/** Told that a number of the order detail's info row was tapped to copy ([text]: the order or shipment number). */
interface OrderDetailInfoCallBack {
    fun onCopyClick(view: View, text: String?, getString: (Int) -> String)
}
