package checkout

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the checkout steps' tooltip (app/text2/TooltipKt.kt's updateTooltipColors): a row
 * each for the address, the verified mobile number and the card, an icon and a text.
 */
class CheckoutTooltipBinding(
    private val rootView: View,
    val imgAddressSelected: ImageView,
    val txtCheckoutAddressInfo: TextView,
    val imgOkVerifyMobile: ImageView,
    val txtCheckoutMobile: TextView,
    val imgCardAdded: ImageView,
    val txtCheckoutCardSelected: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
