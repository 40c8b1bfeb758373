package app.view.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.giftcard3.GiftCardTransactionBindFunction
import com.belrator.android.R
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_gift_card_transaction.xml, built by GiftCardTransactionBindFunction
 * in its argument order; the texts that the view-state renderer sets are read under its names.
 */
class GiftCardTransactionBinding(
    private val rootView: ConstraintLayout,
    @JvmField val giftCardTransactionRecyclerView: RecyclerView,
    @JvmField val giftCardWalletInfoMessageText: LcwTextView,
    @JvmField val myGiftCardWalletText: LcwTextView,
    @JvmField val myGiftCardWalletTitleText: LcwTextView,
    @JvmField val myRefundWalletTitleText: LcwTextView,
    @JvmField val parentEmptyGiftCard: ConstraintLayout,
    @JvmField val parentGiftCardTransaction: NestedScrollView,
    @JvmField val refundWalletInfoMessageText: LcwTextView,
    @JvmField val totalAvailableBalanceTitleText: LcwTextView,
    @JvmField val tvEmpty: LcwTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    val screenTitleText: LcwTextView get() = ViewCompat.requireViewById(rootView, R.id.screenTitleText)
    val balanceLabelText: LcwTextView get() = ViewCompat.requireViewById(rootView, R.id.balanceLabelText)
    val emptyMessageText: LcwTextView get() = ViewCompat.requireViewById(rootView, R.id.emptyMessageText)
    val cardNumberLabelText: LcwTextView get() = ViewCompat.requireViewById(rootView, R.id.cardNumberLabelText)
    val transactionDateLabelText: LcwTextView get() = ViewCompat.requireViewById(rootView, R.id.transactionDateLabelText)
    val transactionAmountLabelText: LcwTextView get() = ViewCompat.requireViewById(rootView, R.id.transactionAmountLabelText)

    companion object {
        @JvmStatic
        fun bind(view: View): GiftCardTransactionBinding = GiftCardTransactionBindFunction(view)
    }
}
