package bindings

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/** The view binding of item_credit_card_info: a card's image, number with installments, and type name. */
class ItemCreditCardInfoBinding(
    private val rootView: LcwConstraintLayout,
    val ivCreditCard: LcwImageView,
    val tvCreditCard: LcwTextView,
    val tvCreditCardName: LcwTextView,
    val variant: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
