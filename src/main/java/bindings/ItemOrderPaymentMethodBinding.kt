package bindings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView

/** The view binding of item_order_payment_method: a payment method's icon, title, amount and its cards. */
class ItemOrderPaymentMethodBinding(
    private val rootView: LcwLinearLayout,
    val ivPaymentMethod: LcwImageView,
    val rvCreditCard: RecyclerView,
    val tvPaymentMethod: LcwTextView,
    val tvPaymentPrice: LcwTextView,
    val variant: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
